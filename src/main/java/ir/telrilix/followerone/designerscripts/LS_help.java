/*
 * Sets a scale rate of 0.3 and scales every view in the map, then stops, so each view keeps its
 * scaled size and position with nothing moved afterwards.
 */
package ir.telrilix.followerone.designerscripts;

public class LS_help {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues parentLayout, java.util.Map additionalData, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws java.lang.Exception {
	 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
	anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);


	}
}
