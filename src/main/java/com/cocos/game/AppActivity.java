/*
 * Registers itself in a static field on create, then runs ad and analytics setup and passes resume
 * and pause on to UMengSDK; the static show flags are shared with AdsManager, and each static
 * method calls the script function of its own name on the game thread.
 */
package com.cocos.game;

import android.os.Bundle;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.cocos.manage.AdsManager;

/**
 * The game screen: starts ads and analytics and hands ad results on to the game's script.
 */
public class AppActivity extends CocosActivity {
    public static AppActivity activity;
    // Set back to true by AdsManager after a failed show or, later, after a close.
    public static boolean showBanner = true;
    public static boolean showQuan = true;
    public static boolean showCha = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before adsInit and init run, so it is already in place when they do.
        activity = this;
        AdsManager.adsInit();
        UMengSDK.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMengSDK.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMengSDK.onPause();
    }

    public static void videoAdScucc() {
        CocosHelper.runOnGameThread(() -> CocosJavascriptJavaBridge.evalString("videoAdScucc()"));
    }

    public static void videoAdFail() {
        CocosHelper.runOnGameThread(() -> CocosJavascriptJavaBridge.evalString("videoAdFail()"));
    }
}
