/*
 * Drives menu through whole launches on AndroidHost. open resets the process, sets main's globals
 * (update dialog text, two notices, an optional ad), launches the app and returns the current
 * menu. Each test then reads views, clicks them or sends key events. It checks the activities
 * started, the intents the host collects in outside, toasts, dialogs and whether the process was
 * killed.
 */
package ir.telrilix.followerone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuScreenTest {
	/**
	 * Expected toast texts, compared verbatim with the latest toast.
	 */
	static final String BAZAAR_MISSING = "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0628\u0627\u0632\u0627\u0631";
	static final String EXIT = "\u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c \u06a9\u0644\u06cc\u062f \u0628\u0627\u0632\u06af\u0634\u062a \u0631\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u0628\u0632\u0646\u06cc\u062f";
	AndroidHost host;

	/** Launches the build with main's globals as the input, set after main's process globals. */
	menu open(String version, boolean forced, boolean showUpdate, boolean showNotif, String[] ad) throws Exception {
		host = new AndroidHost();
		// initializeProcessGlobals must run before the globals are set. It resets them and sets
		// processGlobalsRun, so main.onCreate's own call during launch returns at once and keeps
		// these values.
		main.initializeProcessGlobals();
		main._array_update = new String[] {"Update", "New version\nwith fixes", "Get it", "com.example.app", forced ? "1" : "0"};
		main._showupdate = showUpdate;
		main._shownotif = showNotif;
		main._list.Add(new String[] {"1", "Title one", "Text one"});
		main._list.Add(new String[] {"2", "Title two", "Text two\nsecond line"});
		// _loaded_ads is true exactly when an ad array is given, and the ad is then the only entry
		// in _list_ad.
		main._loaded_ads = ad != null;
		if (ad != null)
			main._list_ad.Add(ad);
		host.launch(version);
		return menu.mostCurrent;
	}

	View tagged(String tag) {
		return menu.mostCurrent.getWindow().getDecorView().findViewWithTag(tag);
	}

	void installStore(String uri, String store) {
		// Registers an activity in the store package that resolves a VIEW intent for uri
		// restricted to that package, so the app finds that store as installed.
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = store;
		info.activityInfo.name = store + ".Main";
		shadowOf(host.app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(store), info);
	}

	Uri opened(View clicked) throws Exception {
		// Clicks the view, runs the looper so the started intent reaches host.outside, and returns
		// the latest outside intent's data. If nothing was ever sent outside, get throws.
		clicked.performClick();
		// The condition is never true, so runUntil always runs the full 100 ms.
		host.runUntil(100, () -> false);
		return host.outside.get(host.outside.size() - 1).getData();
	}

	boolean back(menu m, int key) {
		// The result is whether menu consumed the key. Idling the looper afterwards runs posted
		// work such as toasts and timer ticks before the test checks.
		boolean consumed = m.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
		shadowOf(Looper.getMainLooper()).idle();
		return consumed;
	}

	@Test
	public void updateDialogShowsTheUpdateAndOpensItsStorePage() throws Exception {
		menu m = open(null, false, false, false, null);
		assertFalse(m._pnl_update.getVisible());
		assertEquals("Update", m._label_tit.getText().toString());
		assertEquals("Get it", m._button_update.getText().toString());
		View text = m._scrollview_update.getPanel().GetView(0).getObject();
		assertEquals("New version\nwith fixes", ((TextView) text).getText().toString());
		// The text label is sized to its text, and the scroll panel takes exactly that height.
		assertTrue(text.getLayoutParams().height > 10);
		assertEquals(text.getLayoutParams().height, m._scrollview_update.getPanel().getHeight());
		m._pnl_update.setVisible(true);
		m._button_cancell.getObject().performClick();
		assertFalse(m._pnl_update.getVisible());

		// With no store installed, the button opens the web page and the BAZAAR_MISSING toast
		// shows. Once installStore makes the store resolvable, the button uses the store's own
		// scheme.
		assertEquals(Uri.parse("https://cafebazaar.ir/app/com.example.app"), opened(m._button_update.getObject()));
		assertEquals(BAZAAR_MISSING, ShadowToast.getTextOfLatestToast());
		installStore("bazaar://details?id=com.example.app", "com.farsitel.bazaar");
		assertEquals(Uri.parse("bazaar://details?id=com.example.app"), opened(m._button_update.getObject()));
	}

	@Test
	public void forcedUpdateShowsOnlyTheStretchedUpdateButtonAndStaysOnBack() throws Exception {
		// Version 1.0M with forced "1" shows the dialog at launch without a cancel button. The
		// update button is stretched with a 10 inset on each side: left 10, width = panel width -
		// 20.
		menu m = open("1.0M", true, true, false, null);
		assertTrue(m._pnl_update.getVisible());
		assertFalse(m._button_cancell.getVisible());
		assertEquals(10, m._button_update.getLeft());
		assertEquals(m._panel_update2.getWidth() - 20, m._button_update.getWidth());
		// Back is consumed, but the forced dialog stays open and the EXIT toast shows instead.
		assertTrue(back(m, KeyEvent.KEYCODE_BACK));
		assertTrue(m._pnl_update.getVisible());
		assertEquals(EXIT, ShadowToast.getTextOfLatestToast());
		assertEquals(Uri.parse("https://myket.ir/app/com.example.app"), opened(m._button_update.getObject()));
		installStore("myket://details?id=com.example.app", "ir.mservices.market");
		assertEquals(Uri.parse("myket://details?id=com.example.app"), opened(m._button_update.getObject()));
	}

	@Test
	public void noticeDialogStacksEachNoticeAndCloses() throws Exception {
		menu m = open(null, false, false, true, null);
		assertTrue(m._pnl_notif.getVisible());
		ViewGroup panel = m._scrollview_notif.getPanel().getObject();
		// Two notices give four labels, each notice's title then its text.
		assertEquals(4, panel.getChildCount());
		String[] texts = {"Title one", "Text one", "Title two", "Text two\nsecond line"};
		// Each title starts where the previous label ends (10 for the first), and each text 5
		// below its title's end. The panel's height ends at the last label's bottom.
		int top = 10;
		for (int i = 0; i < 4; i++) {
			TextView label = (TextView) panel.getChildAt(i);
			assertEquals(texts[i], label.getText().toString());
			assertEquals(top + (i % 2 == 1 ? 5 : 0), m._scrollview_notif.getPanel().GetView(i).getTop());
			top = m._scrollview_notif.getPanel().GetView(i).getTop() + label.getLayoutParams().height;
		}
		assertEquals(top, panel.getLayoutParams().height);
		tagged("button_notif").performClick();
		assertFalse(m._pnl_notif.getVisible());
	}

	@Test
	public void adPanelShowsTheAdAndFollowsIt() throws Exception {
		File image = Files.createTempDirectory("ad").resolve("ad.png").toFile();
		// The ad image is a copy of an app asset passed as a file URL, so it loads from a local
		// file.
		Files.copy(new File("src/main/assets/like.png").toPath(), image.toPath());
		menu m = open(null, false, false, false,
				new String[] {"Info", "file://" + image, "Install", "https://example.com/x", "link", "ad-7", "Title"});
		ViewGroup ad = m._panel_ad.getObject();
		assertTrue(m._panel_ad.getVisible());
		// The image appears after launch returns, so runUntil waits up to 5 s for the ImageView's
		// drawable.
		assertTrue(host.runUntil(5000, () -> ((ImageView) ad.getChildAt(0)).getDrawable() != null));
		assertEquals("Title", m._label_title_ad.getText().toString());
		assertEquals("Info", m._label_info.getText().toString());
		assertEquals("Install", m._label_btn.getText().toString());
		assertEquals(Uri.parse("https://example.com/x"), opened(m._label_btn.getObject()));
		// Following the ad writes its id, entry [5], to ad.txt in the files directory. Deleting
		// the file lets the close check below show that closing writes it again.
		File adTxt = new File(host.app.getFilesDir(), "ad.txt");
		assertEquals("ad-7", new String(Files.readAllBytes(adTxt.toPath())));
		adTxt.delete();
		// menu._ad is the shown ad's array. With [4] set to "market", the button opens the store
		// page for [3] instead of [3] as a link.
		menu._ad[4] = "market";
		assertEquals(Uri.parse("https://cafebazaar.ir/app/https://example.com/x"), opened(m._label_btn.getObject()));
		tagged("label_close").performClick();
		assertFalse(m._panel_ad.getVisible());
		assertEquals("ad-7", new String(Files.readAllBytes(adTxt.toPath())));
	}

	@Test
	public void backClosesNoticeThenUpdateThenAdThenExitsOnASecondPress() throws Exception {
		// The ad's image file does not exist, yet the ad panel still becomes visible once the
		// dialogs close.
		menu m = open(null, false, true, true, new String[] {"i", "file:///missing.png", "b", "p", "market", "5", "t"});
		// Keys other than back are not consumed.
		assertFalse(back(m, KeyEvent.KEYCODE_A));
		// Each back press closes one layer, in order: notice, then update, then ad.
		assertTrue(back(m, KeyEvent.KEYCODE_BACK));
		assertFalse(m._pnl_notif.getVisible());
		assertTrue(m._pnl_update.getVisible());
		back(m, KeyEvent.KEYCODE_BACK);
		assertFalse(m._pnl_update.getVisible());
		assertTrue(m._panel_ad.getVisible());
		back(m, KeyEvent.KEYCODE_BACK);
		assertFalse(m._panel_ad.getVisible());
		// Closing the three panels shows no toast.
		assertNull(ShadowToast.getTextOfLatestToast());
		back(m, KeyEvent.KEYCODE_BACK);
		// With nothing left open, back shows EXIT and enables menu._tt. After 2000 ms of looper
		// time the timer is off, so the next press only counts as a first press and the process
		// lives. A second press while _tt is on kills the process.
		assertEquals(EXIT, ShadowToast.getTextOfLatestToast());
		assertTrue(menu._tt.getEnabled());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertFalse(menu._tt.getEnabled());
		back(m, KeyEvent.KEYCODE_BACK);
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
		back(m, KeyEvent.KEYCODE_BACK);
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void bottomBarOpensSupportOrdersAndOffersAndTheLookIsSet() throws Exception {
		menu m = open(null, false, false, false, null);
		assertFalse(m._panel_ad.getVisible());
		// Each entry is the clicked tag and the expected activity's simple name. In this build,
		// btnhelp opens offer.
		String[][] clicks = {{"support", "sup"}, {"mysefareshat", "sefareshat"}, {"label_sefaresh", "sefareshat"}, {"btnhelp", "offer"}};
		for (String[] c : clicks) {
			tagged(c[0]).performClick();
			host.runUntil(100, () -> false);
			assertEquals(c[1], host.activities.get(host.activities.size() - 1).getClass().getSimpleName());
		}
		assertEquals(-1556930, m.getWindow().getStatusBarColor());
		// GradientDrawable corner radii run top-left, top-right, bottom-right, bottom-left as x, y
		// pairs. So panel_top is rounded 40 at the bottom and bottompanel 60 at the top.
		assertArrayEquals(new float[] {0, 0, 0, 0, 40, 40, 40, 40}, ((GradientDrawable) m._panel_top.getBackground()).getCornerRadii(), 0);
		assertArrayEquals(new float[] {60, 60, 60, 60, 0, 0, 0, 0}, ((GradientDrawable) m._bottompanel.getBackground()).getCornerRadii(), 0);
		assertEquals(-1556930, m._loading.getObject().getIndeterminateTintList().getDefaultColor());
	}

	@Test
	public void myketBuildShowsTheRulesFromTheHelpButton() throws Exception {
		// Version 2.1M turns btnhelp into the rules button. Its glyph must exist in the button's
		// typeface, the caption at child 5 of bottompanel changes, and a click opens an alert
		// dialog.
		menu m = open("2.1M", false, false, false, null);
		assertEquals("\ue88f", m._btnhelp.getText().toString());
		assertTrue(m._btnhelp.getObject().getPaint().hasGlyph("\ue88f"));
		assertEquals("\u0642\u0648\u0627\u0646\u06cc\u0646 \u0645\u0627", ((TextView) ((ViewGroup) m._bottompanel.getObject()).getChildAt(5)).getText().toString());
		m._btnhelp.getObject().performClick();
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("\u0642\u0648\u0627\u0646\u06cc\u0646 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0627\u06cc\u0646 \u0628\u0631\u0646\u0627\u0645\u0647", dialog.getTitle().toString());
		assertTrue(dialog.getMessage().toString().startsWith("\u0627\u0633\u062a\u0641\u0627\u062f\u0647"));
	}
}
