/*
 * Samples four sensor readings on a fixed-rate timer into a JSON buffer and hands the buffer out
 * as a string on request. getInstance creates one shared collector. start reads its limits from
 * ConfigStore, registers the sensor listeners, clears the buffers and schedules a sampling task.
 * Each tick appends one record until the deadline passes or the record cap is reached, then calls
 * stop, which cancels the task and unregisters the listeners. drainPayload returns the stored
 * records under "data" and replaces the buffers with empty ones; it still works after stop.
 */
package com.netease.mobsec.telemetry;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 传感器监听器
 */
public class SensorCollector{

    /**
     * 单例变量
     */
    private static SensorCollector instance;
    /**
     * 上下文
     */
    private Context context = null;
    /**
     * Both buffers stay null until start or a drain replaces them, so drainPayload returns ""
     * before the first start.
     */
    JSONObject payload = null;
    JSONArray records = null;
    /**
     * 传感器数据信息获取
     */
    DeviceInfo collector;
    /**
     * Supplies the record cap, the flush period and the sample period; start replaces a zero from
     * any of them with a default.
     */
    private final ConfigStore config;
    /**
     * 采集截止时间
     */
    private long nextFlushTime = 0;
    /**
     * 最大记录数
     */
    private int maxRecords = 0;
    /**
     * 采集器的运行标识
     */
    private static volatile boolean running = false;
    /**
     * 周期任务
     */
    private ScheduledFuture<?> scheduledTask = null;

    /**
     * 构造函数
     * @param context 上下文
     */
    private SensorCollector(Context context) {
        this.context = context;
        if (collector == null) {
            collector = new DeviceInfo(context);
        }
        this.config = new ConfigStore(context);
    }

    /**
     *获取实例
     * @return 返回传感器采集器的实例
     */
    public static SensorCollector getInstance(Context context){
        // Only the context from the first call is kept; later calls get the same instance and
        // their argument is ignored.
        if(instance == null){
            synchronized (SensorCollector.class){
                if(instance == null){
                    instance = new SensorCollector(context);
                }
            }
        }
        return instance;
    }
    private void resetBuffers() {
        try {
            records = new JSONArray();
            payload = new JSONObject();
        } catch (Exception ex) {
        }
    }
    /**
     * 获取采集的数据
     *
     * @return json串
     */
    public synchronized String drainPayload() {
        // 未初始化或者没有记录；自动停止后仍可取出已采集的记录
        if (payload == null || records == null || records.length() <= 0)
            return "";
        try {
            // Example: with three stored records this yields {"data":[r1,r2,r3]}, and after the
            // reset the next drain returns "" until new records arrive.
            payload.put("data", records);
        } catch (JSONException ignored) {
        }

        String result = payload.toString();
        resetBuffers();
        return result;
    }


    /**
     * Static, so all sampling ticks run one at a time on a single thread.
     */
    private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * 开始采集数据
     */
    public void start(){
        // A second start during a run returns here, keeping the current deadline and task.
        if (running) {
            return;
        }
        maxRecords = config.getMaxRecords();
        long flushPeriod = config.getFlushPeriod();
        long samplePeriod = config.getSamplePeriod();

        // Defaults are 10 records, 300000 ms (five minutes) to the deadline and 1000 ms between
        // ticks.
        if (maxRecords == 0) {
            maxRecords = 10;
        }
        if (flushPeriod == 0) {
            flushPeriod = 300 * 1000;
        }
        if (samplePeriod == 0) {
            samplePeriod = 1000;
        }
        running = true;
        long now = System.currentTimeMillis();
        // Example with defaults: ticks at 0 s to 9 s store ten records, and the tick at 10 s sees
        // the cap and stops, well before the five-minute deadline.
        nextFlushTime = now + flushPeriod;
        if(collector == null){
            collector = new DeviceInfo(context);
        }
        collector.registerListeners();

        // Records not drained from an earlier run are discarded here.
        resetBuffers();
        try {
            scheduledTask = executor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Covers a tick that was already queued when stop cleared the flag.
                        if (!running) {
                            return;
                        }
                        long nowTs = System.currentTimeMillis();
                        // Once the deadline passes or the count reaches maxRecords, stop() runs and
                        // this tick appends nothing.
                        if (nowTs > nextFlushTime || records.length() >= maxRecords) {
                            stop();
                            return;
                        }
                        String acc = collector.getAccelerometer();
                        String gra = collector.getGravity();
                        String orientation = collector.getOrientation();
                        String lig = collector.getLight();
                        JSONObject record = new JSONObject();
                        // A tick with any empty reading stores nothing but still uses up time
                        // toward the deadline.
                        if (acc.length() <= 0 ||
                                gra.length() <= 0 ||
                                orientation.length() <= 0 ||
                                lig.length() <= 0) {
                            return;
                        }
                        record.put("ac", acc);
                        record.put("gr", gra);
                        record.put("or", orientation);
                        record.put("li", lig);
                        record.put("st", System.currentTimeMillis());
                        // drainPayload swaps the buffers, so the append holds the same lock.
                        synchronized (SensorCollector.this) {
                            records.put(record);
                            payload.put("data", records);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }, 0, samplePeriod, TimeUnit.MILLISECONDS);
        } catch (Exception ignored) {
        }
    }
    /**
     * 停止采集
     */
    public void stop(){
        if (scheduledTask != null) {
            // stop is also called from inside a tick; that tick returns right after.
            scheduledTask.cancel(true);
            scheduledTask = null;
        }
        if (collector != null) {
            collector.unregisterListeners();
        }
        // Once cleared, a later start can begin a new run, which clears the buffers again.
        running = false;
    }

}
