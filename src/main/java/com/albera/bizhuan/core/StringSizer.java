/*
 * Memory cache that weighs each String entry by its character count, with null counting as zero.
 */
package com.albera.bizhuan.core;

import com.melnodex.util.MemoryCache;

final class StringSizer extends MemoryCache
{
	StringSizer(int max)
	{
		super(max);
    }

	@Override
	protected int sizeOf(Object obj)
	{
		String str = (String) obj;
		return str == null ? 0 : str.length();
	}
}
