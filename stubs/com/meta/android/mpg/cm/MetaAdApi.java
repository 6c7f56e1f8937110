// Stand-in for the ad SDK, which no registry serves: no ad server, no view, no network.
// After a successful init each ad is shown, watched to its end and closed at once.
package com.meta.android.mpg.cm;

import android.app.Application;

import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;

public class MetaAdApi {
    private static final MetaAdApi INSTANCE = new MetaAdApi();
    private boolean initialised;

    public static MetaAdApi get() {
        return INSTANCE;
    }

    public void init(Application application, String appId, InitCallback callback) {
        initialised = appId != null && !appId.isEmpty();
        if (initialised) {
            callback.onInitSuccess();
        } else {
            callback.onInitFailed(-1, "empty app id");
        }
    }

    public void showBannerAd(int pos, IAdCallback callback) {
        show(callback);
    }

    public void showInterstitialAd(int pos, IAdCallback callback) {
        show(callback);
    }

    public void showVideoAd(int pos, IAdCallback.IVideoIAdCallback callback) {
        show(callback);
    }

    private void show(IAdCallback callback) {
        if (!initialised) {
            callback.onAdShowFailed(-1, "not initialised");
            return;
        }
        callback.onAdShow();
        if (callback instanceof IAdCallback.IVideoIAdCallback) {
            ((IAdCallback.IVideoIAdCallback) callback).onAdReward();
        }
        callback.onAdClose();
    }
}
