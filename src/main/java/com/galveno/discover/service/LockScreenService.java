package com.galveno.discover.service;

import android.app.KeyguardManager;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import com.galveno.discover.data.source.LockScreenDataSource;
import com.galveno.discover.lock.LockScreenActivity;
import com.galveno.discover.provider.DiscoverContract;
import com.galveno.discover.third_party.NotiManagerWrapper;

import dagger.android.DaggerService;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Foreground service that brings up the lock screen each time the screen goes off, unless a call
 * is going on or DiscoverProvider says the lock screen is not due (a lock-off deadline is running
 * or the lock screen is already up). Started by LockScreen.active(), stopped by deactivate().
 */
public class LockScreenService extends DaggerService {

    @Inject
    NotiManagerWrapper notiManagerWrapper;
    @Inject
    TelephonyManager telephonyManager;
    @Inject
    KeyguardManager keyguardManager;

    private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && Intent.ACTION_SCREEN_OFF.equals(intent.getAction())
                    && telephonyManager.getCallState() == TelephonyManager.CALL_STATE_IDLE
                    && isLockScreenDue()) {
                LockScreenActivity.startActivity(LockScreenService.this, false);
            }
        }
    };

    /**
     * On API 26+ the service is started as a foreground service, and onCreate then posts its
     * notification with startForeground.
     */
    public static void startService(Context context) {
        ContextCompat.startForegroundService(context, new Intent(context, LockScreenService.class));
    }

    @Override
    public void onCreate() {
        // super.onCreate() injects the fields.
        super.onCreate();
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        notiManagerWrapper.getNotification(new LockScreenDataSource.Callback<Notification>() {
            @Override
            public void onDataLoaded(Notification notification) {
                startForeground(NotiManagerWrapper.NOTI_ID, notification);
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOffReceiver);
        stopForeground(true);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Asks DiscoverProvider, which answers 1 when no lock-off deadline is running (or it has just
     * passed) and the lock screen is not already shown.
     */
    private boolean isLockScreenDue() {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(DiscoverContract.LCOK_SCREEN_PATH_URI, null, null, null, null);
            return cursor != null && cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex("result")) == 1;
        } catch (Exception e) {
            Timber.e(e);
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
