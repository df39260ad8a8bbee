// Stand-in for the Basic4Android runtime's Typeface keywords. MATERIALICONS is the Material Icons
// font, which the build takes from its package (org.webjars:material-design-icons) into the assets.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.BA;

public class TypefaceWrapper {
	public static Typeface LoadFromAssets(String fileName) {
		return Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
	}

	public static Typeface getMATERIALICONS() {
		return LoadFromAssets("MaterialIcons-Regular.ttf");
	}
}
