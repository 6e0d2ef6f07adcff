/*
 * Holds int identifiers for integer resources, 0x7F0A0001 to 0x7F0A0003, which are resolved to
 * numbers through resource lookups.
 */
package com.melnodex;

public final class R$integer
{

    public static final int default_circle_indicator_orientation = 2131361795;
    public static final int default_underline_indicator_fade_delay = 2131361793;
    public static final int default_underline_indicator_fade_length = 2131361794;

    public R$integer()
    {
    }
}
