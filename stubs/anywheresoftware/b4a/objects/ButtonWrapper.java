// Stand-in for the Basic4Android runtime's ButtonWrapper (a Button, which is a TextView).
package anywheresoftware.b4a.objects;

public class ButtonWrapper extends LabelWrapper {
}
