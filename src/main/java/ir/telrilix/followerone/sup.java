package ir.telrilix.followerone;

import android.app.Activity;

/** The support screen that menu opens. */
public class sup extends Activity {
	/**
	 * The class object, the form the start calls take as their target.
	 */
	public static Class<?> getObject() {
		return sup.class;
	}
}
