package com.melnodex.util;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** A least-recently-used cache that holds at most max units, as sizeOf weighs them. */
public class MemoryCache {

    private final int max;
    private int size;
    private final LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>(16, 0.75f, true);

    public MemoryCache(int max) {
        this.max = max;
    }

    protected int sizeOf(Object obj) {
        return 1;
    }

    public synchronized Object get(String key) {
        return map.get(key);
    }

    public synchronized void put(String key, Object value) {
        Object old = map.put(key, value);
        if (old != null) {
            size -= sizeOf(old);
        }
        size += sizeOf(value);
        Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator();
        while (size > max && it.hasNext()) {
            size -= sizeOf(it.next().getValue());
            it.remove();
        }
    }
}
