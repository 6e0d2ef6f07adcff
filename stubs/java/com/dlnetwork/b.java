// Stand-in for the Dianle SDK's wheel adapter type that the time wheel reads.
package com.dlnetwork;

public interface b {
    /** The number of items. */
    int a();
}
