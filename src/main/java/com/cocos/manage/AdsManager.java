/*
 * Static ad controller: adsInit captures the activity and builds a message handler, sendAds turns
 * an int into an ADS_TYPE and queues it there, and the oppen* methods show banner, interstitial,
 * rewarded and full-screen video ads through MetaAdApi. Ad outcomes flow back as writes to
 * AppActivity flags (showBanner, showQuan, showCha), often after a fixed delay, or as calls to
 * videoAdScucc and videoAdFail. All state is static and shared, so adsInit must run before sendAds
 * or handler is still null.
 */
package com.cocos.manage;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.cocos.game.AppActivity;
import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;

import java.lang.ref.WeakReference;

public class AdsManager {

    public static boolean timeover = true;

    /**
     * Ordinals matter: sendAds and handleMessage index values() by the int they receive, so 0 is
     * ADS_OPEN_BANNER, 4 ADS_FIVESTAR and 7 ADS_FULL_VIDEO; reordering or inserting constants
     * changes what each caller's number means.
     */
    public enum ADS_TYPE {
        ADS_OPEN_BANNER,
        ADS_CLOSE_BANNER,
        ADS_PLAQUE,
        ADS_VIDEO,
        ADS_FIVESTAR,
        ADS_NATIVE,

        ADS_CLOSE_NATIVE,
        ADS_FULL_VIDEO,
    }

    public static final int MSG_TYPE_ADS = 0;

    public static boolean IsShowVideo = true;
    public static ADS_TYPE AdsType = ADS_TYPE.ADS_OPEN_BANNER;

    public static int AdsIndex = -1;
    public static int isShowChap = 0;
    public static int showFullVieo = 0;
    public static int showbanner = 0;
    public static Context context;
    public static Handler handler;
    public static boolean isshow233Video = true;
    public static boolean isShowBanner = true;
    public static boolean isShowVideo = false;
    public static int showReward=0;
    /**
     * Set only by the rewarded video's onAdReward and cleared by oppenADS_VIDEO; onAdClose pays
     * out only while it is true.
     */
    public static boolean isreward = false;
    public static int SendTime =100;
    public static int showCtrFullSeensVideo=0;
    public static boolean showCtrRewardVideo=false;
    /**
     * Call once AppActivity.activity is set and on a thread with a Looper, since JniAdsHandler's
     * implicit super() binds to the current thread's Looper.
     */
    public static void adsInit() {
        context = AppActivity.activity;
        handler = new AdsManager.JniAdsHandler((AppActivity) context);
    }

    public static void playAds() {
    }


    public static class JniAdsHandler extends Handler {
        WeakReference<AppActivity> mActivity;

        JniAdsHandler(AppActivity activity) {
            mActivity = new WeakReference<AppActivity>(activity);
        }

        public void handleMessage(Message msg) {
            // A what outside 0 to 7 throws ArrayIndexOutOfBoundsException here.
            switch (ADS_TYPE.values()[msg.what]) {
                case ADS_OPEN_BANNER:
                    break;
                case ADS_CLOSE_BANNER:
                    break;
                case ADS_PLAQUE:
                    break;
                case ADS_FULL_VIDEO:
                    break;
                case ADS_FIVESTAR:
                    // Only ADS_FIVESTAR acts: it opens this app's market page with ACTION_VIEW;
                    // with no app to handle it, the ActivityNotFoundException is only printed.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse("market://details?id=" + context.getPackageName());
                    intent.setData(content_url);
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case ADS_NATIVE:
                    break;
                case ADS_CLOSE_NATIVE:
                    break;
            }

        }
    }

    /**
     * Records the requested type and index in AdsType and AdsIndex before queueing, so both
     * already hold the new values when handleMessage runs; e.g. sendAds(4, 0) opens the market
     * page. An out-of-range nType throws at the values() lookup, before anything is queued.
     */
    public static void sendAds(int nType, int nAdsIndex) {
        Message msg = new Message();
        msg.what = nType;
        AdsType = ADS_TYPE.values()[nType];
        AdsIndex = nAdsIndex;
        handler.sendMessage(msg);
    }

    public static boolean getTimejg() {
        return timeover;
    }


