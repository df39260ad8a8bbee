// Stand-in for the Basic4Android runtime's JavaObject: calls a method by name, on the object or,
// when the object is a class, on its static methods.
package anywheresoftware.b4j.object;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JavaObject extends AbsObjectWrapper<Object> {
	public Object RunMethod(String name, Object[] args) throws Exception {
		Object o = getObject();
		Class<?> cls = o instanceof Class ? (Class<?>) o : o.getClass();
		int count = args == null ? 0 : args.length;
		// Matches by name and argument count only, never by argument types.
		for (Method m : cls.getMethods())
			if (m.getName().equals(name) && m.getParameterTypes().length == count) {
				try {
					return m.invoke(o instanceof Class ? null : o, args);
				} catch (InvocationTargetException e) {
					throw (Exception) e.getCause();
				}
			}
		throw new NoSuchMethodException(name);
	}
}
