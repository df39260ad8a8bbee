package ir.telrilix.followerone;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

/**
 * The launcher. It sets up the process globals of every module once per process, has
 * firebasemessaging subscribe to its topics, opens menu and closes itself.
 */
public class main extends Activity {
	public static BA processBA;
	static boolean processGlobalsRun;
	public static boolean _loaded_ads = false;
	/** Ads, each a String[7]: [0] info, [1] image URL, [2] button text, [3] package or URL, [4] "market" or "link", [5] id for ad.txt, [6] title. */
	public static List _list_ad = null;
	/** The update dialog: [0] title, [1] text, [2] button text, [3] store package, [4] "1" forced or "0". */
	public static String[] _array_update;
	/** Notices, each a String[] with [1] title and [2] text. */
	public static List _list = null;
	public static boolean _shownotif = false;
	public static boolean _showupdate = false;

	public static Class<?> getObject() {
		return main.class;
	}

	/**
	 * Runs once per process. The flag is set before the calls, so if one throws, later calls
	 * return without retrying.
	 */
	public static void initializeProcessGlobals() {
		if (processGlobalsRun)
			return;
		processGlobalsRun = true;
		try {
			// Order: main, then menu, then firebasemessaging.
			main._process_globals();
			menu._process_globals();
			firebasemessaging._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first main in a process creates the BA; later ones reuse it.
		if (processBA == null)
			processBA = new BA(this.getApplicationContext(), null, null, "ir.telrilix.followerone", "ir.telrilix.followerone.main");
		initializeProcessGlobals();
		// Queued, not run now, so the subscription happens after onCreate returns.
		Common.CallSubDelayed(processBA, firebasemessaging.getObject(), "SubscribeToTopics");
		Common.StartActivity(processBA, menu.getObject());
		// Finishing main keeps it off the back stack, so back from menu does not return here.
		finish();
	}

	public static String _process_globals() throws Exception {
		_loaded_ads = false;
		_list_ad = new List();
		_list_ad.Initialize();
		// Five slots as documented on the field. [4] is "0", so the update is not forced by
		// default.
		_array_update = new String[] {"", "", "", "", "0"};
		_list = new List();
		_list.Initialize();
		_shownotif = false;
		_showupdate = false;
		return "";
	}
}
