// Stand-in for a Datouniao SDK listener.
package com.datouniao.AdPublisher;

public interface AddNotifier {
    void GetAddResponse(String unit, float amount);

    void GetAddResponseFailed(String error);
}
