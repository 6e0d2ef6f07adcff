/*
 * Holds int identifiers for attribute resources; each constant names one attribute, and its value
 * is what resource lookups receive. These are static final int fields set from literals, so Java
 * treats them as compile-time constants and copies their values into every class that uses them; a
 * changed value takes effect only once those classes are rebuilt.
 */
package com.melnodex;

public final class R$attr
{

    /**
     * In hex, 2130772115 is 0x7F010093: the top byte is 0x7F, then the type byte 0x01 that all
     * attribute constants share, then a 16-bit entry index.
     */
    public static final int actionDistance = 2130772115;
    public static final int bannerHeightFactor = 2130772116;
    /**
     * Declaration follows the names, not the values: bottom_labels holds 0x7F01006A, the lowest
     * value here, so one attribute's id cannot be worked out from another's position.
     */
    public static final int bottom_labels = 2130772074;
    public static final int centered = 2130772107;
    /**
     * fades, fadeDelay and fadeLength hold consecutive values ending 098, 099 and 100, in a
     * different order from their names, so lookups must use each constant itself rather than an
     * offset.
     */
    public static final int fadeDelay = 2130772099;
    public static final int fadeLength = 2130772100;
    public static final int fades = 2130772098;
    public static final int fillColor = 2130772102;
    public static final int maxRotation = 2130772113;
    public static final int pageColor = 2130772103;
    public static final int ptrAdapterViewBackground = 2130772091;
    public static final int ptrAnimationStyle = 2130772087;
    public static final int ptrDrawable = 2130772081;
    public static final int ptrDrawableBottom = 2130772093;
    public static final int ptrDrawableEnd = 2130772083;
    public static final int ptrDrawableStart = 2130772082;
    public static final int ptrDrawableTop = 2130772092;
    public static final int ptrHeaderBackground = 2130772076;
    public static final int ptrHeaderSubTextColor = 2130772078;
    public static final int ptrHeaderTextAppearance = 2130772085;
    public static final int ptrHeaderTextColor = 2130772077;
    public static final int ptrListViewExtrasEnabled = 2130772089;
    public static final int ptrMode = 2130772079;
    public static final int ptrOrientationMode = 2130772094;
    public static final int ptrOverScroll = 2130772084;
    public static final int ptrRefreshableViewBackground = 2130772075;
    public static final int ptrRotateDrawableWhilePulling = 2130772090;
    public static final int ptrScrollingWhileRefreshingEnabled = 2130772088;
    public static final int ptrShowIndicator = 2130772080;
    public static final int ptrSubHeaderTextAppearance = 2130772086;
    public static final int radius = 2130772104;
    public static final int scaleDownGravity = 2130772114;
    public static final int selectedColor = 2130772101;
    public static final int snap = 2130772105;
    public static final int strokeColor = 2130772106;
    public static final int strokeWidth = 2130772108;
    public static final int unselectedAlpha = 2130772110;
    public static final int unselectedColor = 2130772109;
    public static final int unselectedSaturation = 2130772111;
    public static final int unselectedScale = 2130772112;
    public static final int vpiCirclePageIndicatorStyle = 2130772096;
    public static final int vpiTabPageIndicatorStyle = 2130772097;
    public static final int vpiUnderlinePageIndicatorStyle = 2130772095;

    public R$attr()
    {
    }
}
