// Stand-in for the outside utility library com.mediapad.mmutils (see MmUtils).
package com.mediapad.mmutils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

/** Plays one asset at a time; a new play stops the one before. */
public final class AudioPlayer {
	private static final AudioPlayer instance = new AudioPlayer();
	private MediaPlayer player;

	public static AudioPlayer getInstance() {
		return instance;
	}

	/** Plays the asset at assetPath; an empty path only stops what plays. */
	public synchronized void play(Context context, String assetPath) {
		if (player != null) {
			player.release();
			player = null;
		}
		if (assetPath == null || assetPath.length() == 0) {
			return;
		}
		try {
			AssetFileDescriptor afd = context.getAssets().openFd(assetPath);
			MediaPlayer mp = new MediaPlayer();
			mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();
			mp.prepare();
			mp.start();
			player = mp;
		} catch (Exception e) {
			LogUtil.warn("AudioPlayer cannot play " + assetPath + ": " + e);
		}
	}
}
