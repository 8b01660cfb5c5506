/*
 * Checks GameActivity's launch under Robolectric: the two privacy dialogs and the saved flag that
 * skips them on relaunch, a channel value that skips them at once, the back key, and that
 * lifecycle events reach plugin listeners exactly once. GamePipe.ga being set is the sign that the
 * SDKs have started, and the privacy_select flag in DataStorage stands for consent.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import channel.adapter.GamePipe;

import java.io.InputStream;
import java.util.Scanner;

import org.cocos2dx.plugin.ActivityEventListener;
import org.cocos2dx.plugin.PluginWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import res.DataStorage;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	/**
	 * The \A delimiter makes next() return everything up to the end of input, so the whole asset
	 * comes back as one string; an empty asset throws NoSuchElementException.
	 */
	private static String asset(GameActivity activity, String name) throws Exception {
		InputStream in = activity.getAssets().open(name);
		Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
		return scanner.next();
	}

	/**
	 * Writes the consent flag before the activity is built, so setup skips the prompt.
	 */
	private static void acceptPrivacy() {
		DataStorage storage = new DataStorage();
		storage.init(RuntimeEnvironment.getApplication());
		storage.saveData("privacy_select", true);
	}

	/**
	 * Compares the latest dialog's title with the string resource and its body with the asset,
	 * then presses enter and idles the main looper so whatever the click posts runs before the
	 * next check.
	 */
	private static void checkDialog(GameActivity activity, String titleKey, String fileName) throws Exception {
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView title = dialog.findViewById(activity.getResId("id", "tv_title"));
		TextView content = dialog.findViewById(activity.getResId("id", "tv_content"));
		assertEquals(activity.getText(titleKey), title.getText().toString());
		// Carriage returns are removed so the asset's line endings don't break the comparison.
		assertEquals(asset(activity, fileName).replace("\r", ""), content.getText().toString());
		dialog.findViewById(activity.getResId("id", "btn_enter")).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void privacyPromptShowsBothDialogsThenStartsSdksAndIsNotShownAgain() throws Exception {
		// GamePipe.ga is static, so an earlier test may have set it.
		GamePipe.ga = null;
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		// A result that arrives while the prompt is open, before the SDKs start, is not lost in a crash.
		activity.onActivityResult(1, android.app.Activity.RESULT_OK, null);
		// onAlert must show the privacy_alert text as a toast.
		activity.privacyManager.onAlert();
		assertEquals(activity.getText("privacy_alert"), ShadowToast.getTextOfLatestToast());

		checkDialog(activity, "privacy_user_title", "user.txt");
		// After the first dialog the SDKs must not have started; only accepting the second one
		// sets GamePipe.ga.
		assertNull(GamePipe.ga);
		checkDialog(activity, "privacy_title", "privacy.txt");
		assertSame(activity, GamePipe.ga);
		DataStorage storage = new DataStorage();
		storage.init(activity);
		assertTrue(storage.readData("privacy_select", false));

		GameActivity relaunched = Robolectric.buildActivity(GameActivity.class).setup().get();
		// Still two dialogs in total: the relaunch shows none, and its privacyManager stays null.
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		assertNull(relaunched.privacyManager);
		assertSame(relaunched, GamePipe.ga);
	}

	@Test
	public void channelOffTheListStartsAtOnce() {
		Application app = RuntimeEnvironment.getApplication();
		// Puts channel into the app's meta-data, which Utils.getPackageinfo reads; with this value
		// no dialog may appear and the SDKs must start at once.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.putString("channel", "aone_android_official");
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		assertNull(ShadowDialog.getLatestDialog());
		assertSame(activity, GamePipe.ga);
	}

	@Test
	public void backKeyFinishesTheActivity() {
		acceptPrivacy();
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		// Both down and up are dispatched, so the activity sees a full press whichever action it
		// handles.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void activityEventsReachThePluginListenersOnce() {
		acceptPrivacy();
		// Counts pause and destroy calls in an array so the anonymous listener can change them.
		final int[] heard = new int[2];
		// Added to the shared listener before the activity is built, so it hears every step from
		// setup on.
		PluginWrapper.getActivityEventListener().addListener(new ActivityEventListener() {
			@Override
			public void onActivityPause() {
				heard[0]++;
			}

			@Override
			public void onActivityDestroy() {
				heard[1]++;
			}
		});
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		controller.pause().stop().destroy();
		// A count of two would mean an event was relayed twice.
		assertEquals(1, heard[0]);
		assertEquals(1, heard[1]);
	}
}
