/*
 * Forwards the game activity's lifecycle, new-intent and result events to the shared listener that
 * PluginWrapper.getActivityEventListener returns, through which channel plugins hear them. The
 * activity given to onActivityCreate is kept in a field; every other call only relays.
 */
package channel;

import android.content.Intent;

import main.GameActivity;

import org.cocos2dx.plugin.PluginWrapper;

/**
 * Channel layer of this build: relays the activity's events to the channel plugins' listeners.
 * Each lifecycle call relays its event once, on the call whose argument is true.
 */
public class Opensdk {
	private GameActivity activity;

	public static Opensdk createOpensdk(GameActivity a) {
		return new Opensdk();
	}

	public void onActivityCreate(GameActivity a) {
		activity = a;
	}

	/**
	 * When b is false nothing is relayed, so a caller can pass through a lifecycle step without
	 * the plugins hearing it.
	 */
	public void onActivityResume(boolean b) {
		if (b) {
			PluginWrapper.getActivityEventListener().onActivityResume();
		}
	}

	public void onActivityStart(boolean b) {
		if (b) {
			PluginWrapper.getActivityEventListener().onActivityStart();
		}
	}

	public void onActivityPause(boolean b) {
		if (b) {
			PluginWrapper.getActivityEventListener().onActivityPause();
		}
	}

	public void onActivityStop(boolean b) {
		if (b) {
			PluginWrapper.getActivityEventListener().onActivityStop();
		}
	}

	public void onActivityDestroy(boolean b) {
		if (b) {
			PluginWrapper.getActivityEventListener().onActivityDestroy();
		}
	}

	public void onActivityRestart(boolean b) {
		if (b) {
			PluginWrapper.getActivityEventListener().onActivityRestart();
		}
	}

	/**
	 * Unlike the lifecycle calls, new intents and activity results are always relayed, with no
	 * flag.
	 */
	public void onNewIntent(Intent intent) {
		PluginWrapper.getActivityEventListener().onNewIntent(intent);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		PluginWrapper.getActivityEventListener().onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * No channel plugin of this build takes the back key, so the activity handles it.
	 */
	public boolean onBackey() {
		return false;
	}
}
