// Stand-in for the Basic4Android runtime's LayoutValues: the designer's screen variant, which
// this app's scripts take but never read.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