    /**
     * Returns true only when getPackageInfo finds pkgname; an unknown package prints the stack
     * trace and yields false.
     */
    public static boolean isPkgInstalled(Context context, String pkgname) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgname, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }


    public static void oppenBanner() {
        // Posting to the main Looper lets callers on any thread show the banner; the 0 ms delay
        // only queues it.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            banner();
        }, 0);
    }

    public static void banner() {
        // The callbacks only log, except that a failed show sets showBanner at once and a close
        // sets it 60000 ms (60 s) later on the main thread.
        MetaAdApi.get().showBannerAd(999000002, new IAdCallback() {
            @Override
            public void onAdShow() {
                // 展示成功
                Log.e("oppenBanner","banner展示onAdShow");
            }

            @Override
            public void onAdShowFailed(int code, String msg) {
                // 展示失败
                Log.e("oppenBanner","banner失败onAdShowFailed,"+code+","+msg);
                AppActivity.showBanner=true;
            }

            @Override
            public void onAdClick() {
                Log.e("oppenBanner","banner被点击onAdClick");
                // 广告被点击
            }

            @Override
            public void onAdClose() {
                Log.e("oppenBanner","banner关闭AdClose");
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    AppActivity.showBanner=true;
                }, 60000);
            }
        });
    }


    public static void oppenADS_PLAQUE() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
        }, 0);
        // chap is called directly, so the interstitial is requested on the caller's thread rather
        // than through the main Looper.
        chap();

    }

    public static void chap(){
        // Follows the banner pattern with showQuan: set at once on a failed show, or 70000 ms (70
        // s) after the ad closes.
        MetaAdApi.get().showInterstitialAd(999000003, new IAdCallback() {
            @Override
            public void onAdShow() {
                Log.e("oppenchap","chap展示");
            }

            @Override
            public void onAdShowFailed(int code, String msg) {
                AppActivity.showQuan=true;
                Log.e("oppenchap","chap失败"+","+code+","+msg);
            }

            @Override
            public void onAdClick() {
                Log.e("oppenchap","chap被点击");
            }

            @Override
            public void onAdClose() {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    AppActivity.showQuan=true;
                }, 70000);
                Log.e("oppenchap","chap关闭");
            }
        });
    }




    public static void oppenADS_VIDEO() {
        // isreward is cleared right after the show request and only onAdReward sets it again, so
        // onAdClose reports success only if onAdReward has run since this reset.
        reward();
        isreward=false;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
        }, 0);
    }
    public static void reward(){
        MetaAdApi.get().showVideoAd(999000000, new IAdCallback.IVideoIAdCallback() {
            @Override
            public void onAdShow() {
                // 视频广告展示
                Log.d("reward", "onAdShow");
            }

            @Override
            public void onAdShowFailed(int code, String msg) {
                //广告播放异常
                Log.d("reward", "onAdShowFailed： " + msg);
                // A failed show and a skip both report videoAdFail; a close without a reward
                // reports nothing.
                AppActivity.videoAdFail();
            }

            @Override
            public void onAdClick() {
                //广告被点击
                Log.d("reward", "onAdClick");
            }

            @Override
            public void onAdClose() {
                //广告关闭
                Log.d("reward", "onAdClose");
                if (isreward){
                    AppActivity.videoAdScucc();
                }
            }

            @Override
            public void onAdClose(Boolean isQccsd) {
                //广告关闭
            }@Override
            public void onAdClickSkip() {
                //广告跳过
                Log.d("reward", "onAdClickSkip");
                AppActivity.videoAdFail();
            }

            @Override
            public void onAdReward() {
                //广告播放奖励
                Log.d("reward", "onAdReward");
                isreward=true;
            }
        });
    }
    public static void oppenADS_FULL() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            fullvideo();
        }, 0);
    }

    public static void fullvideo(){
        // Full-screen video uses showCha with the same 70 s delay after close and an immediate set
        // on failure; skip, reward and the Boolean close only log.
        MetaAdApi.get().showVideoAd(999000001, new IAdCallback.IVideoIAdCallback() {
            @Override
            public void onAdShow() {
                // 视频广告展示
                Log.d("fullvideo", "onAdShow");
            }

            @Override
            public void onAdShowFailed(int code, String msg) {
                //广告播放异常
                Log.d("fullvideo", "onAdShowFailed： " + msg);
                AppActivity.showCha=true;
            }

            @Override
            public void onAdClick() {
                //广告被点击
                Log.d("fullvideo", "onAdClick");
            }

            @Override
            public void onAdClose() {
                //广告关闭
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    AppActivity.showCha=true;
                }, 70000);
                Log.d("fullvideo", "onAdClose");
            }

            @Override
            public void onAdClose(Boolean isQccsd) {
                //广告关闭
                Log.d("fullvideo", "onAdClose");
            }@Override
            public void onAdClickSkip() {
                //广告跳过
                Log.d("fullvideo", "onAdClickSkip");
            }

            @Override
            public void onAdReward() {
                //广告播放奖励
                Log.d("fullvideo", "onAdReward");
            }
        });
    }

    public static void oppenADS_NATIVEBig() {

    }

    public static void oppenADS_NATIVEsmall() {
    }

    public static void oppenADS_CLOSE_NATIVE() {

    }


}
