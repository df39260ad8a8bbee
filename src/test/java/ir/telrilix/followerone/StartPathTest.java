/*
 * Launches the app from the start and checks the start path: main finishes and hands over to menu,
 * which stores the advertising id as _userid and lists the bazar catalogue as one row per entry,
 * with titles in file order.
 */
package ir.telrilix.followerone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
	@Test
	public void launcherOpensMenuWithTheBazaarCatalogueAsRows() throws Exception {
		AndroidHost host = new AndroidHost().launch(null);
		assertTrue(host.activities.get(0) instanceof main && host.activities.get(0).isFinishing());
		assertSame(menu.mostCurrent, host.activities.get(1));
		assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(null).getId(), menu._userid);
		// The row count and each title must match the file exactly and in order.
		JSONArray catalogue = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/catalogue/bazar.json")), StandardCharsets.UTF_8));
		ArrayList<String[]> rows = AndroidHost.rows();
		assertEquals(catalogue.length(), rows.size());
		for (int i = 0; i < rows.size(); i++)
			assertEquals(catalogue.getJSONObject(i).getString("name"), rows.get(i)[0]);
	}
}
