// Stand-in for the Cocos engine, a host that no registry serves: there is no game thread here.
package com.cocos.lib;

public class CocosHelper {
    public static void runOnGameThread(Runnable runnable) {
        // Runs the task at once on the caller's thread, unlike Cocos, which queues it for the game
        // thread.
        runnable.run();
    }
}
