// Stand-in for the Basic4Android wrapper's Picasso target: raises "<event>_success(Bitmap, tag)"
// or "<event>_error(tag)". Picasso holds targets weakly, so each is kept until it answers.
package uk.co.martinpearman.b4a.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Target;

import java.util.HashSet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class DefaultTarget extends AbsObjectWrapper<Target> {
	private static final HashSet<Target> pending = new HashSet<Target>();

	public void Initialize(final BA ba, String eventName, final Object tag) {
		final String event = eventName.toLowerCase(BA.cul);
		setObject(new Target() {
			public void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {
				pending.remove(this);
				ba.raiseEvent(this, event + "_success", AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), bitmap), tag);
			}

			public void onBitmapFailed(Drawable errorDrawable) {
				pending.remove(this);
				ba.raiseEvent(this, event + "_error", tag);
			}

			public void onPrepareLoad(Drawable placeHolder) {
			}
		});
		pending.add(getObject());
	}
}
