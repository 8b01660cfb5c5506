// Stand-in for the Aone SDK's client: it has no exit UI.
package com.aonesoft.lib;

import android.util.Log;

public class AoneClient {
	public static boolean hasExitUI() {
		return false;
	}

	public static void Exit() {
		Log.d("AoneClient", "Exit");
	}
}
