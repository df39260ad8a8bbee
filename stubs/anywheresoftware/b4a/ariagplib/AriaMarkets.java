// Stand-in for the Iranian app-store library: opens an app's page in the Myket or Cafe Bazaar app,
// and throws when no such store app is installed to take it.
package anywheresoftware.b4a.ariagplib;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class AriaMarkets {
	private void open(String uri, String store) {
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(store).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (i.resolveActivity(BA.applicationContext.getPackageManager()) == null)
			throw new IllegalStateException("No store app to open " + uri);
		BA.applicationContext.startActivity(i);
	}

	public void Myket_SafheBarname(String packageName) {
		open("myket://details?id=" + packageName, "ir.mservices.market");
	}

	public void Cafebazaar_SafheBarname(String packageName) {
		open("bazaar://details?id=" + packageName, "com.farsitel.bazaar");
	}
}
