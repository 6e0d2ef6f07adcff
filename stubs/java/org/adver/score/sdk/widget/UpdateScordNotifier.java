// Stand-in for the Yijifen SDK's score listener.
package org.adver.score.sdk.widget;

public interface UpdateScordNotifier {
    void updateScoreSuccess(int totalScore, int receivedScore, int adId, String source);

    void updateScoreFailed(int errorCode, int totalScore, String reason);
}
