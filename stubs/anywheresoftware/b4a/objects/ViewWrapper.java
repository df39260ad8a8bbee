// Stand-in for the Basic4Android runtime's ViewWrapper. Left, Top, Width and Height are the layout
// params (as a BALayout places the view), never the measured size, so scripts can read them
// before any layout pass.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Wires the view's click to sub "<event>_click", raised with the sender given. */
	public static void setClick(View v, final BA ba, String event, final Object sender) {
		final String sub = event.toLowerCase(BA.cul) + "_click";
		if (ba.subExists(sub))
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEventFromUI(sender, sub);
				}
			});
	}

	protected void innerInitialize(BA ba, String eventName, T view) {
		setObject(view);
		setClick(view, ba, eventName, this);
	}

	private BALayout.LayoutParams params() {
		return (BALayout.LayoutParams) getObject().getLayoutParams();
	}

	public int getLeft() {
		return params().left;
	}

	public void setLeft(int left) {
		BALayout.LayoutParams lp = params();
		lp.left = left;
		getObject().setLayoutParams(lp);
	}

	public int getTop() {
		return params().top;
	}

	public void setTop(int top) {
		BALayout.LayoutParams lp = params();
		lp.top = top;
		getObject().setLayoutParams(lp);
	}

	public int getWidth() {
		return getObject().getLayoutParams().width;
	}

	public void setWidth(int width) {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		lp.width = width;
		getObject().setLayoutParams(lp);
	}

	public int getHeight() {
		return getObject().getLayoutParams().height;
	}

	public void setHeight(int height) {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		lp.height = height;
		getObject().setLayoutParams(lp);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** Fades the view in or out over the duration; the visibility itself changes at once. */
	public void SetVisibleAnimated(int duration, boolean visible) {
		setVisible(visible);
		AlphaAnimation a = new AlphaAnimation(visible ? 0 : 1, visible ? 1 : 0);
		a.setDuration(duration);
		getObject().startAnimation(a);
	}

	public void setElevation(float elevation) {
		getObject().setElevation(elevation);
	}

	public Drawable getBackground() {
		return getObject().getBackground();
	}

	public void setBackground(Drawable background) {
		getObject().setBackground(background);
	}
}
