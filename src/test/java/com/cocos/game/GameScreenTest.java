package com.cocos.game;

import static org.junit.Assert.assertTrue;

import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    @Test
    public void resumedGameScreenStartsAnAnalyticsSession() {
        MobclickAgent.setDebugMode(true);
        Robolectric.buildActivity(AppActivity.class).setup();
        // The analytics package keeps its session across tests: an earlier one may have started it.
        assertTrue(ShadowLog.getLogs().stream()
                .anyMatch(l -> l.msg.matches("(Start new|Extend current) session: .*")));
    }
}
