// Stand-in for the Basic4Android runtime's Msgbox: this app opens no modal message boxes.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean onlyIfShowing) {
	}
}
