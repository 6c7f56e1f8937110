// Stand-in for the Cocos engine, a host that no registry serves: there is no script engine
// here, so the script is only logged.
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.d("CocosJavascriptJavaBridge", script);
    }
}
