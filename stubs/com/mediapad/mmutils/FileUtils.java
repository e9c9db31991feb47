// Stand-in for the outside utility library com.mediapad.mmutils (see MmUtils).
package com.mediapad.mmutils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class FileUtils {
	/** The UTF-8 text of an asset. */
	public static String readAsset(Context context, String name) {
		try (InputStream in = context.getAssets().open(name)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException("cannot read asset " + name, e);
		}
	}

	/** Deletes the files and folders inside the folder at path; the folder itself stays. */
	public static void deletePath(Context context, String path) {
		File[] files = new File(path).listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				deletePath(context, file.getPath());
			}
			file.delete();
		}
	}
}
