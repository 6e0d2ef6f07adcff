/*
 * Holds the id of the single menu resource, 2131558400, passed to MenuInflater.inflate to fill an
 * options menu.
 */
package com.albera.bizhuan;

public final class R$menu {
	public static final int main = 2131558400;
}
