// Stand-in for a Datouniao SDK listener.
package com.datouniao.AdPublisher;

public interface SpendNotifier {
    void GetSpendResponse(String unit, float amount);

    void GetSpendResponseFailed(String error);
}
