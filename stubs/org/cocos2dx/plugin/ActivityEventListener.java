// Stand-in for the Cocos2d-x plugin framework's activity event listener: each event is handed on
// to the listeners added to it.
package org.cocos2dx.plugin;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Each event method forwards to every added listener in the order added; a listener added twice
 * receives each event twice.
 */
public class ActivityEventListener {
	private final List<ActivityEventListener> listeners = new ArrayList<ActivityEventListener>();

	public void addListener(ActivityEventListener listener) {
		listeners.add(listener);
	}

	public void onActivityResume() {
		for (ActivityEventListener l : listeners) l.onActivityResume();
	}

	public void onActivityStart() {
		for (ActivityEventListener l : listeners) l.onActivityStart();
	}

	public void onActivityPause() {
		for (ActivityEventListener l : listeners) l.onActivityPause();
	}

	public void onActivityStop() {
		for (ActivityEventListener l : listeners) l.onActivityStop();
	}

	public void onActivityDestroy() {
		for (ActivityEventListener l : listeners) l.onActivityDestroy();
	}

	public void onActivityRestart() {
		for (ActivityEventListener l : listeners) l.onActivityRestart();
	}

	public void onNewIntent(Intent intent) {
		for (ActivityEventListener l : listeners) l.onNewIntent(intent);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		for (ActivityEventListener l : listeners) l.onActivityResult(requestCode, resultCode, data);
	}
}
