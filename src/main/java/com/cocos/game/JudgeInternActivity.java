/*
 * Launch screen that, on API 23 and above, asks for whichever of the phone-state and
 * external-storage permissions are not yet granted, then opens loadingActivity and finishes
 * itself, whatever the user answers. Every path ends in showActivity, which reaches the running
 * instance through the static activity field, so onCreate must assign that field before any path
 * calls showActivity.
 */
package com.cocos.game;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class JudgeInternActivity extends Activity {
    /**
     * Static handle read by the runnable that showActivity posts; it holds the most recently
     * created instance.
     */
    public static JudgeInternActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // From API 23 (M) on, permissions are requested; lower levels go straight on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        } else {
            showActivity();
        }
    }

    private void checkAndRequestPermission() {
        //检测电话状态及外部存储权限
        List<String> lackedPermission = new ArrayList<>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // 权限都已经有了
        if (lackedPermission.size() == 0) {
            showActivity();
        } else {
            // 请求权限方法
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            //这个触发下面 onRequestPermissionsResult 这个回调
            requestPermissions(requestPermissions, 1024);
        }
    }

    // 无论是否授予权限，都进入下一个界面
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //如果所有的权限都授予了
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            showActivity();
        } else {
            showActivity();
        }
    }

    //检测是否所有的权限都已经授权
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        // An empty array yields true because the loop never runs.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    public static void showActivity() {
        // new Handler() binds to the calling thread's Looper, so this must be called on a looper
        // thread such as the main one; the 0 ms delay defers the switch until the current message,
        // e.g. onCreate, has returned.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //execute the task
                Intent intent = new Intent(JudgeInternActivity.activity, loadingActivity.class);
                JudgeInternActivity.activity.startActivity(intent);
                JudgeInternActivity.activity.finish();
            }
        }, 0);
    }

}
