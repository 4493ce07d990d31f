/*
 * Started service that owns playback. Each request arrives as an intent whose music_action_type
 * extra selects play (1), pause (2) or re-notify (10), and is passed to the MusicPlayerHelper
 * singleton set up in onCreate. When a track finishes, or the notification's close button is
 * pressed, the helper is released and the service stops itself. While a track plays, the service
 * stays in the foreground with a custom notification whose title is rebuilt for each new track.
 */
package com.teltevan.diary.ui.mp3;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.teltevan.diary.R;
import com.teltevan.diary.model.diary.v6.BlockMusicInfo;

public class MusicService extends Service {
    private static final String TAG = "MusicService001";

    private boolean isRelease = false;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        MusicPlayerHelper.getInstance().init(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.shiyi.whisper.notification");
        registerReceiver(notificationBroadcastReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Intents without the action key, including the null intent of a sticky restart, fall
        // through to the default handling. Any intent carrying the key makes the service sticky,
        // whether or not the action is recognised.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null && bundle.containsKey("music_action_type")) {
                int actionType = bundle.getInt("music_action_type");
                switch (actionType) {
                    case 1://播放
                        // The item travels as a Parcelable extra; if the extra is missing, the
                        // result is null.
                        BlockMusicInfo musicInfo = bundle.getParcelable("MUSIC_DATA");
                        doStartPlaying(musicInfo);
                        break;
                    case 2://暂停
                        // Only pauses the player; the service keeps running despite the stopMusic
                        // name on the sending side.
                        doStop();
                        break;
                    case 10://通知所有监听
                        doNotifyAll();
                        break;
                    default:
                        break;
                }
                return START_STICKY;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Each static helper starts the service if needed and delivers one command through
     * onStartCommand.
     */
    public static void startMusic(Context context, BlockMusicInfo musicInfo) {
        Intent intent = new Intent(context, MusicService.class);
        intent.putExtra("music_action_type", 1);
        intent.putExtra("MUSIC_DATA", musicInfo);
        context.startService(intent);
    }

    public static void stopMusic(Context context) {
        Intent intent = new Intent(context, MusicService.class);
        intent.putExtra("music_action_type", 2);
        context.startService(intent);
    }

    public static void notifyAll(Context context) {
        Intent intent = new Intent(context, MusicService.class);
        intent.putExtra("music_action_type", 10);
        context.startService(intent);
    }

    private void doStartPlaying(BlockMusicInfo musicInfo) {
        synchronized (this) {
            MusicPlayerHelper.getInstance().playMusic(musicInfo);
        }
    }

    private void doStop() {
        MusicPlayerHelper.getInstance().pauseMusic();
    }

    private void doNotifyAll() {
        MusicPlayerHelper.getInstance().notifyAllListener();
    }

    /**
     * Called by the helper when a track completes; isRelease stops a second completion from
     * releasing again once the service has torn down.
     */
    public void playCompletion() {
        synchronized (this) {
            if (isRelease) {
                return;
            }
            doReleaseMusic();
        }
    }

    /**
     * Marks the service released, releases the player and stops the service, dropping any
     * exception. The notification close button also reaches this without checking isRelease.
     */
    private void doReleaseMusic() {
        try {
            synchronized (this) {
                isRelease = true;
                MusicPlayerHelper.getInstance().release();
                stopSelf();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the notification receiver, then releases the player again; release tolerates
        // a null player, so a repeat call only re-sends RELEASE to listeners.
        unregisterReceiver(notificationBroadcastReceiver);
        try {
            isRelease = true;
            MusicPlayerHelper.getInstance().release();
        } catch (Exception e) {

        }
    }

    /**
     * The built notification is kept so later tracks update it instead of building a new one;
     * notifyId 1 is the id passed to startForeground.
     */
    private NotificationCompat.Builder mBuilder;
    private Notification.Builder mBuilder25;
    private NotificationManager notificationManager;
    private Notification notification;
    private String channelName = "channel_name_1";
    private int notifyId = 1;

    private NotificationManager getManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * The title is the track name, plus "-" and the author when the author is non-empty: name "A"
     * with author "B" gives "A-B", and with an empty author just "A". The first call builds the
     * notification, later calls refresh it.
     */
    public void createNotification(BlockMusicInfo musicInfo) {
        StringBuilder title = new StringBuilder();
        title.append(musicInfo.getMusicName());
        if (!TextUtils.isEmpty(musicInfo.getMusicAuthor())) {
            title.append("-" + musicInfo.getMusicAuthor());
        }

        if (notification != null) {
            updateNotification(title.toString());
        } else {
            createNotification(title.toString());
        }
    }

    private void createNotification(String title) {
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.music_notification_layout);
        contentView.setTextViewText(R.id.tvTitle, title);

        Intent intent = new Intent();
        intent.setAction("com.shiyi.whisper.notification");
        intent.putExtra("notification_type", 1);
        // Tapping the close view broadcasts notification_type 1 to this service's receiver;
        // request code 1 with FLAG_UPDATE_CURRENT makes every build reuse the same PendingIntent.
        PendingIntent closeIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        contentView.setOnClickPendingIntent(R.id.ivClose, closeIntent);
        /* 兼容Android8.0*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0 and later need a channel; its id is the package name plus "1", and its
            // sound is cleared so every post is silent despite high importance. Creating an
            // existing channel again changes nothing.
            NotificationChannel notificationChannel = new NotificationChannel(getPackageName() + "1", channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setSound(null, null);//设置静音
            getManager().createNotificationChannel(notificationChannel);
            mBuilder = new NotificationCompat.Builder(this, getPackageName() + "1");
            //设置小图标
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
            mBuilder.setOngoing(true);
            mBuilder.setOnlyAlertOnce(true);// 设置通知只提醒一次
            // 设置自定义View
            mBuilder.setCustomContentView(contentView);
            notification = mBuilder.build();
            // Shows the notification and keeps the service in the foreground while music plays.
            startForeground(notifyId, notification);
        } else {/* 兼容Android8.0以下 */
            mBuilder25 = new Notification.Builder(getApplicationContext());
            mBuilder25.setSmallIcon(R.mipmap.ic_launcher);
            mBuilder25.setOngoing(true);
            mBuilder25.setOnlyAlertOnce(true);// 设置通知只提醒一次
            mBuilder25.setContent(contentView);// 设置自定义View
            mBuilder25.setFullScreenIntent(null, true);
            notification = mBuilder25.build();
            startForeground(notifyId, notification);

        }
    }

    private void updateNotification(String title) {
        // Reuses the RemoteViews held by the existing notification, changes the title and close
        // action, and posts it again under the same id through startForeground.
        RemoteViews contentView = notification.contentView;
        contentView.setTextViewText(R.id.tvTitle, title);

        Intent intent = new Intent();
        intent.setAction("com.shiyi.whisper.notification");
        intent.putExtra("notification_type", 1);
        PendingIntent closeIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        contentView.setOnClickPendingIntent(R.id.ivClose, closeIntent);
        startForeground(notifyId, notification);
    }

    BroadcastReceiver notificationBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a broadcast whose action contains the notification action string and whose type
            // is 1 ends playback, releasing the player and stopping the service.
            if (intent == null || !intent.getAction().contains("com.shiyi.whisper.notification")) {
                return;
            }
            Bundle bundle = intent.getExtras();
            if (bundle == null || !bundle.containsKey("notification_type")) {
                return;
            }
            int type = bundle.getInt("notification_type");
            if (type == 1) {
                doReleaseMusic();
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
