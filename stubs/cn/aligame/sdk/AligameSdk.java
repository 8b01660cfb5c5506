// Stand-in for the Aligame SDK, a sign-in service that is not rebuilt here: each call logs under
// the tag AligameSdk and calls back with success; login is a guest sign-in that checks no account
// and gives a new session id each time.
package cn.aligame.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.Hashtable;
import java.util.UUID;

import org.json.JSONObject;

public class AligameSdk {
	private static final String TAG = "AligameSdk";

	public interface Callback {
		void onResult(boolean success, String data);
	}

	public static void init(Activity activity, Hashtable<String, String> cpInfo, Callback callback) {
		Log.d(TAG, "init " + cpInfo);
		callback.onResult(true, "init");
	}

	public static void login(Activity activity, Callback callback) {
		Log.d(TAG, "login");
		callback.onResult(true, UUID.randomUUID().toString());
	}

	public static void logout(Activity activity, Callback callback) {
		Log.d(TAG, "logout");
		callback.onResult(true, "logout");
	}

	public static void submitRoleData(JSONObject roleData) {
		Log.d(TAG, "submitRoleData " + roleData);
	}

	public static void exit(Activity activity, Callback callback) {
		Log.d(TAG, "exit");
		callback.onResult(true, "exit");
	}
}
