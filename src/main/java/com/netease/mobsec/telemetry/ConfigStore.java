/*
 * Reads the collector's three settings from the app's default SharedPreferences on every getter
 * call, so a value written there counts from the next read.
 */
package com.netease.mobsec.telemetry;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 采集器配置，读取自应用的SharedPreferences；未设置时为0，由SensorCollector取默认值
 */
public class ConfigStore {

    private final SharedPreferences preferences;

    public ConfigStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * 最大记录数
     */
    public int getMaxRecords() {
        // Key names must match what writers use: SensorCollectorTest writes maxRecords as an int
        // and samplePeriod as a long.
        return preferences.getInt("maxRecords", 0);
    }

    /**
     * 采集时长（毫秒）
     */
    public long getFlushPeriod() {
        return preferences.getLong("flushPeriod", 0);
    }

    /**
     * 采样周期（毫秒）
     */
    public long getSamplePeriod() {
        return preferences.getLong("samplePeriod", 0);
    }
}
