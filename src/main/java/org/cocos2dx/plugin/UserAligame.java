/*
 * Maps the InterfaceUser plugin calls onto AligameWrapper: SDK init, login, logout, session and
 * user ids, role reporting and exit. Calls that touch the SDK UI are posted to the main thread
 * through PluginWrapper.runOnMainThread. The constructor stores the activity and this instance in
 * static fields, and later calls and result reports use those fields, so the most recently built
 * instance is the one reported to UserWrapper. When the activity is destroyed, a registered
 * listener tears down the wrapper and kills the process.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAligame  implements InterfaceUser{
	protected static String TAG = "UserAligame";
	private static Activity avt;
	/**
	 * Static handle to the most recently constructed plugin, passed to initSDK and onActionResult
	 * so results are attributed to this adapter.
	 */
	private static InterfaceUser mAdapter = null;
	/**
	 * Only gates LogD output; it has no effect on the SDK.
	 */
	private static boolean isDebug = false;
	private static boolean isCreateRole = false;
	private JSONObject jsonExData;
	
	public UserAligame(Context context) {
		// The context must be an Activity, or this cast throws ClassCastException.
		avt = (Activity)context;
		mAdapter = this;
		PluginWrapper.getActivityEventListener().addListener(new AligameActivityEventListener());
	}
	
	@Override
	public void configDeveloperInfo(final Hashtable<String, String> cpInfo) {
		System.out.println("curInfo="+cpInfo);
		// Once the SDK reports itself initialized, further configuration calls are ignored.
		if (isInited()) {
			return;
		}
		else{
		
			try {
				PluginWrapper.runOnMainThread(new Runnable() {
					
					@Override
					public void run() {
						AligameWrapper.initSDK(avt, mAdapter, cpInfo);
						
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void login() {
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				try {
					if (!isInited()) {
						// When init has not completed, login reports code 1 instead of starting;
						// an existing login is reported as code 0.
						UserWrapper.onActionResult(mAdapter, 1, "SDK init failed");
						return;
					}
					if (isLogined()) {
						UserWrapper.onActionResult(mAdapter, 0, "Already logined!");
						return;
					}

					// Only reached when the SDK is initialized and no user is logged in.
					AligameWrapper.userLogin(avt);
					
					
				} catch (Exception e) {
					
				}
					
			}
		});
	}

	@Override
	public void logout() {
		Log.e(TAG, "aligame begin logout");
		// The login check runs on the caller's thread, before anything is posted.
		if (!isLogined()) {
			LogD("User not logined!");
			return;
		}
		PluginWrapper.runOnMainThread(new Runnable() {

			@Override
			public void run() {

				try {
					AligameWrapper.userLogout(avt);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}
	@Override
	public String getSessionID() {
		// Returns an empty string while logged out; otherwise the same value as getUId.
		if (!isLogined()) {
			return "";
		}
		System.out.println("aligame---sessionId:"+AligameWrapper.getUserId());
		return AligameWrapper.getUserId();
	}

	@Override
	public String getUId() {
		System.out.println("aligame---userId:"+AligameWrapper.getUserId());
		return AligameWrapper.getUserId();
	}

	@Override
	public void setDebugMode(final boolean debug) {
		isDebug = debug;
	}

	@Override
	public boolean isLogined() {
		return AligameWrapper.isLogined();
	}
	
	public void submitRoleData(JSONObject cpInfo) { // 提交角色信息接口
		String roleId;
		String roleName ;
		String roleLevel;
		String zoneId;
		String zoneName;
		String Ctime ;
		System.out.print("curInfo:curInfo::"+cpInfo);
		try {
			// Two key schemes are accepted, and the aone-prefixed one wins whenever aoneRoleId is
			// present. All six keys of the chosen scheme must exist, or getString throws
			// JSONException and nothing is submitted.
			if (cpInfo.has("aoneRoleId")) {
				roleId = cpInfo.getString("aoneRoleId");
				roleName = cpInfo.getString("aoneRoleName");
				roleLevel = cpInfo.getString("aoneRoleLevel");
				zoneId = cpInfo.getString("aoneGroupId");
				zoneName = cpInfo.getString("aoneGroupName");
				Ctime = cpInfo.getString("aoneRoleCTime");
			}else {		
				roleId = cpInfo.getString("roleId");
				roleName = cpInfo.getString("roleName");
				roleLevel = cpInfo.getString("roleLevel");
				zoneId = cpInfo.getString("groupId");
				zoneName = cpInfo.getString("groupName");
				Ctime = cpInfo.getString("roleCTime");
				}
			
			String userAccount;
			if (cpInfo.has("userAccount")) {
				userAccount = cpInfo.getString("userAccount");
				// A trailing "@aligame" is cut off before the account is stored, so "abc@aligame"
				// becomes "abc". Other accounts are only printed.
				if (userAccount.endsWith("@aligame")) {
					int index = userAccount.indexOf("@aligame");
					userAccount = userAccount.substring(0, index);
					AligameWrapper.setUserAccount(userAccount);
				}
				System.out.println("aoneUserAccount:"+userAccount);
			}
			
			long roleCTime = 0;

			// The first submission for a roleId fixes its creation time, and later submissions
			// reuse the stored value. For example, Ctime "1600000000123" in milliseconds becomes
			// 1600000000 seconds. A non-numeric Ctime makes parseLong throw NumberFormatException,
			// which this catch does not handle.
			if (AoneAligamesKeeper.getRoleCreateTime(avt, roleId) == 0) {

				roleCTime = Long.parseLong(Ctime) / 1000; // sdk10位的时间戳
				AoneAligamesKeeper.saveRoleCreateTime(avt, roleId, roleCTime);
			} else {
				roleCTime = AoneAligamesKeeper.getRoleCreateTime(avt, roleId);
			}

			// Every '&' in the zone name becomes "区", so "1&2" is sent as "1区2".
			String ucGroupName = zoneName.replaceAll("&", "区");

			// The field is replaced on each call and holds only the last submitted role.
			jsonExData = new JSONObject();
			jsonExData.put("roleId", roleId);
			jsonExData.put("roleName", roleName);
			jsonExData.put("roleLevel", roleLevel);
			jsonExData.put("zoneId", zoneId);
			jsonExData.put("zoneName", ucGroupName);
			jsonExData.put("roleCTime", roleCTime);//单角色创建当前角色时间
			System.out.println("submit roleCTimelong:" + roleCTime);
			System.out.print("submit  roleCTimestring:" + jsonExData.get("roleCTime"));

			AligameWrapper.submitRoleInfo(jsonExData);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	protected static void LogE(String msg, Exception e) {
		Log.e(TAG, msg, e);
		e.printStackTrace();
	}

	protected static void LogD(String msg) {
		if (isDebug) {
			Log.d(TAG, msg);
		}
	}
	@Override
	public String getPluginVersion() {
		return "1.0.0";
	}

	@Override
	public String getSDKVersion() {
		return "9.2.4.4_7.6.3.1";
	}

	public boolean hasExitUI() {
		return true;
	}
	
	public void exit() {
		AligameWrapper.exit(avt);
	}
	
	private boolean isInited() {

		return AligameWrapper.isInited();
	}
	

	private class AligameActivityEventListener extends ActivityEventListener {
		@Override
		public void onActivityDestroy() {
			System.out.println("-----onActivityDestroy");
			// The wrapper is destroyed before the process is killed.
			AligameWrapper.destroy();
			android.os.Process.killProcess(android.os.Process.myPid());
			super.onActivityDestroy();
			
		}
		
	}

}
