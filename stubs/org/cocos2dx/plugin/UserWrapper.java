// Stand-in for the Cocos2d-x plugin framework's user callback to the game's scripts: it logs the
// plugin's class name, the code and the message under the tag UserWrapper.
package org.cocos2dx.plugin;

import android.util.Log;

public class UserWrapper {
	/**
	 * Only logs here, while the framework's UserWrapper passes the result on to native code.
	 */
	public static void onActionResult(InterfaceUser obj, int code, String msg) {
		Log.i("UserWrapper", obj.getClass().getName() + " " + code + " " + msg);
	}
}
