/*
 * Drives SensorCollector under Robolectric with shadow sensors. It writes settings to the default
 * preferences, adds the four sensor types DeviceInfo listens to, starts the collector, feeds
 * events through the shadow sensor manager and parses the JSON that drainPayload returns. The
 * checks cover samples skipped until every sensor has reported, record contents and timestamps,
 * listener removal on stop, and self-stopping once maxRecords is reached.
 */
package com.netease.mobsec.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * SensorCollector is a singleton with a static running flag, so its cases run in turn in one test.
 */
@RunWith(RobolectricTestRunner.class)
public class SensorCollectorTest {
	private SensorManager sensorManager;
	private ShadowSensorManager sensors;

	/**
	 * Delivers one event with these values to every listener registered on the shadow manager, for
	 * the default sensor of that type.
	 */
	private void send(int type, float... values) {
		Sensor sensor = sensorManager.getDefaultSensor(type);
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
				.setValues(values).setTimestamp(System.nanoTime()).build());
	}

	/**
	 * Polls drainPayload every 10 ms until it returns something or millis have passed, since
	 * records appear only some time after the events; it returns "" on timeout.
	 */
	private static String drainWithin(SensorCollector collector, long millis) throws InterruptedException {
		long deadline = System.currentTimeMillis() + millis;
		String payload = collector.drainPayload();
		while (payload.isEmpty() && System.currentTimeMillis() < deadline) {
			Thread.sleep(10);
			payload = collector.drainPayload();
		}
		return payload;
	}

	@Test
	public void collectsRecordsFromTheSensorReadings() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// A 20 ms sample period with up to 1000 records gives many samples within the 5-second
		// wait; commit writes synchronously, so the values are in place before start.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putLong("samplePeriod", 20).putInt("maxRecords", 1000).commit();
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		sensors = shadowOf(sensorManager);
		int[] types = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GRAVITY, Sensor.TYPE_ORIENTATION, Sensor.TYPE_LIGHT};
		for (int type : types) {
			// Without these, getDefaultSensor returns null in Robolectric and send would have no
			// sensor to report from.
			sensors.addSensor(ShadowSensor.newInstance(type));
		}
		SensorCollector collector = SensorCollector.getInstance(context);
		collector.start();

		// Until every sensor has reported, each sample is skipped.
		send(Sensor.TYPE_ACCELEROMETER, 1f, 2f, 3f);
		send(Sensor.TYPE_GRAVITY, 4f, 5f, 6f);
		send(Sensor.TYPE_ORIENTATION, 7f, 8f, 9f);
		Thread.sleep(200);
		// Only three of the four sensors have reported, so after 200 ms the payload must still be
		// empty.
		assertEquals("", collector.drainPayload());

		// Taken before the light event, so every record's st must be at or after it.
		long before = System.currentTimeMillis();
		send(Sensor.TYPE_LIGHT, 120f);
		JSONArray data = new JSONObject(drainWithin(collector, 5000)).getJSONArray("data");
		assertTrue(data.length() > 0);
		long lastStamp = 0;
		for (int i = 0; i < data.length(); i++) {
			JSONObject record = data.getJSONObject(i);
			// Each record must hold the last readings in DeviceInfo's text form, for example 1f,
			// 2f, 3f as "1.0,2.0,3.0".
			assertEquals("1.0,2.0,3.0", record.getString("ac"));
			assertEquals("4.0,5.0,6.0", record.getString("gr"));
			assertEquals("7.0,8.0,9.0", record.getString("or"));
			assertEquals("120.0", record.getString("li"));
			lastStamp = record.getLong("st");
			assertTrue(lastStamp >= before);
		}
		// A drain must not return records again: anything in a second drain must be stamped later
		// than the last record already read.
		String next = collector.drainPayload();
		if (!next.isEmpty()) {
			JSONArray newer = new JSONObject(next).getJSONArray("data");
			for (int i = 0; i < newer.length(); i++) {
				assertTrue(newer.getJSONObject(i).getLong("st") > lastStamp);
			}
		}

		collector.stop();
		// stop must leave no listener on the shadow sensor manager.
		assertTrue(sensors.getListeners().isEmpty());

		// With a low maxRecords the collector stops by itself, and its records can still be drained.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("maxRecords", 1).commit();
		collector.start();
		assertFalse(sensors.getListeners().isEmpty());
		// Waits up to 5 s for the collector to unregister by itself after reaching one record.
		long deadline = System.currentTimeMillis() + 5000;
		while (!sensors.getListeners().isEmpty() && System.currentTimeMillis() < deadline) {
			Thread.sleep(10);
		}
		assertTrue(sensors.getListeners().isEmpty());
		assertTrue(new JSONObject(collector.drainPayload()).getJSONArray("data").length() > 0);
		// The first drain took everything, so a second one is empty.
		assertEquals("", collector.drainPayload());
	}
}
