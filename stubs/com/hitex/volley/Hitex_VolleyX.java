// Stand-in for the Hitex Volley library for Basic4Android, on the real Volley: each answer raises
// "<event>_onresponse(String)" or "<event>_onerrorresponse(VolleyError)" with the request's tag
// as the sender.
package com.hitex.volley;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import requests.Hitex_Request;

public class Hitex_VolleyX {
	public final int POST = Request.Method.POST;
	private BA ba;
	private String event;
	private RequestQueue queue;

	public static class RequestQueueWrapper extends AbsObjectWrapper<RequestQueue> {
		public void ClearCache() {
			getObject().getCache().clear();
		}
	}

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.event = eventName.toLowerCase(BA.cul);
		queue = Volley.newRequestQueue(ba.context);
	}

	public Hitex_Request StringRequest(String tag, int method, String url) {
		return new Hitex_Request(ba, event, tag, method, url);
	}

	public void AddToRequestQueue(Hitex_Request request) {
		queue.add(request.getObject());
	}

	public RequestQueueWrapper getGetRequestQueue() {
		return (RequestQueueWrapper) AbsObjectWrapper.ConvertToWrapper(new RequestQueueWrapper(), queue);
	}
}
