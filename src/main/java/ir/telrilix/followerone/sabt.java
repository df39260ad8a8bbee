/*
 * Builds the order screen by hand. A BALayout becomes the content view, a BA bound to this
 * activity gets sabt's subs, and the "sabt" layout file is loaded into the activity.
 */
package ir.telrilix.followerone;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

/** The order screen, opened for the row that menu stored in menu._array_params. */
public class sabt extends Activity {
	public static Class<?> getObject() {
		return sabt.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BALayout layout = new BALayout(this);
		setContentView(layout);
		BA ba = new BA(this, layout, null, "ir.telrilix.followerone", "ir.telrilix.followerone.sabt");
		ba.loadHtSubs(sabt.class);
		// LoadLayout's checked exception is rethrown unchecked, since onCreate cannot declare it.
		try {
			new ActivityWrapper(ba, "activity").LoadLayout("sabt", ba);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
