/*
 * Drives the menu activity through AndroidHost and checks what it shows for the services
 * catalogue: the rows built from a response body, how "null" and malformed bodies change the list
 * and the retry labels, reloading after a failed request, and opening sabt when a row is tapped.
 * Bodies either come from AppServer after launch or are injected with answer(), which raises the
 * same event the network answer would. Expected titles come from the JSON files under
 * stubs/catalogue, and results are read from static state on menu such as mostCurrent, processBA
 * and its static fields.
 */
package ir.telrilix.followerone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuServicesTest {
	/**
	 * Reads stubs/catalogue/<market>.json relative to the working directory and collects each
	 * element's "name" in file order, giving the titles the menu should list for that market.
	 */
	static ArrayList<String> names(String market) throws Exception {
		JSONArray a = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/catalogue/" + market + ".json")), StandardCharsets.UTF_8));
		ArrayList<String> names = new ArrayList<String>();
		for (int i = 0; i < a.length(); i++)
			names.add(a.getJSONObject(i).getString("name"));
		return names;
	}

	/**
	 * Takes column 0 of each row that AndroidHost reports, in display order, so it can be compared
	 * with names().
	 */
	static ArrayList<String> titles() {
		ArrayList<String> titles = new ArrayList<String>();
		for (String[] row : AndroidHost.rows())
			titles.add(row[0]);
		return titles;
	}

	/** What Volley hands on when the services request is answered with this body. */
	static void answer(String body) {
		// Raised on processBA with sender "services" and the body as the only parameter, so the
		// menu handles it as if the services request had been answered.
		menu.processBA.raiseEvent("services", "volley_onresponse", body);
	}

	static View cell(int row, int index) {
		return AndroidHost.panel1(row).getChildAt(index);
	}

	/**
	 * Gives the ARGB value of pixel (16,16) of the image's bitmap, or null when the ImageView has
	 * no drawable; the casts fail unless the view is an ImageView holding a BitmapDrawable, and
	 * the bitmap must be at least 17 pixels on each side.
	 */
	static Integer centre(View image) {
		BitmapDrawable d = (BitmapDrawable) ((ImageView) image).getDrawable();
		return d == null ? null : d.getBitmap().getPixel(16, 16);
	}

	/**
	 * Retry counts as shown only when all three labels are visible; one hidden label makes it
	 * false.
	 */
	static boolean retryShown(menu m) {
		return m._lbl_load1.getVisible() && m._lbl_load.getVisible() && m._lbl_load2.getVisible();
	}

	@Test
	public void myketBuildPostsMyketAndListsItsCatalogue() throws Exception {
		// A version name of "1.0M" must switch the list to the myket catalogue, while launch(null)
		// in the other tests yields the bazar one.
		new AndroidHost().launch("1.0M");
		assertEquals(names("myket"), titles());
	}

	@Test
	public void rowsShowTitlePriceTypeIconAndFlag() throws Exception {
		new AndroidHost().launch(null);
		menu m = menu.mostCurrent;
		// The loading indicator is already hidden after launch, before the injected body replaces
		// the list.
		assertFalse(m._loading.getVisible());
		answer("[{\"name\":\"a\",\"rate\":\"15000\",\"dripfeed\":\"1000\",\"rang\":\"follower\",\"category\":\"10\"},"
				+ "{\"name\":\"b\",\"rate\":\"1234567\",\"dripfeed\":\"50\",\"rang\":\"like\",\"category\":\"20\"},"
				+ "{\"name\":\"c\",\"rate\":\"900\",\"dripfeed\":\"5\",\"rang\":\"story\",\"category\":\"30\"}]");
		assertEquals(3, AndroidHost.rows().size());
		// The second text of a row is dripfeed, a space, the rate with thousands commas, a space
		// and a fixed suffix: rate "1234567" with dripfeed "50" becomes "50 1,234,567" plus the
		// suffix.
		assertArrayEquals(new String[] {"a", "1000 15,000 \u062a\u0648\u0645\u0627\u0646"}, AndroidHost.rows().get(0));
		assertArrayEquals(new String[] {"b", "50 1,234,567 \u062a\u0648\u0645\u0627\u0646"}, AndroidHost.rows().get(1));
		// Cell 3 gets a different colour in each of the three rows, while cell 4 has an image only
		// in the first two rows.
		assertEquals((Integer) 0xFF3F51B5, centre(cell(0, 3)));
		assertEquals((Integer) 0xFFE91E63, centre(cell(1, 3)));
		assertEquals((Integer) 0xFF009688, centre(cell(2, 3)));
		assertEquals((Integer) 0xFFFF9800, centre(cell(0, 4)));
		assertEquals((Integer) 0xFF4CAF50, centre(cell(1, 4)));
		assertNull(centre(cell(2, 4)));
		int h = m.layout.getLayoutParams().height;
		// Heights come from the layout height h with int truncation: for h = 1000, row 0 is (int)
		// 122.5 = 122 and row 2 is 122 + 180 = 302.
		assertEquals((int) (h * 0.1225f), AndroidHost.row(0).getLayoutParams().height);
		assertEquals((int) (h * 0.1225f) + (int) (h * 0.18f), AndroidHost.row(2).getLayoutParams().height);
	}

	@Test
	public void nullKeepsTheListAndBadJsonClearsIt() throws Exception {
		new AndroidHost().launch(null);
		menu m = menu.mostCurrent;
		// "null" leaves the catalogue loaded at launch in place, and with that list non-empty the
		// retry labels stay hidden.
		answer("null");
		assertEquals(names("bazar"), titles());
		assertFalse(retryShown(m));
		// A body that is not JSON empties _list_params and logs the JSONException under tag B4A
		// instead of throwing out of the event.
		answer("{not json");
		assertEquals(0, m._list_params.getSize());
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.contains("JSONException")));
		// The same "null" now shows retry because the list it would keep is empty, and the menu
		// stays open.
		answer("null");
		assertTrue(retryShown(m));
		assertFalse(m.isFinishing());
	}

	@Test
	public void failedLoadShowsRetryAndRetryOrRefreshLoadsAgain() throws Exception {
		AndroidHost host = new AndroidHost();
		// Stopping the server before launch makes the first services request fail.
		AppServer.stop();
		host.launch(null);
		menu m = menu.mostCurrent;
		assertEquals("\u062e\u0637\u0627! \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f!",
				ShadowToast.getTextOfLatestToast());
		assertFalse(m._loading.getVisible());
		assertTrue(retryShown(m));
		assertEquals("empty", menu._volley_req_update);
		// The label is hidden first so the next assert can tell whether an error raised by sender
		// "other" shows retry again; it must not.
		m._lbl_load2.setVisible(false);
		menu.processBA.raiseEvent("other", "volley_onerrorresponse", new objects.VolleyError());
		assertFalse(m._lbl_load2.getVisible());

		AppServer.start();
		// Tapping the retry label starts an animation and a new request, which now succeeds
		// because the server is running again.
		m._lbl_load2.getObject().performClick();
		assertNotNull(m._lbl_load2.getObject().getAnimation());
		assertTrue(host.runUntil(10000, AndroidHost::menuLoaded));
		assertEquals(names("bazar"), titles());
		assertFalse(retryShown(m));
		m._btnrefresh.getObject().performClick();
		assertTrue(host.runUntil(10000, AndroidHost::menuLoaded));
		assertEquals(names("bazar"), titles());

		// The static URL is pointed at a path whose request ends with the retry labels shown once
		// loading finishes.
		menu._url_services = "https://services.example/missing";
		m._btnrefresh.getObject().performClick();
		assertTrue(host.runUntil(10000, AndroidHost::menuLoaded));
		assertTrue(retryShown(m));
	}

	@Test
	public void tappingARowOpensSabtForThatRow() throws Exception {
		AndroidHost host = new AndroidHost().launch(null);
		AndroidHost.row(1).performClick();
		// Waits up to 5000 ms for the newest recorded activity to be sabt.
		assertTrue(host.runUntil(5000, () -> host.activities.get(host.activities.size() - 1) instanceof sabt));
		// assertEquals on arrays compares references, so _array_params must be the very array
		// stored at index 1 of _list_params, not an equal copy.
		assertEquals(menu.mostCurrent._list_params.Get(1), menu._array_params);
		// Index 3 of that array holds the tapped row's name.
		assertEquals(names("bazar").get(1), menu._array_params[3]);
		assertNotNull(host.activities.get(host.activities.size() - 1).getWindow().getDecorView().findViewWithTag("label1"));
	}
}
