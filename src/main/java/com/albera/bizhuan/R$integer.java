/*
 * Holds ids of integer resources, read through Resources.getInteger; declaration order, e.g.
 * 2131361795 before 2131361793, carries no meaning.
 */
package com.albera.bizhuan;

public final class R$integer {
	public static final int abc_max_action_buttons = 2131361792;
	public static final int default_circle_indicator_orientation = 2131361795;
	public static final int default_underline_indicator_fade_delay = 2131361793;
	public static final int default_underline_indicator_fade_length = 2131361794;
}
