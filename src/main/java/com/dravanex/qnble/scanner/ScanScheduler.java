package com.dravanex.qnble.scanner;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import utils.AppLogger;

/**
 * 扫描调度器
 * 1.记录最近5次实际开始扫描的时间戳
 * 2.停止扫描时，若已记录5次，取最早的时间戳timeStampQueue.peek()与当前时间相减，不小于32秒则立即停止扫描；小于32秒则延时补差后再停止
 */
public class ScanScheduler implements ExternalScanScheduler {

    /**
     * Stops are delayed until the oldest of the last 5 real scan starts is at least 32 s old.
     */
    private static final long MIN_GAP_TIME = 32 * 1000;
    /**
     * The first caller's Context is kept in this static instance and holds the receiver
     * registration; later Contexts are ignored.
     */
    private static ScanScheduler instance;
    private final ConcurrentLinkedQueue<Long> timeStampQueue = new ConcurrentLinkedQueue<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Pending stop task per scanId. An entry leaves when its task runs, when startScan cancels it,
     * or when Bluetooth turns off.
     */
    private final HashMap<String, Runnable> scanIdRunnableMap = new HashMap<>();
    private final Context context;

    private boolean isRegisterReceiver = false;

    public static ScanScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new ScanScheduler(context);
        }
        return instance;
    }

    private ScanScheduler(Context context) {
        this.context = context;
        //避免重复注册
        if (isRegisterReceiver) {
            return;
        }
        isRegisterReceiver = true;
        //注册广播接收器
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);//蓝牙开关状态改变的广播
        // The overload with an export flag exists from API 33. Older versions only have the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(mBleSwitchReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(mBleSwitchReceiver, intentFilter);
        }
    }

    BroadcastReceiver mBleSwitchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                // A missing extra defaults to 0, which matches no case, so nothing happens.
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (blueState) {
                    case BluetoothAdapter.STATE_OFF:
                        //蓝牙已关闭：清空时间戳队列，立即执行所有待执行的停止扫描任务
                        timeStampQueue.clear();

                        // With Bluetooth off the 32 s window no longer applies, so every pending
                        // stop runs with no delay, and its delayed post is taken back so it runs
                        // once. Each task also removes its own entry, which is harmless after the
                        // clear.
                        for (Map.Entry<String, Runnable> entry : scanIdRunnableMap.entrySet()) {
                            mHandler.removeCallbacks(entry.getValue());
                            mHandler.postDelayed(entry.getValue(),0);
                        }
                        scanIdRunnableMap.clear();
                        break;
                }
            }

        }
    };


    /**
     * 计算停止扫描前需要延时的时间
     *
     * @param scanId 扫描id
     * @return 需要延时的毫秒数，无需延时则为0
     */
    private long stopScanHandle(String scanId) {
        long needDelayStopScanTime = 0;
        // With fewer than 5 recorded starts the stop is immediate. Example: if the oldest start
        // was 20 s ago the delay is 12,000 ms; at 40 s it is 0.
        if (timeStampQueue.size() == 5) {
            //检查是否可以停止扫描，是否有其它的App&SDK正在扫描
            if (BleScanService.isReallyStopScan(context, scanId)) {
                long earliestStartTime = timeStampQueue.peek();
                long currentTime = System.currentTimeMillis();
                //计算最早一次扫描时间与当前时间的差值
                long gapTime = currentTime - earliestStartTime;
                //小于32秒则延时补差
                if (gapTime < MIN_GAP_TIME) {
                    needDelayStopScanTime = MIN_GAP_TIME - gapTime;//补差
                }
            }
        }
        return needDelayStopScanTime;
    }

    @Override
    public void onRealStartScan() {
        // 满了就 poll 前面一个, 再 offer 当前的, 时间戳永远都是最新的5个
        if (timeStampQueue.size() == 5) {
            // Drops the oldest so the queue holds only the 5 most recent start times.
            timeStampQueue.poll();
        }
        timeStampQueue.offer(System.currentTimeMillis());
        AppLogger.info("Really Scan:timeStampQueue = " + timeStampQueue.size());
    }

    /**
     * 开始扫描
     */
    @Override
    public void startScan(String scanId, boolean refresh) {
        //如果已有待执行的停止扫描任务，先取消
        if (scanIdRunnableMap.containsKey(scanId)) {
            Runnable runnable = scanIdRunnableMap.get(scanId);
            mHandler.removeCallbacks(runnable);
            scanIdRunnableMap.remove(scanId);
        }
        //直接执行方法
        BleScanService.directStartScan(context, scanId, refresh);
        AppLogger.info("调用 directStartScan 开始扫描");
    }

    /**
     * 停止扫描
     */
    @Override
    public void stopScan(String scanId) {
        //记录并延时执行停止扫描的task
        Runnable stopTask = () -> {
            AppLogger.info("调用 directStopScan 停止扫描");
            scanIdRunnableMap.remove(scanId);
            BleScanService.directStopScan(context, scanId);
        };
        // Stored before posting, so startScan can cancel it by scanId and a Bluetooth-off event
        // can run it early. A stop still pending for this scanId is taken back: only one runs.
        Runnable pending = scanIdRunnableMap.put(scanId, stopTask);
        if (pending != null) {
            mHandler.removeCallbacks(pending);
        }
        long needDelayStopScanTime = stopScanHandle(scanId);
        mHandler.postDelayed(stopTask, needDelayStopScanTime);
    }
}
