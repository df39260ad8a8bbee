/*
 * Arranges a card: a panel inset by 2% of the height on every side, a header row split between
 * label6 and label1, then two columns of labels below it. Each label after the header takes its
 * top, left or width from views placed earlier, so the statements must run in this order. Moved
 * earlier, a statement would read values left by scaling instead. Gaps mix fractions of width or
 * height with fixed amounts multiplied by scale.
 */
package ir.telrilix.followerone.designerscripts;

public class LS_items_sefareshat {

	/**
	 * With width 1000, height 2000 and scale 2, the panel sits at 40,40 and is 920 by 540. Label1
	 * is at left 350 with width 920-60-350 = 510, and label6 spans 60 to 350. Label3 and label2
	 * are each (920-120)/2-10 = 390 wide at top 140, at lefts 60 and 60+390+20 = 470. Label7 and
	 * label5 sit at top 140+120+6 = 266. Label4 and label8 both get left 60, width 470+390-60 =
	 * 800 and top 266+120+10 = 396.
	 */
	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues parentLayout, java.util.Map additionalData, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws java.lang.Exception {
	 // The rate is set before scaleAll on the next line, which scales every view in the map; the
	 // settings below then override only the bounds they name.
	 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
	anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		(views.get("panel1").vw).setLeft((int)((0.02)*height));
		(views.get("panel1").vw).setWidth((int)((1)*width - (0.02)*height - (0.02)*height));
		(views.get("panel1").vw).setHeight((int)((0.27)*height));
		(views.get("panel1").vw).setTop((int)((0.02)*height));
		(views.get("label1").vw).setHeight((int)((0.07)*height));
		(views.get("label1").vw).setLeft((int)((0.35)*width));
		(views.get("label1").vw).setWidth((int)((views.get("panel1").vw.getWidth()) - (0.03)*height - (0.35)*width));
		(views.get("label1").vw).setTop((int)(0 + (0)*height));
		(views.get("label6").vw).setLeft((int)((0.03)*height));
		(views.get("label6").vw).setWidth((int)((views.get("label1").vw.getLeft()) - (0.03)*height));
		(views.get("label6").vw).setTop((int)(0 + (0)*height));
		(views.get("label6").vw).setHeight((int)((views.get("label1").vw.getHeight()) - (0)*height - 0));
		(views.get("label3").vw).setHeight((int)((0.06)*height));
		(views.get("label3").vw).setWidth((int)(((views.get("panel1").vw.getWidth()) - (0.06)*height) / 2d - 5d*scale));
		(views.get("label3").vw).setLeft((int)((0.03)*height));
		(views.get("label3").vw).setTop((int)((views.get("label1").vw.getTop()) + (views.get("label1").vw.getHeight())));
		(views.get("label2").vw).setHeight((int)((0.06)*height));
		(views.get("label2").vw).setWidth((int)(((views.get("panel1").vw.getWidth()) - (0.06)*height) / 2d - 5d*scale));
		(views.get("label2").vw).setLeft((int)((views.get("label3").vw.getLeft()) + (views.get("label3").vw.getWidth()) + 10d*scale));
		(views.get("label2").vw).setTop((int)((views.get("label1").vw.getTop()) + (views.get("label1").vw.getHeight())));
		(views.get("label7").vw).setHeight((int)((0.06)*height));
		(views.get("label7").vw).setTop((int)((views.get("label3").vw.getTop()) + (views.get("label3").vw.getHeight()) + 3d*scale));
		(views.get("label7").vw).setLeft((int)((views.get("label3").vw.getLeft())));
		(views.get("label7").vw).setWidth((int)((views.get("label3").vw.getLeft()) + (views.get("label3").vw.getWidth()) - (views.get("label3").vw.getLeft())));
		(views.get("label5").vw).setHeight((int)((0.06)*height));
		(views.get("label5").vw).setWidth((views.get("label2").vw.getWidth()));
		(views.get("label5").vw).setLeft((int)((views.get("label2").vw.getLeft()) + (views.get("label2").vw.getWidth()) - (views.get("label5").vw.getWidth())));
		(views.get("label5").vw).setTop((views.get("label7").vw.getTop()));
		(views.get("label4").vw).setHeight((int)((0.06)*height));
		(views.get("label4").vw).setLeft((views.get("label7").vw.getLeft()));
		(views.get("label4").vw).setWidth((int)((views.get("label5").vw.getLeft()) + (views.get("label5").vw.getWidth()) - (views.get("label7").vw.getLeft())));
		(views.get("label4").vw).setTop((int)((views.get("label7").vw.getTop()) + (views.get("label7").vw.getHeight()) + (0.01)*width));
		(views.get("label8").vw).setHeight((int)((0.06)*height));
		(views.get("label8").vw).setLeft((views.get("label7").vw.getLeft()));
		(views.get("label8").vw).setWidth((int)((views.get("label5").vw.getLeft()) + (views.get("label5").vw.getWidth()) - (views.get("label7").vw.getLeft())));
		(views.get("label8").vw).setTop((int)((views.get("label7").vw.getTop()) + (views.get("label7").vw.getHeight()) + (0.01)*width));
		

	}
}
