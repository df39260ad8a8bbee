/*
 * Scales the views, then places an image as a square near the bottom, a panel just above the image
 * and an info label centred near 40% of the height. Each step reads sizes or positions set by an
 * earlier one.
 */
package ir.telrilix.followerone.designerscripts;

public class LS_help_items {

	/**
	 * With width 1000 and height 2000, the image becomes 350 by 350, with top 1960-350 = 1610 and
	 * left 500-175 = 325. The panel's bottom then sits 100 above 1610. A name missing from views
	 * makes get return null and the call throws.
	 */
	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues parentLayout, java.util.Map additionalData, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws java.lang.Exception {
	 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
	anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		(views.get("imageview1").vw).setWidth((int)((0.35)*width));
		(views.get("imageview1").vw).setHeight((views.get("imageview1").vw.getWidth()));
		(views.get("imageview1").vw).setTop((int)((0.98)*height - (double)(views.get("imageview1").vw).getHeight()));
		(views.get("imageview1").vw).setLeft((int)(0.5*width - (double)((views.get("imageview1").vw).getWidth() / 2)));
		(views.get("panel1").vw).setTop((int)((views.get("imageview1").vw.getTop()) - (0.05)*height - (double)(views.get("panel1").vw).getHeight()));
		(views.get("label_info").vw).setTop((int)(0.4*height - (double)((views.get("label_info").vw).getHeight() / 2)));
		

	}
}
