// Stand-in for the Basic4Android runtime's Typeface keywords. The runtime's own icon font is not
// shipped here, so MATERIALICONS is the default typeface.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.BA;

public class TypefaceWrapper {
	public static Typeface LoadFromAssets(String fileName) {
		return Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
	}

	public static Typeface getMATERIALICONS() {
		return Typeface.DEFAULT;
	}
}
