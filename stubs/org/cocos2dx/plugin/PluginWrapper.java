// Stand-in for the Cocos2d-x plugin framework's PluginWrapper: one shared activity event
// listener, and a way to run on the main thread.
package org.cocos2dx.plugin;

import android.os.Handler;
import android.os.Looper;

public class PluginWrapper {
	private static final ActivityEventListener sListener = new ActivityEventListener();

	public static ActivityEventListener getActivityEventListener() {
		return sListener;
	}

	public static void runOnMainThread(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
}
