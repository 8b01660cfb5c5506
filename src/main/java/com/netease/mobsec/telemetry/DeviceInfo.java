/*
 * Keeps the latest reading of four sensors as text. registerListeners subscribes one listener to
 * each type's default sensor, every event overwrites the matching field, and the getters return
 * whatever was stored last. The fields are volatile because sensor callbacks and readers may run
 * on different threads, so a reader sees the newest whole string. unregisterListeners stops all
 * updates at once.
 */
package com.netease.mobsec.telemetry;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 传感器数据信息获取：保存加速度、重力、方向和光线传感器的最新读数
 */
public class DeviceInfo {

    /**
     * Only these four types are registered, and onSensorChanged writes only these four fields.
     */
    private static final int[] SENSOR_TYPES = {
            Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GRAVITY, Sensor.TYPE_ORIENTATION, Sensor.TYPE_LIGHT
    };

    private final SensorManager sensorManager;
    /**
     * 最新读数，传感器上报前为空串
     */
    private volatile String accelerometer = "";
    private volatile String gravity = "";
    private volatile String orientation = "";
    private volatile String light = "";

    private final SensorEventListener listener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float[] v = event.values;
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    // Float concatenation prints at least one decimal, so values 1, 2, 3 become
                    // "1.0,2.0,3.0"; values past the third are dropped.
                    accelerometer = v[0] + "," + v[1] + "," + v[2];
                    break;
                case Sensor.TYPE_GRAVITY:
                    gravity = v[0] + "," + v[1] + "," + v[2];
                    break;
                case Sensor.TYPE_ORIENTATION:
                    orientation = v[0] + "," + v[1] + "," + v[2];
                    break;
                case Sensor.TYPE_LIGHT:
                    // Light reports a single value, so only v[0] is kept; 120 becomes "120.0".
                    light = String.valueOf(v[0]);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public DeviceInfo(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * 注册传感器监听
     */
    public void registerListeners() {
        for (int type : SENSOR_TYPES) {
            // getDefaultSensor returns null on a device without that sensor, and registerListener
            // then returns false, so that type's field keeps its empty value.
            sensorManager.registerListener(listener, sensorManager.getDefaultSensor(type), SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * 注销传感器监听
     */
    public void unregisterListeners() {
        // One call removes the listener from all four sensors, since one listener object serves
        // them all.
        sensorManager.unregisterListener(listener);
    }

    public String getAccelerometer() {
        return accelerometer;
    }

    public String getGravity() {
        return gravity;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getLight() {
        return light;
    }
}
