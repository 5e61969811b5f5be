/*
 * Turns incoming Firebase Cloud Messaging messages into a system notification that opens
 * HomeActivity, and announces token changes inside the app. onMessageReceived hands a message to
 * sendNotification only when its data payload is non-empty, contains a "type" key and a
 * notification part is present. sendNotification renders the body as HTML and posts it under one
 * fixed id. onNewToken sends a local broadcast so that components registered for that action can
 * react.
 */
package com.zalbevik.app.fms;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zalbevik.app.R;
import com.zalbevik.app.activity.HomeActivity;
import com.zalbevik.app.utils.AppConstants;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Reassigned from the service context at the start of each callback, before it is used.
     */
    LocalBroadcastManager localBroadcastManager;

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // A message with only a notification part, or with data lacking "type", is dropped here
        // and posts nothing.
        if (remoteMessage.getData().size() > 0) {
            if (remoteMessage.getData().containsKey("type")) {
                Intent localIntent = new Intent();
                if (remoteMessage.getNotification() != null) {
                    sendNotification(localIntent, remoteMessage.getNotification().getTitle(),
                            remoteMessage.getNotification().getBody());
                }
            }
        }
    }

    public void sendNotification(Intent localIntent, String messageTitle, String messageText) {
        Context appContext = getApplicationContext();
        // CLEAR_TOP, together with the launcher category and MAIN action, removes the activities
        // above an existing HomeActivity in the task instead of stacking another copy on top.
        Intent intent = new Intent(appContext, HomeActivity.class);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(localIntent);

        Spanned message;
        // A notification without body text shows its title over an empty text.
        if (messageText == null) messageText = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            message = Html.fromHtml(messageText, Html.FROM_HTML_MODE_LEGACY);
        else
            message = Html.fromHtml(messageText);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(appContext);

        // FLAG_IMMUTABLE exists only from API 23. FLAG_UPDATE_CURRENT makes the reused request
        // code carry the newest intent extras.
        PendingIntent contentIntent =
                PendingIntent.getActivity(appContext, AppConstants.FCM_NOTIFICATION_RECIEVED, intent,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT :
                                PendingIntent.FLAG_UPDATE_CURRENT);
        Uri notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // On API 26 and later the channel id from this resource must name a registered channel, or
        // the notification is not shown, and the channel's own settings then override the sound,
        // vibration and priority set here. The vibration pattern alternates off and on in
        // milliseconds: wait 100, vibrate 200, pause 500, vibrate 100, pause 500.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, getString(R.string.default_notification_channel_id))
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle(messageTitle)
                .setContentText(message)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setSound(notificationSoundUri)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(contentIntent)
                .setVibrate(new long[]{100, 200, 500, 100, 500});
        // Because the NOTIFICATION_ID is fixed, each new message replaces the previous
        // notification instead of adding another.
        notificationManager.notify(AppConstants.NOTIFICATION_ID, builder.build());
    }

    @Override
    public void onNewToken(@NonNull String token) {
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        Intent localIntent = new Intent();
        // The broadcast carries only the action and not the new token, so receivers must fetch the
        // token themselves.
        localIntent.setAction(AppConstants.REFRESH_FMS_TOKEN);
        localBroadcastManager.sendBroadcast(localIntent);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
    }
}
