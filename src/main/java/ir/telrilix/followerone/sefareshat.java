package ir.telrilix.followerone;

import android.app.Activity;

/** The orders screen that menu opens. */
public class sefareshat extends Activity {
	/**
	 * The class object, the form the start calls take as their target.
	 */
	public static Class<?> getObject() {
		return sefareshat.class;
	}
}
