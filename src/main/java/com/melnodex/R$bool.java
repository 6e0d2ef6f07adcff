/*
 * Holds int identifiers for boolean resources, all sharing the 0x7F07 prefix, for example
 * 0x7F070006.
 */
package com.melnodex;

public final class R$bool
{

    public static final int default_circle_indicator_centered = 2131165191;
    public static final int default_circle_indicator_snap = 2131165192;
    public static final int default_underline_indicator_fades = 2131165190;

    public R$bool()
    {
    }
}
