/*
 * Keeps each key with an absolute expiry time in milliseconds as its Long value and treats the key
 * as absent once the clock reaches that time. get, put and remove route to the synchronized
 * getIfNotExpired, putEntry and removeEntry. containsKey drops an expired entry while checking, so
 * a lookup can shrink the map.
 */
package com.melnodex.util;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 具备“可过期、保活时间”的ConcurrentHashMap
 */
public final class ExpiringMap<K, V> extends ConcurrentHashMap {

    public ExpiringMap() {

        super(0, 0.75f, 16);
    }

    private synchronized Long getIfNotExpired(Object key) {

        Long value;
        if (containsKey(key)) {
            // For example, after put(k, now + 5000) this returns that Long for five seconds, then
            // containsKey removes k and null comes back.
            value = (Long) super.get(key);
        } else {
            value = null;
        }
        return value;
    }

    public final synchronized Long removeEntry(Object key) {

        return (Long) super.remove(key);
    }

    public final synchronized Long putEntry(K key, Long expiry) {

        // Any live entry is removed first, so the returned previous value is normally null rather
        // than the old expiry.
        if (containsKey(key)) {
            removeEntry(key);
        }
        return (Long) super.put(key, expiry);

    }

    @Override
    public final synchronized void clear() {

        super.clear();
    }

    // the stored value is the expiry time in milliseconds; expired keys are dropped on lookup
    @Override
    public final synchronized boolean containsKey(Object key) {

        // super.containsKey would call the overridden get, which calls back here
        if (super.get(key) != null) {
            long now = System.currentTimeMillis();
            if (now < ((Long) super.get(key)).longValue()) {
                return true;
            } else {
                removeEntry(key);
                return false;
            }
        }

        return false;
    }

    @Override
    public final Object get(final Object key) {

        return getIfNotExpired(key);
    }

    @Override
    public final Object put(final Object key, Object expiry) {

        // Values other than Long fail this cast with ClassCastException.
        return putEntry((K) key, (Long) expiry);
    }

    @Override
    public final Object remove(final Object key) {
        return removeEntry(key);
    }

}
