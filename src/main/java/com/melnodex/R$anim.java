/*
 * Holds int identifiers for animation resources, which callers pass to resource lookups by name.
 */
package com.melnodex;

public final class R$anim
{

    /**
     * 2130968582 is 0x7F040006, and every value here shares the 0x7F04 prefix, with the low half
     * as the entry index.
     */
    public static final int activity_close = 2130968582;
    public static final int activity_open = 2130968583;
    public static final int base_loading_large_anim = 2130968584;
    public static final int progress_orange_round = 2130968585;
    public static final int progress_round = 2130968586;
    public static final int slide_in_from_bottom = 2130968587;
    public static final int slide_in_from_top = 2130968588;
    public static final int slide_out_to_bottom = 2130968589;
    public static final int slide_out_to_top = 2130968590;

    public R$anim()
    {
    }
}
