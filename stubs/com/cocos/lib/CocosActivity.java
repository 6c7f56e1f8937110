// Stand-in for the Cocos engine, a host that no registry serves: a plain Activity
// (the real one hosts the engine's view).
package com.cocos.lib;

import android.app.Activity;

/**
 * AppActivity's super lifecycle calls reach Activity directly, with none of the engine start,
 * pause or resume work Cocos does.
 */
public class CocosActivity extends Activity {
}
