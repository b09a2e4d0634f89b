package com.raldador.youzi.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.DisplayMetrics;

import androidx.core.app.NotificationCompat;

import com.raldador.youzi.R;
import com.raldador.youzi.util.Util;

import java.io.File;
import java.io.IOException;

/**
 * 录屏 of the game page. WebActivity starts it with the screen capture consent (EXTRA_RESULT_CODE,
 * EXTRA_DATA); it goes to the foreground as a mediaProjection service, as Android 10 requires before
 * the projection is taken, and mirrors the screen into a MediaRecorder writing an MP4 to the app's
 * own Movies folder (no storage permission needed). Stopped by WebActivity (the menu item again, or
 * the page closing) or by the system ending the capture, it keeps the video and names it.
 */
public class ScreenRecordService extends Service {

    public static final String EXTRA_RESULT_CODE = "resultCode";
    public static final String EXTRA_DATA = "data";
    private static final String CHANNEL_ID = "screen_record";
    private static final int NOTIFICATION_ID = 1667;

    private MediaRecorder recorder;
    private MediaProjection projection;
    private VirtualDisplay recordDisplay;
    private File video;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "录屏", NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID).setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("正在录屏").setContentText("在游戏菜单再点录屏结束").build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels / 2 * 2;
        int height = metrics.heightPixels / 2 * 2;
        video = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), "youzi_" + System.currentTimeMillis() + ".mp4");
        recorder = new MediaRecorder();
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setVideoSize(width, height);
        recorder.setVideoFrameRate(30);
        recorder.setVideoEncodingBitRate(6 * 1000 * 1000);
        recorder.setOutputFile(video.getPath());
        try {
            recorder.prepare();
        } catch (IOException e) {
            recorder.release();
            recorder = null;
            Util.toast("录屏失败");
            stopSelf();
            return START_NOT_STICKY;
        }
        projection = ((MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE))
                .getMediaProjection(intent.getIntExtra(EXTRA_RESULT_CODE, 0), intent.getParcelableExtra(EXTRA_DATA));
        // Capture ended by the system (or the user through it) ends the recording too.
        projection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                stopSelf();
            }
        }, new Handler(Looper.getMainLooper()));
        recordDisplay = projection.createVirtualDisplay("youzi", width, height, metrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
        recorder.start();
        Util.toast("开始录屏，再点录屏结束");
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (recorder != null) {
            try {
                recorder.stop();
                Util.toast("录屏已保存：" + video.getPath());
            } catch (RuntimeException e) {
                // Stopped before any frame was written: there is no video.
                video.delete();
                Util.toast("录屏失败");
            }
            recorder.release();
            recorder = null;
            recordDisplay.release();
            projection.stop();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
