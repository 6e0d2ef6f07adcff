// Stand-in for the Baidu location SDK's listener type, whose jar can't be had here.
package com.baidu.location;

public interface BDListener {
    void onReceive(String data);
}
