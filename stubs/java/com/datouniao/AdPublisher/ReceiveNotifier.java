// Stand-in for the Datouniao SDK's award listener.
package com.datouniao.AdPublisher;

public interface ReceiveNotifier {
    void GetReceiveResponse(String description, float score, float count, String other);
}
