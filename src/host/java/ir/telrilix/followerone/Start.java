/*
 * Runs the app once on AndroidHost and reports what menu shows once launch returns. It prints each
 * list row as title and price, then whether the ad panel, the update dialog and the notice dialog
 * are visible, and whether all three retry labels show. Finally it draws the window's decor view
 * into a bitmap and saves it as a PNG.
 */
package ir.telrilix.followerone;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): launches it on the Robolectric host, prints what menu shows and writes
 * a screenshot to target/menu.png. -Dapp.version=1.0M runs the Myket build.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void run() throws Exception {
		// When app.version is not set, the installed version name is kept. launch ignores
		// runUntil's result, so after 20 seconds it returns even if menu never loaded.
		new AndroidHost().launch(System.getProperty("app.version"));
		menu m = menu.mostCurrent;
		System.out.println("== menu (" + anywheresoftware.b4a.keywords.B4AApplication.getVersionName() + ")");
		for (String[] row : AndroidHost.rows())
			System.out.println("row: " + row[0] + " | " + row[1]);
		System.out.println("panel_ad visible: " + m._panel_ad.getVisible());
		System.out.println("update dialog visible: " + m._pnl_update.getVisible());
		System.out.println("notice dialog visible: " + m._pnl_notif.getVisible());
		System.out.println("retry labels visible: " + (m._lbl_load1.getVisible() && m._lbl_load.getVisible() && m._lbl_load2.getVisible()));
		View screen = m.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// try-with-resources closes the stream even if compress throws. The target directory must
		// already exist, or FileOutputStream fails.
		try (FileOutputStream out = new FileOutputStream("target/menu.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/menu.png");
	}
}
