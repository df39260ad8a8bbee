/*
 * Lays out a menu screen. Three equal views go across a bottom panel, each with a caption label
 * under it. Below them come a horizontally centred loading view, an image whose height is half its
 * width, and panel1, which fills the gap between that image and panel2 with an info label inside.
 * The three views are centred on the bottom panel's height, then raised by 10 scaled units. Later
 * steps read bounds set earlier, so the order has to stay.
 */
package ir.telrilix.followerone.designerscripts;

public class LS_menu {

	/**
	 * With width 1000, each of mysefareshat, support and btnhelp is 200 wide, at lefts 100, 400
	 * and 900-200 = 700. Each caption label copies its view's width, so its computed left equals
	 * that view's left, and its top is that view's bottom. With scale 2, an image bottom of 500
	 * and a panel2 top of 1500, panel1 gets top 540 and height 1500-40-540 = 920, and label_info
	 * gets top 10 and height 900.
	 */
	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues parentLayout, java.util.Map additionalData, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws java.lang.Exception {
	 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
	anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		(views.get("support").vw).setWidth((int)((0.2)*width));
		(views.get("support").vw).setLeft((int)(0.5*width - (double)((views.get("support").vw).getWidth() / 2)));
		(views.get("support").vw).setTop((int)((views.get("bottompanel").vw.getHeight()) / 2d - 10d*scale - (double)((views.get("support").vw).getHeight() / 2)));
		(views.get("label2").vw).setWidth((views.get("support").vw.getWidth()));
		(views.get("label2").vw).setLeft((int)((views.get("support").vw.getLeft()) + (views.get("support").vw.getWidth()) / 2 - (views.get("label2").vw.getWidth()) / 2));
		(views.get("label2").vw).setTop((int)((views.get("support").vw.getTop()) + (views.get("support").vw.getHeight())));
		(views.get("mysefareshat").vw).setWidth((int)((0.2)*width));
		(views.get("mysefareshat").vw).setLeft((int)((0.1)*width));
		(views.get("mysefareshat").vw).setTop((int)((views.get("bottompanel").vw.getHeight()) / 2d - 10d*scale - (double)((views.get("mysefareshat").vw).getHeight() / 2)));
		(views.get("label3").vw).setWidth((views.get("mysefareshat").vw.getWidth()));
		(views.get("label3").vw).setLeft((int)((views.get("mysefareshat").vw.getLeft()) + (views.get("mysefareshat").vw.getWidth()) / 2 - (views.get("label3").vw.getWidth()) / 2));
		(views.get("label3").vw).setTop((int)((views.get("mysefareshat").vw.getTop()) + (views.get("mysefareshat").vw.getHeight())));
		(views.get("btnhelp").vw).setWidth((int)((0.2)*width));
		(views.get("btnhelp").vw).setLeft((int)((0.9)*width - (double)(views.get("btnhelp").vw).getWidth()));
		(views.get("btnhelp").vw).setTop((int)((views.get("bottompanel").vw.getHeight()) / 2d - 10d*scale - (double)((views.get("btnhelp").vw).getHeight() / 2)));
		(views.get("label1").vw).setWidth((views.get("btnhelp").vw.getWidth()));
		(views.get("label1").vw).setLeft((int)((views.get("btnhelp").vw.getLeft()) + (views.get("btnhelp").vw.getWidth()) / 2 - (views.get("label1").vw.getWidth()) / 2));
		(views.get("label1").vw).setTop((int)((views.get("btnhelp").vw.getTop()) + (views.get("btnhelp").vw.getHeight())));
		(views.get("loading").vw).setLeft((int)(0.5*width - (double)((views.get("loading").vw).getWidth() / 2)));
		(views.get("imageview1").vw).setHeight((int)((views.get("imageview1").vw.getWidth())*0.5d));
		(views.get("panel1").vw).setTop((int)((views.get("imageview1").vw.getTop()) + (views.get("imageview1").vw.getHeight()) + 20d*scale));
		(views.get("panel1").vw).setHeight((int)((views.get("panel2").vw.getTop()) - 20d*scale - ((views.get("imageview1").vw.getTop()) + (views.get("imageview1").vw.getHeight()) + 20d*scale)));
		(views.get("label_info").vw).setTop((int)(0 + 5d*scale));
		(views.get("label_info").vw).setHeight((int)((views.get("panel1").vw.getHeight()) - 5d*scale - 5d*scale));
		

	}
}
