/*
 * Scales the views, centres a notification panel horizontally and puts a button 10 scaled units
 * above the panel's bottom edge. The button's top is computed from the panel's height alone. Half
 * the panel width uses integer division, so a width of 601 halves to 300.
 */
package ir.telrilix.followerone.designerscripts;

public class LS_layout_notif {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues parentLayout, java.util.Map additionalData, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws java.lang.Exception {
	 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
	anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		(views.get("panel_notif2").vw).setLeft((int)(0.5*width - (double)((views.get("panel_notif2").vw).getWidth() / 2)));
		(views.get("button_notif").vw).setTop((int)((views.get("panel_notif2").vw.getHeight()) - 10d*scale - (double)(views.get("button_notif").vw).getHeight()));
		

	}
}
