/*
 * Follows the launch chain JudgeInternActivity, loadingActivity, AppActivity under Robolectric.
 * Without the phone-state and storage permissions, the launcher must ask for both with code 1024.
 * Whether they are then granted or denied, it must start loadingActivity and finish. With both
 * granted beforehand, it must ask nothing and start loadingActivity at once.
 */
package com.cocos.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Runs posted main-thread work first so that starts made from it are recorded, then takes the
     * next started intent; each call consumes one.
     */
    private static Intent nextStarted(android.app.Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void missingPermissionsAreAskedForThenLoadingFollowsWhateverTheAnswer() {
        // One row grants both permissions and one denies both; each row goes through the whole
        // chain.
        int[][] answers = {
                {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED},
                {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED}};
        for (int[] answer : answers) {
            JudgeInternActivity launcher = Robolectric.buildActivity(JudgeInternActivity.class).setup().get();
            ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
            assertEquals(1024, request.requestCode);
            assertArrayEquals(PERMISSIONS, request.requestedPermissions);
            // Robolectric records the permission request as a started intent with this action, so
            // it is popped here before the loading intent is read.
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted(launcher).getAction());

            launcher.onRequestPermissionsResult(1024, PERMISSIONS, answer);
            Intent next = nextStarted(launcher);
            assertEquals(loadingActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(launcher.isFinishing());

            // Built from the very intent the launcher sent.
            loadingActivity loading = Robolectric.buildActivity(loadingActivity.class, next).setup().get();
            Intent game = nextStarted(loading);
            assertEquals(AppActivity.class.getName(), game.getComponent().getClassName());
            assertTrue(loading.isFinishing());
            // Each AppActivity onCreate overwrites the static field, so it must be the instance
            // built just now in both rounds.
            assertEquals(Robolectric.buildActivity(AppActivity.class, game).setup().get(), AppActivity.activity);
        }
    }

    @Test
    public void grantedPermissionsGoStraightOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        JudgeInternActivity launcher = Robolectric.buildActivity(JudgeInternActivity.class).setup().get();
        assertNull(shadowOf(launcher).getLastRequestedPermission());
        assertEquals(loadingActivity.class.getName(), nextStarted(launcher).getComponent().getClassName());
    }
}
