package ir.telrilix.followerone;

import android.app.Activity;

/** The offers screen that menu opens in Bazaar builds. */
public class offer extends Activity {
	/**
	 * The class object, the form the start calls take as their target.
	 */
	public static Class<?> getObject() {
		return offer.class;
	}
}
