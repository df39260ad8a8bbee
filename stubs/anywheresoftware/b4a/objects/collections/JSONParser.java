// Stand-in for the Basic4Android runtime's JSONParser, on org.json: objects become Maps, arrays Lists.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	public List NextArray() throws JSONException {
		Object o = new JSONTokener(text).nextValue();
		if (!(o instanceof JSONArray))
			throw new JSONException("Expected a JSON array: " + o);
		return (List) AbsObjectWrapper.ConvertToWrapper(new List(), convert(o));
	}

	private static Object convert(Object o) throws JSONException {
		if (o instanceof JSONArray) {
			JSONArray a = (JSONArray) o;
			java.util.List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < a.length(); i++)
				list.add(convert(a.get(i)));
			return list;
		}
		if (o instanceof JSONObject) {
			JSONObject j = (JSONObject) o;
			java.util.Map<Object, Object> map = new LinkedHashMap<Object, Object>();
			for (Iterator<String> keys = j.keys(); keys.hasNext();) {
				String key = keys.next();
				map.put(key, convert(j.get(key)));
			}
			return map;
		}
		return o == JSONObject.NULL ? null : o;
	}
}
