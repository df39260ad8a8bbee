// Stand-in for the Hitex Volley library's error wrapper.
package objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class VolleyError extends AbsObjectWrapper<com.android.volley.VolleyError> {
}
