package ir.telrilix.followerone;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.phone.Phone;

/**
 * Started by the buttons of firebasemessaging's notifications with the action "<id>---close",
 * "<id>---link---<url>" or "<id>---<custom>". Every action dismisses notification <id>; "link"
 * also opens <url> in the browser.
 */
public class myservice extends Service {
	public static Class<?> getObject() {
		return myservice.class;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String action = intent == null ? null : intent.getAction();
		// Actions without "---", and null intents, only stop the service.
		if (action != null && action.contains("---")) {
			// The limit of 3 keeps any "---" inside the URL: "7---link---a---b" gives
			// {"7","link","a---b"}.
			String[] parts = action.split("---", 3);
			((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(Integer.parseInt(parts[0]));
			if (parts.length == 3 && parts[1].equals("link"))
				startActivity(new Phone.PhoneIntents().OpenBrowser(parts[2]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
		// Stops only if no later start has arrived. Not sticky, so the system does not restart it
		// after a kill.
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
