// Stand-in for the Basic4Android wrapper of Square's Picasso; the real Picasso does the loading.
package uk.co.martinpearman.b4a.squareup.picasso;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class Picasso extends AbsObjectWrapper<com.squareup.picasso.Picasso> {
	public static class RequestCreatorWrapper extends AbsObjectWrapper<RequestCreator> {
		public void IntoImageView(ImageView view) {
			getObject().into(view);
		}

		public void Fetch(Target target) {
			getObject().into(target);
		}
	}

	public void Initialize(BA ba) {
		setObject(com.squareup.picasso.Picasso.with(ba.context));
	}

	public RequestCreatorWrapper LoadUrl(String url) {
		return (RequestCreatorWrapper) AbsObjectWrapper.ConvertToWrapper(new RequestCreatorWrapper(), getObject().load(url));
	}
}
