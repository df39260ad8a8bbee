// Stand-in for the Basic4Android runtime's MediaPlayerWrapper, on Android's MediaPlayer; raises
// "<event>_complete" with the player as sender when a sound ends.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
	public void Initialize2(final BA ba, String eventName) {
		final String event = eventName.toLowerCase(BA.cul) + "_complete";
		setObject(new MediaPlayer());
		getObject().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				ba.raiseEvent2(mp, true, event, false);
			}
		});
	}

	public void Load(String dir, String fileName) throws IOException {
		getObject().reset();
		if (dir.equals(File.getDirAssets())) {
			AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName);
			getObject().setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			fd.close();
		} else
			getObject().setDataSource(new java.io.File(dir, fileName).getPath());
		getObject().prepare();
	}

	public void Play() {
		getObject().start();
	}

	public void Release() {
		getObject().release();
	}
}
