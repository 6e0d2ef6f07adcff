// Stand-in for the Dianle SDK's points callback (see a.java).
package com.dlnetwork;

public interface c {
    void a(long point);

    void a(String error);
}
