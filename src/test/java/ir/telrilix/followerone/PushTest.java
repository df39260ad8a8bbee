/*
 * Sends messages through FirebaseNotificationsService after launching the app and checks
 * notification 7 as posted to NotificationManager. The tests cover which topics are subscribed and
 * delivered, the default-importance notification for "typ" inapp, and the high-importance one with
 * two action buttons for outapp. They also check that nothing is posted for an unknown type or an
 * image that fails to load, and what pressing each button does. start() must run before push(),
 * which uses its host and nm. Each delivered message fetches its image and logs a "Target1_" line
 * under tag B4A, which push() waits for.
 */
package ir.telrilix.followerone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.TypefaceSpan;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import anywheresoftware.b4a.objects.FirebaseNotificationsService;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	/**
	 * Replaced on every start(), so a second start() in one test works on a new host and manager.
	 */
	AndroidHost host;
	NotificationManager nm;

	void start(String version) throws Exception {
		host = new AndroidHost().launch(version);
		nm = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** Sends a message through the messaging server; returns notification 7 once the image has answered. */
	Notification push(String topic, String... pairs) throws Exception {
		File image = Files.createTempDirectory("push").resolve("img.png").toFile();
		Files.copy(new File("src/main/assets/view.png").toPath(), image.toPath());
		HashMap<String, String> data = new HashMap<String, String>();
		String[] defaults = {"title", "T", "body", "B", "sound", "false", "id", "7", "link", "https://example.com/p", "btn1Text", "",
				"btn1Action", "", "btn2Text", "", "btn2Action", "", "img", "file://" + image};
		// Defaults go in first and the caller's pairs after, so a key given in pairs overrides its
		// default; pairs must have even length or the loop reads past the end.
		for (String[] kv : Arrays.asList(defaults, pairs))
			for (int i = 0; i < kv.length; i += 2)
				data.put(kv[i], kv[i + 1]);
		// Clearing the log keeps the wait from matching a Target1_ line left by an earlier push.
		ShadowLog.clear();
		// The wait runs only when send() returns true; when it returns false, the lookup below
		// follows at once.
		if (FirebaseNotificationsService.send(host.app, topic, data))
			assertTrue(host.runUntil(5000, () -> ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.startsWith("Target1_"))));
		// Always reads id 7, whatever "id" the message carried, and gives null when nothing with
		// that id is posted.
		return shadowOf(nm).getNotification(7);
	}

	static Intent saved(PendingIntent pi) {
		return shadowOf(pi).getSavedIntent();
	}

	@Test
	public void topicsAreSubscribedAtStartAndOnlyTheyAreDelivered() throws Exception {
		start(null);
		// After start(null) exactly two topics are subscribed: "general" and the package name.
		assertEquals(new HashSet<String>(Arrays.asList("general", "ir.telrilix.followerone")), FirebaseNotificationsService.topics);
		// Topic "khodam" is not subscribed yet, so nothing is posted.
		assertNull(push("khodam", "typ", "inapp"));
		// A version name of "1.0khodam" adds khodam to the subscribed topics.
		start("1.0khodam");
		assertTrue(FirebaseNotificationsService.topics.contains("khodam"));
		assertEquals("T", push("khodam", "typ", "inapp").extras.getCharSequence(Notification.EXTRA_TITLE).toString());
	}

	@Test
	public void inappMessageShowsADefaultNotificationThatOpensMainWithSound() throws Exception {
		start(null);
		ArrayList<Object> played = new ArrayList<Object>();
		// Records every data source the player opens; MediaInfo(400, 0) reports a 400 ms duration
		// and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			return new ShadowMediaPlayer.MediaInfo(400, 0);
		});
		Notification n = push("general", "typ", "inapp", "sound", "true");
		assertEquals(NotificationManager.IMPORTANCE_DEFAULT, nm.getNotificationChannel(n.getChannelId()).getImportance());
		assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		CharSequence title = n.extras.getCharSequence(Notification.EXTRA_TITLE);
		assertEquals("T", title.toString());
		// The title carries a TypefaceSpan over at least its first character.
		assertTrue(((Spanned) title).getSpans(0, 1, TypefaceSpan.class).length > 0);
		assertEquals("B", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("Sub text", n.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString());
		assertTrue(n.getLargeIcon() != null && n.getSmallIcon() != null);
		assertEquals(0xFF0000FF, n.color);
		assertEquals(1, n.number);
		assertTrue(n.extras.getBoolean(Notification.EXTRA_SHOW_WHEN));
		assertTrue(shadowOf(n.contentIntent).isActivityIntent());
		assertEquals(main.class.getName(), saved(n.contentIntent).getComponent().getClassName());
		// With "sound" set to "true", exactly one source was played.
		assertEquals(1, played.size());
	}

	@Test
	public void outappMessageShowsAHighNotificationWithItsTwoButtons() throws Exception {
		start(null);
		Notification n = push("ir.telrilix.followerone", "typ", "outapp");
		assertEquals(NotificationManager.IMPORTANCE_HIGH, nm.getNotificationChannel(n.getChannelId()).getImportance());
		// Unlike inapp, auto-cancel is not set here.
		assertEquals(0, n.flags & Notification.FLAG_AUTO_CANCEL);
		assertEquals(myservice.class.getName(), saved(n.contentIntent).getComponent().getClassName());
		assertEquals("\u0628\u0627\u0632\u06a9\u0631\u062f\u0646", n.actions[0].title.toString());
		// Action strings are the message id, "---" and the action: with empty button fields the
		// first button gets "link---" plus the link and the second gets "close".
		assertEquals("7---link---https://example.com/p", saved(n.actions[0].actionIntent).getAction());
		assertEquals("\u0628\u0633\u062a\u0646", n.actions[1].title.toString());
		assertEquals("7---close", saved(n.actions[1].actionIntent).getAction());
		n = push("general", "typ", "outapp", "btn1Text", "Open", "btn1Action", "a1", "btn2Text", "Later", "btn2Action", "a2");
		assertEquals("Open", n.actions[0].title.toString());
		// Given actions replace the defaults, so btn1Action "a1" yields "7---a1".
		assertEquals("7---a1", saved(n.actions[0].actionIntent).getAction());
		assertEquals("Later", n.actions[1].title.toString());
		assertEquals("7---a2", saved(n.actions[1].actionIntent).getAction());
	}

	@Test
	public void unknownTypeOrFailedImageShowsNothing() throws Exception {
		start(null);
		// Type "banner" posts nothing even though the image loaded, as its success line with
		// Tag=notif shows.
		assertNull(push("general", "typ", "banner"));
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("Target1_Success Tag=notif")));
		// An img URL that cannot be read logs Target1_Error and posts nothing, even for inapp.
		assertNull(push("general", "typ", "inapp", "img", "file:///missing.png"));
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("Target1_Error Tag=notif")));
	}

	@Test
	public void buttonsDismissTheNotificationAndLinkOpensTheBrowser() throws Exception {
		start(null);
		Notification n = push("general", "typ", "outapp");
		// The second (close) button removes notification 7 within 3000 ms and sends nothing
		// outside the app.
		n.actions[1].actionIntent.send();
		assertTrue(host.runUntil(3000, () -> shadowOf(nm).getNotification(7) == null));
		assertTrue(host.outside.isEmpty());
		n = push("general", "typ", "outapp");
		// The first button removes it too and sends the link out, read as the first entry of
		// host.outside because the close press added none; host.services is not empty afterwards.
		n.actions[0].actionIntent.send();
		assertTrue(host.runUntil(3000, () -> shadowOf(nm).getNotification(7) == null));
		assertEquals(Uri.parse("https://example.com/p"), host.outside.get(0).getData());
		assertFalse(host.services.isEmpty());
	}
}
