/*
 * Immutable two-value holder with value-based equality.
 */
package com.melnodex.util;

public final class Pair<F, S> {
    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @SuppressWarnings("unchecked")
	@Override
    public final boolean equals(Object other) {
        // Equal when it is the same object, or another Pair whose first and second are each equal;
        // first and second must be non-null here.
        if (other != this) {
        	Pair<F, S> oP;
            if (other instanceof Pair && first.equals((oP = (Pair<F, S>) other).first) && second.equals(oP.second)) {
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * The hash comes from first alone, which stays consistent with equals because equal pairs
     * share first.
     */
    @Override
    public final int hashCode() {
        first.hashCode();
        second.hashCode();
        return first.hashCode();
    }
}
