// Stand-in for the Hitex Volley library's request: a Volley StringRequest with a POST form.
package requests;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import objects.VolleyError;

public class Hitex_Request extends AbsObjectWrapper<StringRequest> {
	private final java.util.Map<String, String> params = new HashMap<String, String>();

	public Hitex_Request(final BA ba, final String event, final String tag, int method, String url) {
		setObject(new StringRequest(method, url, new Response.Listener<String>() {
			public void onResponse(String response) {
				ba.raiseEvent(tag, event + "_onresponse", response);
			}
		}, new Response.ErrorListener() {
			public void onErrorResponse(com.android.volley.VolleyError error) {
				ba.raiseEvent(tag, event + "_onerrorresponse", AbsObjectWrapper.ConvertToWrapper(new VolleyError(), error));
			}
		}) {
			@Override
			protected java.util.Map<String, String> getParams() {
				return params;
			}
		});
	}

	public void SetParams(Map form) {
		for (java.util.Map.Entry<Object, Object> e : form.getObject().entrySet())
			params.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
	}
}
