/*
 * Scales the views, centres an update panel both ways and puts a button 10 scaled units above the
 * panel's height. Half sizes use integer division before subtraction: with height 2000 and a panel
 * height of 501, the top becomes 1000-250 = 750.
 */
package ir.telrilix.followerone.designerscripts;

public class LS_layout_update {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues parentLayout, java.util.Map additionalData, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws java.lang.Exception {
	 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
	anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		(views.get("panel_update2").vw).setTop((int)(0.5*height - (double)((views.get("panel_update2").vw).getHeight() / 2)));
		(views.get("panel_update2").vw).setLeft((int)(0.5*width - (double)((views.get("panel_update2").vw).getWidth() / 2)));
		(views.get("button_update").vw).setTop((int)((views.get("panel_update2").vw.getHeight()) - 10d*scale - (double)(views.get("button_update").vw).getHeight()));
		

	}
}
