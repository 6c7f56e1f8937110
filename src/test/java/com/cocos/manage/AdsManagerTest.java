/*
 * Drives AdsManager against the MetaAdApi in stubs, where each ad is shown and closed within the
 * call. It measures when the static show flags come back by moving Robolectric's main looper
 * clock. Rewarded video results are read back as script lines logged by CocosJavascriptJavaBridge.
 */
package com.cocos.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cocos.game.AppActivity;
import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.InitCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    private AppActivity game;

    /**
     * The flags are static and outlive each test, so they are cleared after setup so that each one
     * can be seen to rise from false.
     */
    @Before
    public void startGameScreen() {
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
        AppActivity.showBanner = false;
        AppActivity.showQuan = false;
        AppActivity.showCha = false;
    }

    private static void idleFor(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Holds the flag false after seconds - 1 and true one second later, so the delay lies in that
     * last second; for 60, it is false at 59 s and true at 60 s.
     */
    private static void assertTrueOnlyAfter(long seconds, BooleanSupplier flag) {
        idleFor(seconds - 1);
        assertFalse(flag.getAsBoolean());
        idleFor(1);
        assertTrue(flag.getAsBoolean());
    }

    private static boolean scriptRan(String script) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals(script));
    }

    @Test
    public void bannerFlagComesBackSixtySecondsAfterClose() {
        AdsManager.oppenBanner();
        assertTrueOnlyAfter(60, () -> AppActivity.showBanner);
    }

    @Test
    public void interstitialFlagComesBackSeventySecondsAfterClose() {
        AdsManager.oppenADS_PLAQUE();
        assertTrueOnlyAfter(70, () -> AppActivity.showQuan);
    }

    @Test
    public void fullVideoFlagComesBackSeventySecondsAfterClose() {
        AdsManager.oppenADS_FULL();
        assertTrueOnlyAfter(70, () -> AppActivity.showCha);
    }

    @Test
    public void rewardedVideoWatchedToItsEndReachesTheScriptAsSuccess() {
        AdsManager.oppenADS_VIDEO();
        // With a successful init, showVideoAd calls onAdShow, onAdReward, then onAdClose, so the
        // reward comes before the close.
        assertTrue(scriptRan("videoAdScucc()"));
        assertFalse(scriptRan("videoAdFail()"));
    }

    @Test
    public void failedShowsResetFlagsAtOnceAndFailTheVideo() {
        // An empty app id makes init fail and leaves the SDK uninitialised, so every show after it
        // calls onAdShowFailed.
        MetaAdApi.get().init(RuntimeEnvironment.getApplication(), "", new InitCallback() {
            @Override
            public void onInitSuccess() {
            }

            @Override
            public void onInitFailed(int code, String msg) {
            }
        });
        AdsManager.oppenBanner();
        AdsManager.oppenADS_PLAQUE();
        AdsManager.oppenADS_FULL();
        // Idling zero seconds runs only work that is due now, so flags seen true here were reset
        // without the 60 or 70 second wait.
        idleFor(0);
        assertTrue(AppActivity.showBanner && AppActivity.showQuan && AppActivity.showCha);

        AdsManager.oppenADS_VIDEO();
        assertTrue(scriptRan("videoAdFail()"));
        assertFalse(scriptRan("videoAdScucc()"));
    }

    @Test
    public void fiveStarOpensTheMarketPageAndOtherTypesStartNothing() {
        AdsManager.sendAds(AdsManager.ADS_TYPE.ADS_PLAQUE.ordinal(), 0);
        idleFor(0);
        assertNull(shadowOf(game).getNextStartedActivity());

        AdsManager.sendAds(AdsManager.ADS_TYPE.ADS_FIVESTAR.ordinal(), 0);
        idleFor(0);
        Intent market = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + game.getPackageName(), market.getDataString());

        // From here Robolectric throws when no activity can take an intent, and none takes the
        // market link, so passing means AdsManager kept that failure in and started nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AdsManager.sendAds(AdsManager.ADS_TYPE.ADS_FIVESTAR.ordinal(), 0);
        idleFor(0);
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void installedPackagesAreTold() {
        // The app's own package counts as installed; a name with no package does not.
        assertTrue(AdsManager.isPkgInstalled(game, game.getPackageName()));
        assertFalse(AdsManager.isPkgInstalled(game, "no.such.pkg"));
    }
}
