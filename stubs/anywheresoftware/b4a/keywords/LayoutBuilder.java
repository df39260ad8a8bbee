// Stand-in for the Basic4Android runtime's LayoutBuilder: loads res/layout/<name>.xml into a panel,
// binds each view tagged with a name to the module's field "_name" and its click to sub
// "<name>_click", then runs the layout's designer script with the panel's size.
package anywheresoftware.b4a.keywords;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	private static double scaleRate;
	private static int width, height;
	private static float density;

	public static class ViewWrapperAndAnchor {
		public final ConcreteViewWrapper vw = new ConcreteViewWrapper();
	}

	/**
	 * Inflates Android layout XML from res/layout through LayoutInflater, whereas Basic4Android
	 * reads its own .bal layout files from the assets.
	 */
	public static void loadLayout(String name, BA ba, ViewGroup panel) throws Exception {
		int first = panel.getChildCount();
		LayoutInflater.from(panel.getContext())
				.inflate(ba.context.getResources().getIdentifier(name, "layout", ba.context.getPackageName()), panel, true);
		Map<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		for (int i = first; i < panel.getChildCount(); i++)
			bind(panel.getChildAt(i), ba, views);
		ViewGroup.LayoutParams lp = panel.getLayoutParams();
		width = lp != null && lp.width > 0 ? lp.width : panel.getResources().getDisplayMetrics().widthPixels;
		height = lp != null && lp.height > 0 ? lp.height : panel.getResources().getDisplayMetrics().heightPixels;
		density = panel.getResources().getDisplayMetrics().density;
		Class.forName(ba.className.substring(0, ba.className.lastIndexOf('.')) + ".designerscripts.LS_" + name)
				.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class,
						float.class)
				.invoke(null, ba, panel, null, null, views, width, height, density);
	}

	@SuppressWarnings("unchecked")
	private static void bind(final View v, final BA ba, Map<String, ViewWrapperAndAnchor> views) throws Exception {
		if (v.getTag() instanceof String) {
			final String name = ((String) v.getTag()).toLowerCase(BA.cul);
			ViewWrapperAndAnchor va = new ViewWrapperAndAnchor();
			va.vw.setObject(v);
			views.put(name, va);
			Object module = ba.activity != null ? ba.activity : ba.service;
			Field f = null;
			try {
				f = Class.forName(ba.className).getField("_" + name);
			} catch (NoSuchFieldException e) {
			}
			final AbsObjectWrapper<View> wrapper = f == null ? va.vw : (AbsObjectWrapper<View>) f.getType().newInstance();
			if (f != null) {
				wrapper.setObject(v);
				f.set(Modifier.isStatic(f.getModifiers()) ? null : module, wrapper);
			}
			if (ba.subExists(name + "_click"))
				ViewWrapper.setClick(v, ba, name, wrapper);
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				bind(((ViewGroup) v).getChildAt(i), ba, views);
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales each view's left, top, width and height by the AutoScale factor of the loading panel's size. */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		// Only position and size change here, whereas Basic4Android's AutoScale also scales each
		// view's text size. With rate 0.3, width 1080, height 1920 and density 3: f = 1 + 0.3 ×
		// (3000 / 2250 − 1) = 1.1.
		double f = 1 + scaleRate * ((width + height) / (750 * density) - 1);
		for (ViewWrapperAndAnchor va : views.values()) {
			ConcreteViewWrapper v = va.vw;
			v.setLeft((int) (v.getLeft() * f));
			v.setTop((int) (v.getTop() * f));
			v.setWidth((int) (v.getWidth() * f));
			v.setHeight((int) (v.getHeight() * f));
		}
	}
}
