/*
 * Holds app-wide settings as mutable static fields shared across the program, and builds storage
 * directory paths under the external storage root from folderName.
 */
package app.translate.com;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Environment;

import java.io.File;

public final class AppConfig
{
	public static Context context;
	public static String systemDefaultName = "系统默认";
	public static String systemDefaultLabel = "系统默认";
	public static Typeface defaultTypeface = null;
	public static int fontScale = 1;
	public static String folderName = "";
	public static String downloadDir = "";
	public static String imageDir = "";
	public static String webDir = "";
	public static String cameraDir = "";
	public static String imageSubDir = "";
	public static String fontDir = "";

	/**
	 * Call this after setting folderName, because the paths are computed once and never refreshed;
	 * with folderName "tr", downloadDir becomes the external root plus "/tr/download".
	 */
	public static void initPaths()
	{
		downloadDir = Environment.getExternalStorageDirectory() + File.separator + folderName + File.separator + "download";
		imageDir = Environment.getExternalStorageDirectory() + File.separator + folderName + File.separator + "image";
		webDir = Environment.getExternalStorageDirectory() + File.separator + folderName + File.separator + "web";
        // The last three paths end with a separator and the first three do not, so callers can
        // append a file name directly to these three.
        cameraDir = Environment.getExternalStorageDirectory() + File.separator+folderName+File.separator +"camera" + File.separator;
        imageSubDir = Environment.getExternalStorageDirectory() + File.separator+folderName+File.separator +"image" + File.separator;
        fontDir = Environment.getExternalStorageDirectory() + File.separator+folderName+File.separator +"font" + File.separator;
	}
}
