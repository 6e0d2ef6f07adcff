/*
 * Declares a raw Queue type that adds no members of its own.
 */
package com.melnodex.util;

import java.util.Queue;

public interface PendingQueue extends Queue {

}
