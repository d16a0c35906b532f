/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications that open the app.
 * onMessageReceived takes title and body from the notification payload when it has a body, and
 * otherwise from two decoded keys of the data map. Both paths end in showNotification, which wraps
 * the launch intent and posts on a channel named after the package.
 */
package com.evvelio.wjbet.web;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evvelio.jili277.R;

import util.StringHelper;

import kotlin.Unit;

@StabilityInferred(parameters = 0)
public final class FcmMessageService extends FirebaseMessagingService {
    /**
     * Fixed per service instance and reused as the PendingIntent request code.
     */
    public final int requestCode = hashCode();

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        StringHelper.decode(new byte[]{}, new byte[]{});

        RemoteMessage.Notification payload = remoteMessage.getNotification();

        // Stays null unless the payload path shows a notification, so a payload with a null body
        // also falls back to the data map.
        Object message = null;
        if (payload != null) {
            String body = payload.getBody();
            if (body != null) {
                StringHelper.checkValueNotNull(getApplicationContext(), StringHelper.decode(new byte[]{}, new byte[]{}));

                // The title comes from a fresh getNotification call and may be null.
                RemoteMessage.Notification refreshedPayload = remoteMessage.getNotification();

                String title = refreshedPayload != null ? refreshedPayload.getTitle() : null;
                showNotification(title, body);

                message = Unit.INSTANCE;
            }
        }
        // No notification payload was shown, so read the texts from the message data
        if (message == null) {
            StringHelper.checkValueNotNull(getApplicationContext(), StringHelper.decode(new byte[]{}, new byte[]{}));

            // Each lookup returns null when its key is absent, so title or text can be null here.
            showNotification(remoteMessage.getData().get(StringHelper.decode(new byte[]{}, new byte[]{})), remoteMessage.getData().get(StringHelper.decode(new byte[]{}, new byte[]{})));
        }
    }

    @Override
    public final void onNewToken(String token) {
        StringHelper.checkParameterNotNull(token, StringHelper.decode(new byte[]{}, new byte[]{}));
    }

    public final void showNotification(String title, String text) {
        // The package name is the channel id, the same one created below.
        String channelId = getPackageName();
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId).setTicker(title).setSmallIcon(R.mipmap.logo).setContentTitle(title).setContentText(text).setAutoCancel(true).setSound(defaultSoundUri);

        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launchIntent != null) {
            launchIntent.putExtra(StringHelper.decode(new byte[]{}, new byte[]{}), StringHelper.decode(new byte[]{}, new byte[]{}));
        } else {
            launchIntent = null;
        }

        // FLAG_IMMUTABLE keeps the wrapped intent fixed, and Android 12 and later require a
        // mutability flag here.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, launchIntent, PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(pendingIntent);

        StringHelper.checkValueNotNull(notificationBuilder, StringHelper.decode(new byte[]{}, new byte[]{}));

        Object systemService = getSystemService(StringHelper.decode(new byte[]{}, new byte[]{}));
        StringHelper.checkNotNull(systemService, StringHelper.decode(new byte[]{}, new byte[]{}));
        NotificationManager notificationManager = (NotificationManager) systemService;
        // Channels exist only from Android 8.0, and creating one with an existing id adds no
        // second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, StringHelper.decode(new byte[]{}, new byte[]{}), NotificationManager.IMPORTANCE_DEFAULT));
        }

        // With a fixed id, each new notification replaces the one posted before.
        notificationManager.notify(8854, notificationBuilder.build());
    }
}
