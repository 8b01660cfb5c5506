/*
 * Static bridge used by UserAligame. initSDK stores the activity and the adapter to which login
 * and logout results are reported through UserWrapper.onActionResult, and each SDK callback
 * updates the shared static state. A successful login stores the returned data as the user id, a
 * successful logout clears it, and destroy resets all three. initSDK must run before userLogin,
 * because results go to mAdapter, which is null until then.
 */
package org.cocos2dx.plugin;

import android.app.Activity;

import cn.aligame.sdk.AligameSdk;

import java.util.Hashtable;

import org.json.JSONObject;

/**
 * Bridge from UserAligame to the Aligame SDK. Keeps the plugin's state: inited, logged in, the
 * user id, and the adapter and activity handed to initSDK.
 */
public class AligameWrapper {
	private static boolean isInited = false;
	private static boolean isLogined = false;
	private static String userId = "";
	private static InterfaceUser mAdapter = null;
	private static Activity mActivity = null;

	public static void initSDK(Activity act, InterfaceUser adapter, Hashtable<String, String> cpInfo) {
		mActivity = act;
		mAdapter = adapter;
		AligameSdk.init(act, cpInfo, new AligameSdk.Callback() {
			@Override
			public void onResult(boolean success, String data) {
				// isInited is set only here, so it mirrors the SDK's answer: a failed init leaves
				// it false.
				isInited = success;
			}
		});
	}

	public static void userLogin(Activity act) {
		AligameSdk.login(act, new AligameSdk.Callback() {
			@Override
			public void onResult(boolean success, String data) {
				if (success) {
					isLogined = true;
					userId = data;
					// Code 0 reports a successful login; UserAligameTest expects the line "0 Login
					// succeeded".
					UserWrapper.onActionResult(mAdapter, 0, "Login succeeded");
				} else {
					// Code 1 carries the SDK's failure message and leaves the login state
					// unchanged.
					UserWrapper.onActionResult(mAdapter, 1, data);
				}
			}
		});
	}

	public static void userLogout(Activity act) {
		AligameSdk.logout(act, new AligameSdk.Callback() {
			@Override
			public void onResult(boolean success, String data) {
				// A failed logout reports nothing and keeps the user logged in; success reports
				// code 2.
				if (success) {
					isLogined = false;
					userId = "";
					UserWrapper.onActionResult(mAdapter, 2, "Logout succeeded");
				}
			}
		});
	}

	public static String getUserId() {
		return userId;
	}

	public static boolean isLogined() {
		return isLogined;
	}

	public static boolean isInited() {
		return isInited;
	}

	/**
	 * The account the game's server gives back for this user becomes the user id.
	 */
	public static void setUserAccount(String account) {
		userId = account;
	}

	public static void submitRoleInfo(JSONObject roleInfo) {
		AligameSdk.submitRoleData(roleInfo);
	}

	public static void exit(final Activity act) {
		AligameSdk.exit(act, new AligameSdk.Callback() {
			@Override
			public void onResult(boolean success, String data) {
				if (success) {
					// The activity finishes only when the SDK confirms the exit.
					act.finish();
				}
			}
		});
	}

	/**
	 * Clears the flags and the id but keeps mAdapter and mActivity; UserAligameTest calls this
	 * before each case so no login carries over.
	 */
	public static void destroy() {
		isInited = false;
		isLogined = false;
		userId = "";
	}
}
