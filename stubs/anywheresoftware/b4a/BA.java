// Stand-in for the Basic4Android runtime's BA: a module's event hub. Subs are the module's static
// methods named "_x"; events are raised by name, skipped while paused unless allowed.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Callable;

public class BA {
	public static Context applicationContext;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	/** Resumable subs suspended in WaitFor: {ba, event, sub, sender filter}. */
	public static final ArrayList<Object[]> waiting = new ArrayList<Object[]>();

	public final Context context;
	public final BALayout vg;
	public final String className;
	public Activity activity;
	public Service service;
	public HashMap<String, Method> htSubs;
	public final SharedProcessBA sharedProcessBA;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		public Object sender;
		public Exception lastException;
		boolean paused;
		int running;
	}

	public abstract static class ResumableSub {
		public int state;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface IterableList {
		int getSize();

		Object Get(int index);
	}

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.vg = vg;
		this.className = className;
		if (context instanceof Activity)
			activity = (Activity) context;
		if (processBA == null) {
			applicationContext = context.getApplicationContext();
			sharedProcessBA = new SharedProcessBA();
		} else {
			sharedProcessBA = processBA.sharedProcessBA;
			htSubs = processBA.htSubs;
		}
	}

	/**
	 * Fixed to false in this stub, whereas B4A's runtime reports true when the module runs in its
	 * debugger's shell mode.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String text) {
		Log.i("B4A", text);
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods())
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
	}

	public boolean subExists(String sub) {
		return htSubs.containsKey(sub.toLowerCase(cul));
	}

	public void setActivityPaused(boolean paused) {
		sharedProcessBA.paused = paused;
	}

	/**
	 * Always false here, so no hook is ever run; B4A's runtime instead invokes the module's
	 * matching hook sub when one exists.
	 */
	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	public void setLastException(Exception e) {
		sharedProcessBA.lastException = e;
	}

	/**
	 * Empty in this stub, so activity results reach no one; B4A's runtime passes them on to the
	 * callback of the pending StartActivityForResult call.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEventFromUI(Object sender, String event, Object... params) {
		return raiseEvent(sender, event, params);
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
			final boolean throwErrorIfMissing, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, true, event, throwErrorIfMissing, params);
			}
		});
	}

	/**
	 * Resumes a sub waiting for this event from this sender first; otherwise calls sub "_event". While
	 * paused, only events raised from a running sub, or allowed, get through.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
			Object... params) {
		if (sharedProcessBA.paused && !allowDuringPause && sharedProcessBA.running == 0)
			return null;
		event = event.toLowerCase(cul);
		sharedProcessBA.sender = sender;
		for (Object[] w : waiting) {
			Object filter = w[3] instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) w[3]).getObject() : w[3];
			if (((BA) w[0]).sharedProcessBA == sharedProcessBA && w[1].equals(event) && (filter == null || filter == sender)) {
				waiting.remove(w);
				resume((ResumableSub) w[2], this, params);
				return null;
			}
		}
		Method m = htSubs.get(event);
		if (m == null) {
			if (throwErrorIfMissing)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		sharedProcessBA.running++;
		try {
			return m.invoke(null, params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			sharedProcessBA.running--;
		}
	}

	public static void resume(ResumableSub sub, BA ba, Object[] result) {
		try {
			sub.resume(ba, result);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Runs the callable off the main thread, then raises the event with its result (or errorResult). */
	public static void runAsync(final BA ba, final Object sender, final String event, final Object[] errorResult,
			final Callable<Object[]> callable) {
		new Thread(new Runnable() {
			public void run() {
				Object[] result;
				try {
					result = callable.call();
				} catch (Exception e) {
					ba.setLastException(e);
					result = errorResult;
				}
				ba.raiseEventFromDifferentThread(sender, null, 0, event, false, result);
			}
		}).start();
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static String NumberToString(double d) {
		return d == (long) d ? String.valueOf((long) d) : String.valueOf(d);
	}

	public static int switchObjectToInt(Object o, Object... cases) {
		for (int i = 0; i < cases.length; i++)
			if (cases[i].equals(o))
				return i;
		return -1;
	}
}
