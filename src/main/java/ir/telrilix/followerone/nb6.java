/*
 * Wraps a Notification.Builder for B4A callers. _initialize must run first: it keeps the BA and
 * creates the channel and the builder that every other method writes into. The setters change that
 * one builder in place; some return this for chaining, the others an empty string. _build adds the
 * title, the text and the tap intent last, then builds the notification and wraps it in a
 * NotificationWrapper.
 */
package ir.telrilix.followerone;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;

import java.util.Arrays;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/** Notification builder on a channel of the given importance ("MIN", "LOW", "DEFAULT" or "HIGH"). */
public class nb6 {
	private BA ba;
	private Notification.Builder nb;

	/**
	 * indexOf gives 0 to 3 for the four names, so the channel importance is 1 to 4,
	 * NotificationManager's IMPORTANCE_MIN to IMPORTANCE_HIGH. An unknown name gives -1 + 1 = 0,
	 * IMPORTANCE_NONE.
	 */
	public nb6 _initialize(BA ba, String channelId, String channelName, String importance) throws Exception {
		this.ba = ba;
		((NotificationManager) ba.context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
				new NotificationChannel(channelId, channelName, Arrays.asList("MIN", "LOW", "DEFAULT", "HIGH").indexOf(importance) + 1));
		nb = new Notification.Builder(ba.context, channelId);
		return this;
	}

	public nb6 _autocancel(boolean autoCancel) throws Exception {
		nb.setAutoCancel(autoCancel);
		return this;
	}

	public nb6 _smallicon(CanvasWrapper.BitmapWrapper icon) throws Exception {
		nb.setSmallIcon(Icon.createWithBitmap(icon.getObject()));
		return this;
	}

	/** "NONE", "SMALL" or "LARGE". */
	public nb6 _badgeicontype(String type) throws Exception {
		// indexOf maps NONE, SMALL and LARGE to 0, 1 and 2, the values of Notification's
		// BADGE_ICON_ constants. Any other string gives -1.
		nb.setBadgeIconType(Arrays.asList("NONE", "SMALL", "LARGE").indexOf(type));
		return this;
	}

	public String _subtext(CharSequence text) throws Exception {
		nb.setSubText(text);
		return "";
	}

	public String _largeicon(CanvasWrapper.BitmapWrapper bitmap) throws Exception {
		nb.setLargeIcon(bitmap.getObject());
		return "";
	}

	public String _color(int color) throws Exception {
		nb.setColor(color);
		return "";
	}

	public String _number(int number) throws Exception {
		nb.setNumber(number);
		return "";
	}

	public String _showwhen(long time) throws Exception {
		// time is in milliseconds since the epoch, as setWhen expects.
		nb.setShowWhen(true).setWhen(time);
		return "";
	}

	/** A button that starts the target service with the action as the intent's action. */
	public String _addbuttonaction(CanvasWrapper.BitmapWrapper icon, Object title, Object target, String action) throws Exception {
		Intent i = new Intent(ba.context, (Class<?>) target).setAction(action);
		// PendingIntents are matched on action and target, not extras, so each distinct action
		// gets its own intent. FLAG_UPDATE_CURRENT refreshes an existing one for the same action.
		PendingIntent pi = PendingIntent.getService(ba.context, 0, i, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		nb.addAction(new Notification.Action.Builder(Icon.createWithBitmap(icon.getObject()), BA.ObjectToCharSequence(title), pi).build());
		return "";
	}

	/** A tap opens the target, an activity or a service, with the tag as the extra "Notification_Tag". */
	public NotificationWrapper _build(CharSequence title, CharSequence text, Object tag, Object target) throws Exception {
		Class<?> cls = (Class<?>) target;
		Intent i = new Intent(ba.context, cls).putExtra("Notification_Tag", BA.ObjectToString(tag));
		int flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
		// An Activity target needs getActivity plus FLAG_ACTIVITY_NEW_TASK, because it is started
		// from outside an activity; any other class goes through getService. With request code 0
		// and the tag only in an extra, notifications for the same target share one PendingIntent,
		// and the latest build sets its tag.
		PendingIntent pi = Activity.class.isAssignableFrom(cls)
				? PendingIntent.getActivity(ba.context, 0, i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), flags)
				: PendingIntent.getService(ba.context, 0, i, flags);
		nb.setContentTitle(title).setContentText(text).setContentIntent(pi);
		return (NotificationWrapper) AbsObjectWrapper.ConvertToWrapper(new NotificationWrapper(), nb.build());
	}
}
