// Stand-in for the Limei SDK's listener.
package cn.immob.sdk;

public interface LMAdListener {
    void onAdReceived(ImmobView adView);

    void onDismissScreen(ImmobView adView);

    void onFailedToReceiveAd(ImmobView adView, int errCode);

    void onLeaveApplication(ImmobView adView);

    void onPresentScreen(ImmobView adView);
}
