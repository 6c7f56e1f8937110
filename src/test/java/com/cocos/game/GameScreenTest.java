/*
 * Builds AppActivity through create, start and resume, then polls Robolectric's captured log for
 * up to ten seconds until the analytics package reports a started or extended session.
 */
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
    public void resumedGameScreenStartsAnAnalyticsSession() throws InterruptedException {
        // Debug mode makes MobclickAgent log its session messages, which sessionLogged looks for.
        MobclickAgent.setDebugMode(true);
        Robolectric.buildActivity(AppActivity.class).setup();
        // The analytics package opens the session on its own worker thread, and keeps it
        // across tests: an earlier one may have started it.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!sessionLogged() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        // Checked once more after the loop, so running out of time fails the test.
        assertTrue(sessionLogged());
    }

    private static boolean sessionLogged() {
        return ShadowLog.getLogs().stream()
                .anyMatch(l -> l.msg.matches("(Start new|Extend current) session: .*"));
    }
}
