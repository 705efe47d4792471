/*
 * Turns each incoming Firebase data message into a system notification. onMessageReceived copies
 * the "Snumber", "message" and "header" data fields into instance fields. showNotification then
 * packs them as extras into an intent for notification_activity and posts a notification whose
 * text is the message field. Tapping the notification opens that activity with those extras.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.google.firebase.messaging.RemoteMessage;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
    String lower;
    String msg;
    String upper;

    public FirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // A missing data key leaves the matching field null, and the extra built from it is then
        // null as well.
        this.lower = message.getData().get("Snumber");
        this.msg = message.getData().get("message");
        this.upper = message.getData().get("header");
        this.showNotification(message.getData().get("message"));
    }

    private void showNotification(String text) {
        Intent intent = new Intent(this, notification_activity.class);
        TaskStackBuilder.create(this);
        intent.putExtra("message", this.msg);
        intent.putExtra("header", this.upper);
        intent.putExtra("Snumber", this.lower);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // Request code 0 and the flag are fixed, so each new notification's pending intent
        // replaces the previous one's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The vibration pattern alternates wait and vibrate periods of one second each, starting
        // with a wait.
        NotificationCompat.Builder builder = (new NotificationCompat.Builder(this)).setAutoCancel(true).setContentTitle("Example School").setContentText(text).setSmallIcon(R.drawable.logopng).setVibrate(new long[]{1000L, 1000L, 1000L, 1000L, 1000L}).setLights(Color.RED, 3000, 3000).setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 means each new message replaces the notification already shown instead of
        // adding another.
        notificationManager.notify(0, builder.build());
    }

    void add(int g)
    {

    }
}
