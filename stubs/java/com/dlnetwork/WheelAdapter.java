// Stand-in for the Dianle SDK's wheel adapter type that the timer wheel reads.
package com.dlnetwork;

public interface WheelAdapter {
    int getItemCount();
}
