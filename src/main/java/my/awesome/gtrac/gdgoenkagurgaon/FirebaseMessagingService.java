package my.awesome.gtrac.gdgoenkagurgaon;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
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
        this.lower = (String)message.getData().get("Snumber");
        this.msg = (String)message.getData().get("message");
        this.upper = (String)message.getData().get("header");
        this.showNotification((String)message.getData().get("message"));
    }

    private void showNotification(String text) {
        Intent intent = new Intent(this, notification_activity.class);
        TaskStackBuilder.create(this);
        intent.putExtra("message", this.msg);
        intent.putExtra("header", this.upper);
        intent.putExtra("Snumber", this.lower);
        // Flag value 4194304 is passed as is to the intent.
        intent.addFlags(4194304);
        // Request code 0 and the flag value are fixed, so each new notification's pending intent
        // replaces the previous one's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 134217728);
        NotificationCompat.Builder builder = (new NotificationCompat.Builder(this)).setAutoCancel(true).setContentTitle("Example School").setContentText(text).setSmallIcon(R.drawable.logopng).setVibrate(new long[]{1000L, 1000L, 1000L, 1000L, 1000L}).setLights(-65536, 3000, 3000).setSound(RingtoneManager.getDefaultUri(2)).setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager)this.getSystemService("notification");
        // The fixed id 0 means every message replaces the shown notification instead of stacking.
        notificationManager.notify(0, builder.build());
    }

    void add(int g)
    {

    }
}
