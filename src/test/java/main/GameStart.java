/*
 * A walk-through that prints each step's outcome to standard output and asserts nothing. The order
 * matters: both dialogs are accepted before the plugin is used, config runs before login, and the
 * sensors are added before the collector starts, or getDefaultSensor would return null.
 */
package main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.netease.mobsec.telemetry.SensorCollector;

import java.util.Hashtable;

import org.cocos2dx.plugin.UserAligame;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * The start: plays the host's part under Robolectric. Launches the game, agrees to both privacy
 * dialogs, runs the Aligame user plugin as the plugin host would, samples the sensors as the
 * telemetry library's caller would, then presses back and destroys the activity.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
	@Test
	public void start() throws Exception {
		// Routes android.util.Log output to standard output, so the SDK log lines appear between
		// the prints.
		ShadowLog.stream = System.out;
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		GameActivity activity = controller.get();

		// One pass per privacy dialog; idling after each click lets the next dialog appear before
		// getLatestDialog runs again.
		for (int i = 0; i < 2; i++) {
			Dialog dialog = ShadowDialog.getLatestDialog();
			TextView title = dialog.findViewById(activity.getResId("id", "tv_title"));
			TextView content = dialog.findViewById(activity.getResId("id", "tv_content"));
			// Only the first line of the body is printed.
			System.out.println("[dialog] " + title.getText() + ": " + content.getText().toString().split("\n")[0]);
			dialog.findViewById(activity.getResId("id", "btn_enter")).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}

		UserAligame user = new UserAligame(activity);
		Hashtable<String, String> cpInfo = new Hashtable<String, String>();
		cpInfo.put("gameId", "1001");
		user.configDeveloperInfo(cpInfo);
		// Each plugin call is followed by an idle so any work it posts to the main looper runs
		// before the next step.
		shadowOf(Looper.getMainLooper()).idle();
		user.login();
		shadowOf(Looper.getMainLooper()).idle();
		JSONObject role = new JSONObject();
		role.put("roleId", "r1");
		role.put("roleName", "月影");
		role.put("roleLevel", "12");
		role.put("groupId", "3");
		role.put("groupName", "3&");
		// In milliseconds; UserAligameTest expects the SDK to receive it in seconds.
		role.put("roleCTime", String.valueOf(System.currentTimeMillis()));
		// Per UserAligameTest, the part before @aligame, here player42, is expected to become the
		// user id.
		role.put("userAccount", "player42@aligame");
		user.submitRoleData(role);
		System.out.println("[plugin] getUId: " + user.getUId() + ", getSessionID: " + user.getSessionID());
		user.logout();
		shadowOf(Looper.getMainLooper()).idle();

		SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		ShadowSensorManager sensors = shadowOf(sensorManager);
		int[] types = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GRAVITY, Sensor.TYPE_ORIENTATION, Sensor.TYPE_LIGHT};
		for (int type : types) {
			sensors.addSensor(ShadowSensor.newInstance(type));
		}
		SensorCollector collector = SensorCollector.getInstance(activity);
		collector.start();
		// Three rounds about 1.1 s apart, each reporting all four sensors; the values n*0.5, the
		// sensor type and 9.8 make each round's readings differ, and light keeps only n*0.5.
		for (int n = 1; n <= 3; n++) {
			for (int type : types) {
				Sensor sensor = sensorManager.getDefaultSensor(type);
				sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
						.setValues(new float[] {n * 0.5f, type, 9.8f}).setTimestamp(System.nanoTime()).build());
			}
			Thread.sleep(1100);
		}
		// Drained before stop, so records from all three rounds are printed.
		System.out.println("[telemetry] " + collector.drainPayload());
		collector.stop();

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		System.out.println("[back] finishing: " + activity.isFinishing());
		// wasKilled shows whether the process was killed on destroy, which UserAligameTest
		// expects.
		controller.pause().stop().destroy();
		System.out.println("[destroy] process killed: " + org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
