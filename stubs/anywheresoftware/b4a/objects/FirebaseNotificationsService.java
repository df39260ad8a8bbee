// Stand-in for Firebase Cloud Messaging (a server) and its Basic4Android wrapper. The app's
// subscriptions are kept here; send() plays the server: a message to a subscribed topic starts
// the app's messaging service with the data, and HandleIntent raises "<event>_messagearrived".
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashSet;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class FirebaseNotificationsService {
	static final String ACTION = "com.google.firebase.MESSAGING_EVENT";
	public static final HashSet<String> topics = new HashSet<String>();
	static String service;

	/** The server side: delivers the data to the app when it subscribed to the topic. */
	public static boolean send(Context context, String topic, java.util.Map<String, String> data) {
		if (!topics.contains(topic))
			return false;
		Intent i = new Intent(ACTION).setClassName(context, service).putExtra("from", "/topics/" + topic);
		for (java.util.Map.Entry<String, String> e : data.entrySet())
			i.putExtra(e.getKey(), e.getValue());
		context.startService(i);
		return true;
	}

	public static class FirebaseMessageWrapper {
		private BA ba;
		private String event;

		public void Initialize(BA ba, String eventName) {
			this.ba = ba;
			this.event = eventName.toLowerCase(BA.cul);
			service = ba.className;
		}

		public void SubscribeToTopic(String topic) {
			// Kept only in this process, so a restart drops it, unlike Firebase, which keeps topic
			// subscriptions on its server.
			topics.add(topic);
		}

		public boolean HandleIntent(Intent intent) {
			if (intent == null || !ACTION.equals(intent.getAction()))
				return false;
			Bundle extras = intent.getExtras();
			java.util.Map<Object, Object> data = new LinkedHashMap<Object, Object>();
			for (String key : extras.keySet())
				if (!key.equals("from"))
					data.put(key, extras.getString(key));
			ba.raiseEvent(this, event + "_messagearrived", AbsObjectWrapper.ConvertToWrapper(new RemoteMessageWrapper(), data));
			return true;
		}
	}

	public static class RemoteMessageWrapper extends AbsObjectWrapper<java.util.Map<Object, Object>> {
		public Map GetData() {
			return (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), getObject());
		}
	}
}
