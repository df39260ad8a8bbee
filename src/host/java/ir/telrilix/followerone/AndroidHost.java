package ir.telrilix.followerone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.ServiceHelper;
import server.AppServer;

/**
 * The device the app runs on, with Robolectric as its host. It starts the app as Android would and
 * hands each activity and service that the app starts to Robolectric; intents for other apps (the
 * browser, a store) are kept in outside.
 */
public class AndroidHost {
	/**
	 * The application Robolectric created for this test; the shadows below read and change its
	 * package manager and started intents.
	 */
	public final Application app = RuntimeEnvironment.getApplication();
	/**
	 * In the order they were created, so the last entry is the screen opened most recently.
	 */
	public final ArrayList<Activity> activities = new ArrayList<Activity>();
	/**
	 * One controller per service class name, so a second start runs onStartCommand on the same
	 * instance instead of creating another.
	 */
	public final HashMap<String, ServiceController<?>> services = new HashMap<String, ServiceController<?>>();
	/**
	 * Started intents with no component, such as browser or store links; tests read the last one.
	 */
	public final ArrayList<Intent> outside = new ArrayList<Intent>();

	/** A new process (the static state of the app and its runtime as a fresh process has it), the server up. */
	public AndroidHost() throws Exception {
		AppServer.start();
		// Statics outlive a test in the same JVM. Without these resets, menu.isFirst and the
		// process globals would carry over from the previous test.
		main.processBA = null;
		// Lets initializeProcessGlobals run again in this process.
		main.processGlobalsRun = false;
		menu.processBA = null;
		menu.mostCurrent = null;
		menu.previousOne = null;
		menu.isFirst = true;
		firebasemessaging.processBA = null;
		BA.waiting.clear();
		ServiceHelper.StarterHelper.delayedSubs.clear();
		FirebaseNotificationsService.topics.clear();
		// The device plays any sound.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
	}

	/** Installs the build's version name and taps the launcher icon. */
	public AndroidHost launch(String versionName) throws Exception {
		// Null keeps the version name the package already has.
		if (versionName != null)
			shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
		app.startActivity(new Intent(app, main.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		// The result is not checked, so a launch that times out still returns. Callers then see
		// menuLoaded false.
		runUntil(20000, AndroidHost::menuLoaded);
		return this;
	}

	/** menu is up and its services request has been answered. */
	public static boolean menuLoaded() {
		// mostCurrent is checked before its label is dereferenced, so this is safe to poll while
		// menu is still starting.
		return menu.afterFirstLayout && menu.mostCurrent != null && menu.mostCurrent._lbl_load2.IsInitialized()
				&& menu._volley_req_update.equals("empty");
	}

	/** Runs the main looper and hands on what the app starts, until done holds or the time is up. */
	public boolean runUntil(long millis, BooleanSupplier done) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			// Each pass moves the paused looper clock 50 ms and sleeps 10 ms of real time, which
			// lets background threads such as server replies get through. The deadline is
			// wall-clock time, so the looper clock runs ahead of it.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			handOn();
			// Checked after handOn, so anything started in this pass already exists when done is
			// evaluated.
			if (done.getAsBoolean())
				return true;
			Thread.sleep(10);
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	private void handOn() throws Exception {
		// Keeps going until a pass finds nothing, because creating an activity or starting a
		// service can start further ones.
		for (boolean more = true; more;) {
			more = false;
			for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; more = true)
				if (i.getComponent() == null)
					outside.add(i);
				else
					activities.add(Robolectric.buildActivity((Class<Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get());
			for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; more = true) {
				String name = i.getComponent().getClassName();
				if (!services.containsKey(name))
					services.put(name, Robolectric.buildService((Class<Service>) Class.forName(name), i).create());
				// Every start gets startId 1 and flags 0.
				services.get(name).withIntent(i).startCommand(0, 1);
			}
		}
	}

	private static ViewGroup list() {
		// The rows are the children of the recycler view's first child.
		return (ViewGroup) ((ViewGroup) menu.mostCurrent._recyclerview.getObject()).getChildAt(0);
	}

	/** Row i's holder in menu's list. */
	public static ViewGroup row(int i) {
		return (ViewGroup) list().getChildAt(i);
	}

	/** Row i's panel1, as item_service lays it out. */
	public static ViewGroup panel1(int i) {
		// The row's first child wraps panel1.
		return (ViewGroup) ((ViewGroup) row(i).getChildAt(0)).getChildAt(0);
	}

	/** Each row of menu's list as {title, price}. */
	public static ArrayList<String[]> rows() {
		ArrayList<String[]> rows = new ArrayList<String[]>();
		for (int i = 0; i < list().getChildCount(); i++)
			rows.add(new String[] {text(panel1(i).getChildAt(0)), text(panel1(i).getChildAt(2))});
		return rows;
	}

	private static String text(View v) {
		return ((TextView) v).getText().toString();
	}
}
