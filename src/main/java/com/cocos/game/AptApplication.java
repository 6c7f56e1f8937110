/*
 * Application subclass that loads extra dex files before startup and then initializes MetaAdApi
 * with an app id, logging whether initialization succeeded or failed.
 */
package com.cocos.game;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.InitCallback;

public class AptApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Both callbacks only log, so a failed init does not stop the app from starting.
        MetaAdApi.get().init(this, "YOUR_META_APP_ID", new InitCallback() {
            @Override
            public void onInitSuccess() {
                // 初始化成功
                Log.d("ContentValues", "onInitSuccess");
            }

            @Override
            public void onInitFailed(int code, String msg) {
                // 初始化失败
                Log.d("ContentValues", String.format("onInitFailed: code: %1d,  msg: %2s", code, msg));
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
