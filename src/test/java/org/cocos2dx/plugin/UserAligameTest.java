/*
 * Checks UserAligame through log output: results are read from the lines logged under the
 * UserWrapper and AligameSdk tags, and submitted roles by parsing the JSON that follows
 * "submitRoleData " in the last SDK line. setUp resets AligameWrapper's static state and stores
 * privacy consent before setup, so each case starts logged out with the activity past its prompt.
 */
package org.cocos2dx.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Process;

import java.util.Hashtable;
import java.util.List;

import main.GameActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import res.DataStorage;

@RunWith(RobolectricTestRunner.class)
public class UserAligameTest {
	private ActivityController<GameActivity> controller;
	private UserAligame user;

	@Before
	public void setUp() {
		AligameWrapper.destroy();
		controller = Robolectric.buildActivity(GameActivity.class);
		DataStorage storage = new DataStorage();
		// get() returns the activity before any lifecycle step, so the flag is stored before setup
		// runs onCreate.
		storage.init(controller.get());
		storage.saveData("privacy_select", true);
		controller.setup();
		user = new UserAligame(controller.get());
	}

	/**
	 * Runs the tasks queued on the main looper, where plugin calls may post their results.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<ShadowLog.LogItem> logs(String tag) {
		return ShadowLog.getLogsForTag(tag);
	}

	private static String lastLog(String tag) {
		List<ShadowLog.LogItem> items = logs(tag);
		// Throws if nothing has been logged under the tag.
		return items.get(items.size() - 1).msg;
	}

	private void configAndLogin() {
		user.configDeveloperInfo(new Hashtable<String, String>());
		idle();
		user.login();
		idle();
	}

	/**
	 * When aone is true, the aone-prefixed key names replace the plain ones; both forms carry the
	 * same six fields, with group name 5& and a create time in milliseconds.
	 */
	private static JSONObject role(boolean aone, String roleId, String cTime) throws Exception {
		JSONObject role = new JSONObject();
		role.put(aone ? "aoneRoleId" : "roleId", roleId);
		role.put(aone ? "aoneRoleName" : "roleName", "name");
		role.put(aone ? "aoneRoleLevel" : "roleLevel", "7");
		role.put(aone ? "aoneGroupId" : "groupId", "5");
		role.put(aone ? "aoneGroupName" : "groupName", "5&");
		role.put(aone ? "aoneRoleCTime" : "roleCTime", cTime);
		return role;
	}

	private static JSONObject lastSubmitted() throws Exception {
		String msg = lastLog("AligameSdk");
		assertTrue(msg, msg.startsWith("submitRoleData "));
		// The SDK logs the JSON right after this prefix, so cutting the prefix off leaves the
		// submitted object.
		return new JSONObject(msg.substring("submitRoleData ".length()));
	}

	@Test
	public void loginBeforeConfigFails() {
		user.login();
		idle();
		// Without configDeveloperInfo, login must report code 1 with "SDK init failed"; each line
		// reads class name, code, message.
		assertEquals("org.cocos2dx.plugin.UserAligame 1 SDK init failed", lastLog("UserWrapper"));
		assertFalse(user.isLogined());
	}

	@Test
	public void loginAndLogout() {
		// Logging out while not logged in must report nothing.
		user.logout();
		idle();
		assertTrue(logs("UserWrapper").isEmpty());

		configAndLogin();
		assertEquals("org.cocos2dx.plugin.UserAligame 0 Login succeeded", lastLog("UserWrapper"));
		assertTrue(user.isLogined());
		assertFalse(user.getUId().isEmpty());
		assertEquals(user.getUId(), user.getSessionID());

		// A second login while logged in reports code 0 with "Already logined!" instead of signing
		// in again.
		user.login();
		idle();
		assertEquals("org.cocos2dx.plugin.UserAligame 0 Already logined!", lastLog("UserWrapper"));

		user.logout();
		idle();
		assertEquals("org.cocos2dx.plugin.UserAligame 2 Logout succeeded", lastLog("UserWrapper"));
		assertFalse(user.isLogined());
		assertEquals("", user.getSessionID());
	}

	@Test
	public void submitRoleDataHandsTheRoleToTheSdk() throws Exception {
		configAndLogin();
		user.submitRoleData(role(true, "r-aone", "1600000000123"));
		JSONObject sent = lastSubmitted();
		assertEquals("r-aone", sent.getString("roleId"));
		// Group name 5& must arrive as zoneName 5区, and 1600000000123 ms as 1600000000 s.
		assertEquals("5区", sent.getString("zoneName"));
		assertEquals(1600000000L, sent.getLong("roleCTime"));

		JSONObject plain = role(false, "r-plain", "1700000000999");
		plain.put("userAccount", "abc@aligame");
		user.submitRoleData(plain);
		assertEquals("r-plain", lastSubmitted().getString("roleId"));
		assertEquals(1700000000L, lastSubmitted().getLong("roleCTime"));
		// userAccount abc@aligame must make the uid abc.
		assertEquals("abc", user.getUId());

		// The same role with a later time still reports 1700000000, so the time first seen for a
		// role id wins.
		user.submitRoleData(role(false, "r-plain", "1800000000000"));
		assertEquals(1700000000L, lastSubmitted().getLong("roleCTime"));

		int submitted = logs("AligameSdk").size();
		JSONObject missing = role(false, "r-missing", "1800000000000");
		missing.remove("roleLevel");
		user.submitRoleData(missing);
		// A role without roleLevel must not reach the SDK, so no new AligameSdk line may appear.
		assertEquals(submitted, logs("AligameSdk").size());
	}

	@Test
	public void destroyingTheActivityTearsThePluginDown() {
		configAndLogin();
		assertTrue(user.isLogined());
		// Destroy must log the user out and kill the process.
		controller.pause().stop().destroy();
		assertFalse(user.isLogined());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
