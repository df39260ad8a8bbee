/*
 * Checks where B4A's layout loader places the views of the app's layout files. load builds a BA
 * tied to help, gives a panel a fixed size inside a BALayout and loads a layout into it. collect
 * then walks the view tree and records each tagged view's box and the view itself. The tests
 * compare those boxes with expected pixel numbers or with one another's edges.
 */
package ir.telrilix.followerone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
	/**
	 * Filled by collect and never cleared. A test that loads twice keeps views from both loads,
	 * and a later view replaces an earlier one with the same tag.
	 */
	final HashMap<String, View> views = new HashMap<String, View>();

	/** A panel of this size loads the layout; each named view's left, top, width and height. */
	HashMap<String, int[]> load(String layout, int width, int height) throws Exception {
		Context c = RuntimeEnvironment.getApplication();
		BA ba = new BA(c, null, null, "ir.telrilix.followerone", "ir.telrilix.followerone.help");
		ba.loadHtSubs(help.class);
		PanelWrapper panel = new PanelWrapper();
		panel.Initialize(ba, "");
		// The panel gets its width and height through the BALayout params before the layout loads,
		// so every expected number below depends on these sizes.
		new BALayout(c).addView(panel.getObject(), new BALayout.LayoutParams(0, 0, width, height));
		panel.LoadLayout(layout, ba);
		HashMap<String, int[]> boxes = new HashMap<String, int[]>();
		collect(panel.getObject(), boxes);
		return boxes;
	}

	void collect(ViewGroup parent, HashMap<String, int[]> boxes) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			View v = parent.getChildAt(i);
			// Only views that have a tag and BALayout params are recorded. The walk still enters
			// every ViewGroup, so nested views such as item_service's imageview2 inside panel1 are
			// found.
			if (v.getTag() != null && v.getLayoutParams() instanceof BALayout.LayoutParams) {
				BALayout.LayoutParams lp = (BALayout.LayoutParams) v.getLayoutParams();
				boxes.put((String) v.getTag(), new int[] {lp.left, lp.top, lp.width, lp.height});
				views.put((String) v.getTag(), v);
			}
			if (v instanceof ViewGroup)
				collect((ViewGroup) v, boxes);
		}
	}

	@Test
	public void helpItemsPlacesTheImageLowAndThePanelAboveIt() throws Exception {
		HashMap<String, int[]> b = load("help_items", 400, 800);
		// In a 400 by 800 panel, imageview1 is 140 wide and centred: (400 - 140) / 2 = 130. Its
		// bottom is at 644 + 140 = 784.
		assertArrayEquals(new int[] {130, 644, 140, 140}, b.get("imageview1"));
		// panel1 ends at 604, which is 40 above the image's top at 644. label_info is centred
		// vertically on y 320.
		assertEquals(604, b.get("panel1")[1] + b.get("panel1")[3]);
		assertEquals(320 - b.get("label_info")[3] / 2, b.get("label_info")[1]);
	}

	@Test
	public void itemServicePlacesTheRowInsidePanel1() throws Exception {
		HashMap<String, int[]> b = load("item_service", 400, 800);
		// panel1 is inset 12 from each side (12 + 376 + 12 = 400) and 8 from the top.
		assertArrayEquals(new int[] {12, 8, 376, 80}, b.get("panel1"));
		assertArrayEquals(new int[] {48, 0, 248, 56}, b.get("label1"));
		assertArrayEquals(new int[] {48, 40, 248, 40}, b.get("label3"));
		assertArrayEquals(new int[] {318, 22, 36, 36}, b.get("imageview1"));
		assertArrayEquals(new int[] {48, 20, 40, 40}, b.get("imageview2"));
		// The parent check shows nested views sit in panel1 itself, not in the outer loaded panel.
		assertSame(views.get("panel1"), views.get("imageview2").getParent());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void itemsSefareshatLaysOutItsRowsAtScale2() throws Exception {
		HashMap<String, int[]> b = load("items_sefareshat", 480, 800);
		assertArrayEquals(new int[] {16, 16, 448, 216}, b.get("panel1"));
		assertArrayEquals(new int[] {168, 0, 256, 56}, b.get("label1"));
		assertArrayEquals(new int[] {24, 0, 144, 56}, b.get("label6"));
		assertArrayEquals(new int[] {24, 56, 190, 48}, b.get("label3"));
		assertArrayEquals(new int[] {234, 56, 190, 48}, b.get("label2"));
		assertArrayEquals(new int[] {24, 110, 190, 48}, b.get("label7"));
		assertArrayEquals(new int[] {234, 110, 190, 48}, b.get("label5"));
		// label4 and label8 have the same box and overlap.
		assertArrayEquals(new int[] {24, 162, 400, 48}, b.get("label4"));
		assertArrayEquals(new int[] {24, 162, 400, 48}, b.get("label8"));
	}

	@Test
	public void dialogsAreCentredWithTheButtonAboveTheBottom() throws Exception {
		HashMap<String, int[]> b = load("layout_update", 400, 800);
		int[] panel = b.get("panel_update2"), button = b.get("button_update");
		// A centred dialog panel in 400 by 800 has left = 200 - width / 2 and top = 400 - height /
		// 2.
		assertEquals(200 - panel[2] / 2, panel[0]);
		assertEquals(400 - panel[3] / 2, panel[1]);
		// The button's bottom sits 10 above the panel's bottom: top = panel height - 10 - button
		// height. For layout_notif, only the horizontal centring is checked.
		assertEquals(panel[3] - 10 - button[3], button[1]);
		b = load("layout_notif", 400, 800);
		panel = b.get("panel_notif2");
		button = b.get("button_notif");
		assertEquals(200 - panel[2] / 2, panel[0]);
		assertEquals(panel[3] - 10 - button[3], button[1]);
	}

	@Test
	public void menuSpreadsTheBottomBarAndFitsTheAdPanel() throws Exception {
		HashMap<String, int[]> b = load("menu", 400, 700);
		// Each entry is icon tag, caption tag and expected left. The three icons are 80 wide and
		// start 120 apart at 40, 160 and 280 across the 400 wide panel.
		String[][] bar = {{"mysefareshat", "label3", "40"}, {"support", "label2", "160"}, {"btnhelp", "label1", "280"}};
		for (String[] icon : bar) {
			int[] i = b.get(icon[0]), caption = b.get(icon[1]);
			assertEquals(Integer.parseInt(icon[2]), i[0]);
			assertEquals(80, i[2]);
			// Each icon's vertical centre sits 10 above the bottom bar's middle. Its caption
			// starts right under it, with the same left and a width of 80.
			assertEquals(b.get("bottompanel")[3] / 2 - 10 - i[3] / 2, i[1]);
			assertArrayEquals(new int[] {i[0], i[1] + i[3], 80}, new int[] {caption[0], caption[1], caption[2]});
		}
		int[] image = b.get("imageview1"), panel1 = b.get("panel1"), info = b.get("label_info");
		// imageview1 is twice as wide as it is high. panel1 starts 20 below it and ends 20 above
		// panel2, and label_info fills panel1 except for 5 at the top and 5 at the bottom.
		assertEquals(image[2] / 2, image[3]);
		assertEquals(image[1] + image[3] + 20, panel1[1]);
		assertEquals(b.get("panel2")[1] - 20, panel1[1] + panel1[3]);
		assertEquals(5, info[1]);
		assertEquals(panel1[3] - 10, info[3]);
	}

	@Test
	public void helpAndSabtOnlyScale() throws Exception {
		assertArrayEquals(new int[] {23, 23, 330, 47}, load("help", 400, 800).get("label1"));
		assertArrayEquals(new int[] {26, 26, 364, 52}, load("sabt", 600, 900).get("label1"));
	}
}
