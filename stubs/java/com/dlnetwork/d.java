// Stand-in for the Dianle SDK's named-points callback (see a.java).
package com.dlnetwork;

public interface d {
    void a(String name, long point);
}
