/*
 * Looks up string meta-data from the app's manifest; init must run before getPackageinfo, which
 * reads through the stored context.
 */
package main;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the build's settings from the application's meta-data.
 */
public class Utils {
	private static Context mContext;

	public static void init(Context context) {
		// The application context is kept instead of the one given, so a stored activity does not
		// outlive its own life.
		mContext = context.getApplicationContext();
	}

	/**
	 * Returns the value of the application's meta-data of that name, "" when there is none.
	 */
	public static String getPackageinfo(String name) {
		try {
			ApplicationInfo info = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
			if (info.metaData != null) {
				// A value stored under a non-string type also yields "", as Bundle's typed getters
				// return the default on a type mismatch.
				return info.metaData.getString(name, "");
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "";
	}
}
