// Stand-in for the Aone SDK, which can't be had here: each call only logs its name under the
// tag AoneSdkProxy.
package com.aonesoft.lib;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

/**
 * Every method only logs its own name under the AoneSdkProxy tag and ignores its arguments, so no
 * lifecycle call reaches a real SDK.
 */
public class AoneSdkProxy {
	private static final String TAG = "AoneSdkProxy";

	public static void load(Activity activity, Bundle savedInstanceState, GLSurfaceView view) {
		Log.d(TAG, "load");
	}

	public static void onSaveInstanceState(Bundle outState) {
		Log.d(TAG, "onSaveInstanceState");
	}

	public static void onNewIntent(Intent intent) {
		Log.d(TAG, "onNewIntent");
	}

	public static void onResume() {
		Log.d(TAG, "onResume");
	}

	public static void onStart() {
		Log.d(TAG, "onStart");
	}

	public static void onPause() {
		Log.d(TAG, "onPause");
	}

	public static void onStop() {
		Log.d(TAG, "onStop");
	}

	public static void onDestroy() {
		Log.d(TAG, "onDestroy");
	}

	public static void onRestart() {
		Log.d(TAG, "onRestart");
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult");
	}

	public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Log.d(TAG, "onRequestPermissionsResult");
	}

	public static void onKeyDown(int keyCode, KeyEvent event) {
		Log.d(TAG, "onKeyDown");
	}
}
