// Stand-in for the Basic4Android runtime's ServiceHelper. This app has no starter service to wait
// for, so every start goes straight on.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public ServiceHelper(Service service) {
	}

	public static void init() {
	}

	/** Automatic foreground mode is not used: the service is never put in the foreground. */
	public void StopAutomaticForeground() {
	}

	public static class StarterHelper {
		/** CallSubDelayed calls waiting for their service to start: {service class, sub}. */
		public static final ArrayList<String[]> delayedSubs = new ArrayList<String[]>();

		public static boolean startFromServiceCreate(BA ba, boolean always) {
			return true;
		}

		public static boolean startFromActivity(Activity activity, BA ba, Runnable waitForLayout, boolean always) {
			return true;
		}

		/** Handles the start, then runs the subs that CallSubDelayed queued for this service. */
		public static boolean onStartCommand(BA ba, Runnable handleStart) {
			handleStart.run();
			for (String[] call : new ArrayList<String[]>(delayedSubs))
				if (call[0].equals(ba.className)) {
					delayedSubs.remove(call);
					ba.raiseEvent(null, call[1]);
				}
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			BA.handler.post(r);
		}

		public static void removeWaitForLayout() {
		}

		/** The intent a receiver passed on travels as an extra; the service handles that one. */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
			Intent inner = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
			return (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), inner != null ? inner : intent);
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> cls) {
			context.startService(intent);
		}
	}
}
