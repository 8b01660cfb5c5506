/*
 * Stores role create times in a private preferences file, one long per role under the key
 * roleCTime_ followed by the role id.
 */
package org.cocos2dx.plugin;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps each role's create time, so a role reports the time it was first seen with.
 */
public class AoneAligamesKeeper {
	private static final String PREFS_NAME = "aone_aligames";

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Returns 0 when no create time is kept for the role.
	 */
	public static long getRoleCreateTime(Context context, String roleId) {
		return getPreferences(context).getLong("roleCTime_" + roleId, 0);
	}

	public static void saveRoleCreateTime(Context context, String roleId, long roleCTime) {
		// apply writes to disk in the background, but a later getRoleCreateTime in the same
		// process already sees the new value.
		getPreferences(context).edit().putLong("roleCTime_" + roleId, roleCTime).apply();
	}
}
