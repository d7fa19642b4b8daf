/*
 * Builds and posts the app's ongoing notification, whose title says whether an insurance record is
 * active. The callback path asks LockScreenRepository for the insurance and picks the title from
 * whether the result is null; the boolean path takes that answer from the caller. Both paths go
 * through the private getNotification(String), which first sets up the notification channel on API
 * 26+ and then builds a non-dismissable notification with a custom layout that opens MainActivity.
 * Every post uses the same id, so each call replaces the notification already shown instead of
 * adding another.
 */
package com.galveno.discover.third_party;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.app.TaskStackBuilder;
import android.widget.RemoteViews;

import com.galveno.discover.R;
import com.galveno.discover.data.Insurance;
import com.galveno.discover.data.source.LockScreenDataSource;
import com.galveno.discover.data.source.LockScreenRepository;
import com.galveno.discover.main.MainActivity;

import javax.inject.Inject;

public class NotiManagerWrapper {

    private static final String NOTI_CHANNEL = "DiscoverChannel";
    private static final String NOTI_CHANNEL_NAME = "Foreground widget";
    /**
     * Serves both as the notification id and as the PendingIntent request code, so a repost
     * replaces the shown notification and updates its intent.
     */
    public static final int NOTI_ID = 22;

    private final LockScreenRepository mRepository;
    private final Context mContext;

    @Inject
    public NotiManagerWrapper(LockScreenRepository repository, Context context) {
        mRepository = repository;
        mContext = context;
    }

    /**
     * The result arrives through the callback once the repository answers. A null insurance gives
     * the inactive title and any non-null one gives the active title.
     */
    public void getNotification(final LockScreenDataSource.Callback<Notification> callback) {
        mRepository.getInsurance(new LockScreenDataSource.Callback<Insurance>() {
            @Override
            public void onDataLoaded(Insurance data) {
                Notification notification;
                if (data == null) {
                    notification = getNotification(mContext.getString(R.string.noti_title_inactive_insurance));
                } else {
                    notification = getNotification(mContext.getString(R.string.noti_title_active_insurance));
                }
                callback.onDataLoaded(notification);
            }
        });
    }

    /**
     * Asynchronous variant: waits for the repository's insurance lookup before posting under
     * NOTI_ID.
     */
    public void notifyNoti() {
        getNotification(new LockScreenDataSource.Callback<Notification>() {
            @Override
            public void onDataLoaded(Notification data) {
                if (data != null) {
                    NotificationManagerCompat.from(mContext).notify(NOTI_ID, data);
                }
            }
        });
    }

    /**
     * Synchronous variant for callers that already know the insurance state, so the repository
     * lookup is skipped.
     */
    public void notifyNoti(boolean hasInsurance) {
        Notification notification;
        if (hasInsurance) {
            notification = getNotification(mContext.getString(R.string.noti_title_active_insurance));
        } else {
            notification = getNotification(mContext.getString(R.string.noti_title_inactive_insurance));
        }
        NotificationManagerCompat.from(mContext).notify(NOTI_ID, notification);
    }

    /**
     * Runs before every notification is built. On API 26+ it deletes any channel whose id equals
     * the package name, then creates the low-importance, badge-free DiscoverChannel channel when
     * the second lookup returns null. Below API 26 it does nothing, because channels do not exist
     * there.
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // getSystemService can return null, so the channel work is skipped in that case.
            NotificationManager notificationManager = mContext.getSystemService(NotificationManager.class);
            if (notificationManager != null) {

                // clear old NotificationChannel.
                NotificationChannel notificationChannel = notificationManager.getNotificationChannel(mContext.getPackageName());
                if (notificationChannel != null) {
                    notificationManager.deleteNotificationChannel(mContext.getPackageName());
                }

                // If no NotificationChannel in notification manager.
                notificationChannel = notificationManager.getNotificationChannel(NOTI_CHANNEL_NAME);
                if (notificationChannel == null) {

                    // clear old NotificationChannel.
                    notificationManager.deleteNotificationChannel(mContext.getPackageName());

                    // create new NotificationChannel.
                    notificationChannel = new NotificationChannel(NOTI_CHANNEL, NOTI_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
                    notificationChannel.setShowBadge(false);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }
        }
    }

    private Notification getNotification(String message) {
        // With FLAG_UPDATE_CURRENT there is a single PendingIntent for request code NOTI_ID, and
        // its extras are replaced by those of the new intent.
        PendingIntent pendingIntent = getStackBuilder().getPendingIntent(NOTI_ID, PendingIntent.FLAG_UPDATE_CURRENT);
        // On API 26+ a notification posted to a channel that does not exist is not shown, so the
        // channel is set up before building.
        createNotificationChannel();

        // The message goes on the custom layout's title view and is also used as the content
        // title. The custom view replaces the standard collapsed layout.
        final RemoteViews notificationTemplate = new RemoteViews(mContext.getPackageName(), R.layout.notification_view);
        notificationTemplate.setTextViewText(R.id.title, message);

        // Targets NOTI_CHANNEL, the id created in createNotificationChannel. setOngoing(true)
        // stops the user from swiping it away, and setAutoCancel(false) keeps it shown after a
        // tap.
        return new NotificationCompat.Builder(mContext, NOTI_CHANNEL)
                .setSmallIcon(R.drawable.ic_status)
                .setContentTitle(message)
                .setAutoCancel(false)
                .setOngoing(true)
                .setContentIntent(pendingIntent)
                .setCustomContentView(notificationTemplate)
                .build();
    }

    private TaskStackBuilder getStackBuilder() {
        Intent resultIntent = new Intent(mContext, MainActivity.class);
        // NEW_TASK allows the activity to be started from a context that is not an activity. The
        // other two flags bring an existing MainActivity forward rather than stacking a new one.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
        stackBuilder.addNextIntent(resultIntent);
        return stackBuilder;
    }
}
