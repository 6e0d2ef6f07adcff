// Stand-in for the Adwo SDK's listener.
package com.zkmm.appoffer;

public interface OfferListener {
    void onReceiveAd();

    void onFailedToReceiveAd();
}
