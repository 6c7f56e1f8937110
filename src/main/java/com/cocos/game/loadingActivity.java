/*
 * Starts AppActivity and finishes at once, so it leaves the back stack and Back from the game does
 * not land here.
 */
package com.cocos.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Loading screen: moves straight on to AppActivity, the game screen.
 */
public class loadingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, AppActivity.class);
        startActivity(intent);
        finish();
    }
}
