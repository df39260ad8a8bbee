/*
 * Lays out a row built from a panel spanning 94% of the width and 10% of the height, with three
 * labels and two square images inside it. After uniform scaling, sizes are set before the
 * positions that depend on them. Inner views are measured from the panel's own width and height
 * rather than the screen's. Label1 and label3 lose the panel height plus a 6%-of-height strip on
 * the left, and label2 fills that strip at full panel height.
 */
package ir.telrilix.followerone.designerscripts;

public class LS_item_service {

	/**
	 * With width 1000 and height 2000, the panel is 940 by 200 at top 20 and left 30. Label2 is
	 * 120 wide at 0,0, and label1 and label3 start at 120 and are 940-200-120 = 620 wide. Label1
	 * is 140 tall, and label3 starts at 100 and is 100 tall. Imageview1 is 90 square at top 100-45
	 * = 55 and left 940-100-45 = 795. Imageview2 is 100 square at left 120, top 50.
	 */
	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues parentLayout, java.util.Map additionalData, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws java.lang.Exception {
	 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
	anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		(views.get("panel1").vw).setWidth((int)((0.94)*width));
		(views.get("panel1").vw).setHeight((int)((0.1)*height));
		(views.get("panel1").vw).setTop((int)((0.01)*height));
		(views.get("panel1").vw).setLeft((int)(0.5*width - (double)((views.get("panel1").vw).getWidth() / 2)));
		(views.get("label1").vw).setLeft((int)((0.06)*height));
		(views.get("label1").vw).setWidth((int)((views.get("panel1").vw.getWidth()) - (views.get("panel1").vw.getHeight()) - (0.06)*height));
		(views.get("label1").vw).setTop((int)(0 + (0.0)*height));
		(views.get("label1").vw).setHeight((int)((views.get("panel1").vw.getHeight()) - (0.03)*height - 0));
		(views.get("label2").vw).setLeft((int)(0 + (0)*height));
		(views.get("label2").vw).setWidth((int)((0.06)*height));
		(views.get("label2").vw).setHeight((int)(views.get("panel1").vw.getHeight()));
		(views.get("label2").vw).setTop((int)(0 + (0)*height));
		(views.get("label3").vw).setLeft((int)((0.06)*height));
		(views.get("label3").vw).setWidth((int)((views.get("panel1").vw.getWidth()) - (views.get("panel1").vw.getHeight()) - (0.06)*height));
		(views.get("label3").vw).setTop((int)((0.05)*height));
		(views.get("label3").vw).setHeight((int)((views.get("panel1").vw.getHeight()) - (0.05)*height));
		(views.get("imageview1").vw).setWidth((int)((0.045)*height));
		(views.get("imageview1").vw).setHeight((views.get("imageview1").vw.getWidth()));
		(views.get("imageview1").vw).setTop((int)((views.get("panel1").vw.getHeight()) / 2d - (double)((views.get("imageview1").vw).getHeight() / 2)));
		(views.get("imageview1").vw).setLeft((int)((views.get("panel1").vw.getWidth()) - (0.05)*height - (double)((views.get("imageview1").vw).getWidth() / 2)));
		(views.get("imageview2").vw).setWidth((int)((0.05)*height));
		(views.get("imageview2").vw).setHeight((views.get("imageview2").vw.getWidth()));
		(views.get("imageview2").vw).setLeft((views.get("label2").vw.getLeft()) + (views.get("label2").vw.getWidth()));
		(views.get("imageview2").vw).setTop((int)((views.get("panel1").vw.getHeight()) / 2d - (double)((views.get("imageview2").vw).getHeight() / 2)));
		

	}
}
