// Stand-in for the ad SDK, which no registry serves: only the members the app calls.
package com.meta.android.mpg.cm.api;

public interface IAdCallback {
    void onAdShow();

    void onAdShowFailed(int code, String msg);

    void onAdClick();

    void onAdClose();

    interface IVideoIAdCallback extends IAdCallback {
        void onAdClose(Boolean isQccsd);

        void onAdClickSkip();

        void onAdReward();
    }
}
