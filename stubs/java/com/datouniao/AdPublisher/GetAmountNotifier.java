// Stand-in for a Datouniao SDK listener.
package com.datouniao.AdPublisher;

public interface GetAmountNotifier {
    void GetAmountResponse(String unit, float amount);

    void GetAmountResponseFailed(String error);
}
