/*
 * Empty marker object whose public constructor delegates to a private constructor that does
 * nothing.
 */
package com.melnodex.widget.timeWheel;

public final class WheelMarker
{
	public WheelMarker() {
		this((byte) 0);
	}
	
	private WheelMarker(byte b)
	{
	}
}
