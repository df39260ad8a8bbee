// Stand-in for the Basic4Android runtime's ActivityWrapper: the activity's root BALayout.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
	public ActivityWrapper(BA ba, String eventName) {
		setObject(ba.vg);
	}

	/** Shell (remote debug) mode is never on in this runtime. */
	public void reinitializeForShell(BA ba, String eventName) {
	}
}
