package ir.telrilix.followerone;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service that menu starts when it opens. */
public class connectivityreceiver extends Service {
	/**
	 * The class object, the form the start calls take as their target.
	 */
	public static Class<?> getObject() {
		return connectivityreceiver.class;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
