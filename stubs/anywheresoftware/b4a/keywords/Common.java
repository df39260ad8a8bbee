// Stand-in for the Basic4Android runtime's Common keywords that this app calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static float Density = 1;
	public static final Object Null = null;
	public static final B4AApplication Application = new B4AApplication();
	public static final Colors Colors = new Colors();
	public static final DateTime DateTime = new DateTime();
	public static final File File = new File();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	public static void LogImpl(String logId, String message, int color) {
		Log.i("B4A", message);
	}

	public static Exception LastException(BA ba) {
		return ba.sharedProcessBA.lastException;
	}

	public static Object Sender(BA ba) {
		return ba.sharedProcessBA.sender;
	}

	/** Suspends the sub until the event is raised on this BA by the sender (any sender when null). */
	public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object senderFilter) {
		BA.waiting.add(new Object[] {ba, event.toLowerCase(BA.cul), sub, senderFilter});
	}

	/** Raises, after the current event, the event that the sub's caller waits for, with the value. */
	public static void ReturnFromResumableSub(final BA.ResumableSub sub, final Object value) {
		BA.handler.post(new Runnable() {
			public void run() {
				for (Object[] w : BA.waiting)
					if (w[3] instanceof ResumableSubWrapper && ((ResumableSubWrapper) w[3]).getObject() == sub) {
						((BA) w[0]).raiseEvent2(sub, true, (String) w[1], false, value);
						return;
					}
			}
		});
	}

	public static void Sleep(final BA ba, final BA.ResumableSub sub, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				BA.resume(sub, ba, null);
			}
		}, milliseconds);
	}

	private static Intent intent(BA ba, Object component) {
		return component instanceof Intent ? (Intent) component : new Intent(ba.context, (Class<?>) component);
	}

	public static void StartActivity(BA ba, Object component) {
		Intent i = intent(ba, component);
		if (!(ba.context instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(i);
	}

	public static void StartService(BA ba, Object component) {
		ba.context.startService(intent(ba, component));
	}

	/** Starts the service if needed; the sub runs once the service has handled that start. */
	public static void CallSubDelayed(BA ba, Object component, String sub) {
		ServiceHelper.StarterHelper.delayedSubs.add(new String[] {((Class<?>) component).getName(), sub});
		StartService(ba, component);
	}

	public static int DipToCurrent(int dip) {
		return Math.round(dip * Density);
	}

	private static int size(BA ba, boolean width) {
		if (ba.vg != null && ba.vg.getLayoutParams() != null)
			return width ? ba.vg.getLayoutParams().width : ba.vg.getLayoutParams().height;
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		return width ? dm.widthPixels : dm.heightPixels;
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (size(ba, true) * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (size(ba, false) * percent / 100);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	public static Map createMap(Object[] keysAndValues) {
		Map m = new Map();
		m.Initialize();
		for (int i = 0; i < keysAndValues.length; i += 2)
			m.Put(keysAndValues[i], keysAndValues[i + 1]);
		return m;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** This app never shows a progress dialog, so there is none to hide. */
	public static void ProgressDialogHide() {
	}

	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
