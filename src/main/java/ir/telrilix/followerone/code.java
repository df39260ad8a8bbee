package ir.telrilix.followerone;

import android.app.AlertDialog;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

/** Helpers shared by the screens. */
public class code {
	/** Colours the status bar in the app's accent. */
	public static String _statusbar_color(BA ba) throws Exception {
		// MenuScreenTest expects this same value on the status bar and on the loading tint.
		ba.activity.getWindow().setStatusBarColor(-1556930);
		return "";
	}

	public static String _toast(BA ba, String text, boolean longDuration) throws Exception {
		Common.ToastMessageShow(text, longDuration);
		return "";
	}

	/** Groups the digits in threes with commas: "15000" gives "15,000". */
	public static String _money(BA ba, String amount) throws Exception {
		// Uses US symbols so the separator is a comma whatever the device locale: "1234.5" gives
		// "1,234.5". A non-numeric or empty amount throws NumberFormatException.
		return new DecimalFormat("#,###.##", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(amount));
	}

	/** A dialog with the title, the text (it scrolls when long) and a close button. */
	public static String _msg_dialog(BA ba, String text, String title) throws Exception {
		// The null listener means the button only dismisses the dialog.
		new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(text).setPositiveButton("\u0628\u0633\u062a\u0646", null).show();
		return "";
	}

	/** A short press: the view shrinks a little and springs back. */
	public static String _animation_itemclick(BA ba, ConcreteViewWrapper view) throws Exception {
		// Scales to 90% around the view's centre.
		ScaleAnimation a = new ScaleAnimation(1, 0.9f, 1, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		a.setDuration(100);
		a.setRepeatCount(1);
		// One reversed repeat brings it back to full size, 200 ms in all.
		a.setRepeatMode(Animation.REVERSE);
		view.getObject().startAnimation(a);
		return "";
	}
}
