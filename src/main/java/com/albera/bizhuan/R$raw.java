/*
 * Holds the id of the single raw resource, opened through Resources.openRawResource or given to
 * MediaPlayer.create.
 */
package com.albera.bizhuan;

public final class R$raw {
	public static final int beep = 2131034112;
}
