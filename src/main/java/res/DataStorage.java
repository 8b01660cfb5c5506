/*
 * init must be called before readData or saveData, which both use the default preferences it
 * fetches.
 */
package res;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Keeps the game's flags in the app's SharedPreferences, so they survive a relaunch.
 */
public class DataStorage {
	private SharedPreferences preferences;

	public void init(Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public boolean readData(String key, boolean def) {
		return preferences.getBoolean(key, def);
	}

	public void saveData(String key, boolean value) {
		// apply returns at once, and readData sees the new value straight away.
		preferences.edit().putBoolean(key, value).apply();
	}
}
