package com.melnodex.util;

/** A cache that holds at most max units, as sizeOf weighs each entry. */
public class MemoryCache {

    protected final int max;

    public MemoryCache(int max) {
        this.max = max;
    }

    protected int sizeOf(Object obj) {
        return 1;
    }
}
