/*
 * Static wrapper that starts UMGameAgent analytics and forwards resume and pause events to
 * MobclickAgent, passing AppActivity.activity each time, so that field must be set before init is
 * called.
 */
package com.cocos.game;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

public class UMengSDK {
    public interface Channels {
        int APPSTORE = 1;
        int ZHI_FU_BAO = 2;
        int WANG_YIN = 3;
        int CAI_FU_TONG = 4;
        int YI_DONG = 5;
        int LIAN_TONG = 6;
        int DIAN_XIN = 7;  //天翼电信
        int PAYPAL = 8;
        int QIPA = 21;
        int QIPASDK = 22;
    }
    public static void init()
    {
        UMGameAgent.init(AppActivity.activity);

    }



    public static void UMSucc(int channel)
    {
    }

    /**
     * Call onResume and onPause in pairs from the activity lifecycle so each session is timed.
     */
    public static void onResume()
    {
        MobclickAgent.onResume(AppActivity.activity);
    }

    public static void onPause()
    {
        MobclickAgent.onPause(AppActivity.activity);
    }

    public static void onExit()
    {

    }
}
