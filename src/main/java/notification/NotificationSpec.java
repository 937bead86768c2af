package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;

/**
 * The notification settings a MultiTaskHolder (kind 1) copies into a platform Notification.Builder:
 * the state androidx.core keeps in NotificationCompat.Builder, whose fields are package-private.
 * Defaults follow that builder: shown with its time, posted now, no actions or people.
 */
public final class NotificationSpec {
    public final Context context;
    public String channelId;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int number;
    public IconCompat largeIcon;
    public int priority;
    public final ArrayList<NotificationCompat.Action> actions = new ArrayList<>();
    public final ArrayList<NotificationCompat.Action> invisibleActions = new ArrayList<>();
    public Bundle extras;
    public boolean showWhen = true;
    public boolean localOnly;
    public String group;
    public boolean groupSummary;
    public int color;
    public int visibility;
    public ArrayList<String> people = new ArrayList<>();
    public ArrayList persons = new ArrayList();
    public int groupAlertBehavior;
    public boolean allowSystemActions = true;

    public NotificationSpec(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        this.notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = -1;
    }
}
