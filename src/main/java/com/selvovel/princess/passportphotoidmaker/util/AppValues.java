/*
 * Holds app-wide constants: request codes for activity results, intent extra keys, directory and
 * file names, SharedPreferences file names, photo size presets, asset and web addresses, and a
 * table from file extension to MIME type. Each preset pairs a pixel size with an aspect pair of
 * the same ratio: 360x450 and 12:15 both reduce to 4:5, 240x300 and 8:10 to 4:5, 1200x1800 and 4:6
 * to 2:3, and 570x570 and 2:2 are square. A few values are plain statics instead of final, so any
 * code can reassign them: the debug flag, the finish result value, the feedback list and the
 * history file name.
 */
package com.selvovel.princess.passportphotoidmaker.util;

import android.graphics.Bitmap;

import java.util.HashMap;

public class AppValues
{
//	APP CONFIG
	public static final int RC_TAKE_IMAGE=3363152, RC_PICK_IMAGE=3363153, RC_CROP_IMAGE=3363154, RC_DOWNLOAD_IMAGE=3363155, RC_NOTIFICATION=3363156,
			RC_SETSIZES=3363157, RC_SETPAPER=3363158, RC_ENHANCE=3363159, RC_HELPER=3363160, RC_OPEN_WEBVIEW=3363161;
	/**
	 * Starts equal to RC_TAKE_IMAGE, but it is not final and can be changed at run time.
	 */
	public static int APP_FINISH_RESULT_VALUE=3363152;
	public static final int RC_OPEN_NEXT_ACTIVITY=53810464;
	public static boolean DEBUG_ENABLED=true;
	public static final String STR_APP_FINISH_RESULT="app-finish", STR_INTENT_LAYOUT="target-layout",
								STR_PHOTO_PATH="photo-path", STR_RETURN_DATA_TYPE="return-type";

	/**
	 * RGB_565 uses 16 bits per pixel and has no alpha channel, so photos made with this config are
	 * fully opaque.
	 */
	public static final Bitmap.Config PHOTO_CONFIG=Bitmap.Config.RGB_565;
	public static String[] STR_FEEDBACK_EMAIL={"feedback@example.com"};
	public static final String DOWNLOADS_DIR="Photomaker-downloads", EXTERNAL_STORAGE_DIR="Photomaker", CAMERA_DIR="Photomaker-camera",
			CACHE_DIR="Photomaker-cache", FILE_NAME_TMP="photomaker-editing", FILE_NAME_ORIGINAL="photomaker-source", FILE_NAME_ENHANCED="photomaker-enhanced";
	
//	SHARED_PREFERENCE ID's
	public static final String SHARED_PREFERENCES_SETTING="app_settings", SHARED_PREFERENCES_CACHE="app_cache";
	/**
	 * Unlike the other two preference names this is not final, so AppServices opens whatever name
	 * it holds when an instance is constructed.
	 */
	public static String SHARED_PREFERENCES_HISTORY="app_history";
	
//	PHOTO CONFIG AND SETTINGS
	public static final int PHOTO_SIZE_DEFAULT=0, PHOTO_SIZE_PP=1, PHOTO_SIZE_AUTO=2, PHOTO_SIZE_MRP=3,
							PHOTO_WIDTH_DEFAULT=1200, PHOTO_HEIGHT_DEFAULT=1800, PHOTO_MARGIN=20,
							PHOTO_WIDTH_PP=360, PHOTO_HEIGHT_PP=450,
							PHOTO_WIDTH_MRP=570, PHOTO_HEIGHT_MRP=570,
							PHOTO_WIDTH_AUTO=240, PHOTO_HEIGHT_AUTO=300,
							PHOTO_PRINT_WIDHT=1200, PHOTO_PRINT_HEIGHT=1800,
							PHOTO_ASPECT_DEFAULT_X=4, PHOTO_ASPECT_DEFAULT_Y=6,
							PHOTO_ASPECT_PP_X=12, PHOTO_ASPECT_PP_Y=15,
							PHOTO_ASPECT_MRP_X=2, PHOTO_ASPECT_MRP_Y=2,
							PHOTO_ASPECT_AUTO_X=8, PHOTO_ASPECT_AUTO_Y=10;
	
//	URL Values
	public static final String JSON_SIZES="sizes.json", HTML_ABOUT="about.txt";
	public static final String UPDATE_URL="http://developer.example/apps/photomaker/sizes.json", URL_NEW_SIZES="http://pastebin.com/raw.php?i=tT3BNtd7",
			URL_UPDATE="http://pastebin.com/raw.php?i=H62vjKBf";
	public static final String URL_DEVELOPER="http://www.developer.example", URL_DEVELOPER_TWITTER="https://twitter.com/intent/follow?screen_name=exampledev",
			URL_WEBVIEW_HOMEPAGE="http://images.google.com";
	
	public static final String STR_EXTRAS_SEND="app_data", STR_EXTRAS_RESULT="app_result";
	/**
	 * Keys are lower-case extensions without the dot; any other extension returns null from the
	 * map.
	 */
	public static HashMap<String, String> mimeTypes=new HashMap<String, String>();
	static
	{
	    mimeTypes.put("bmp", "image/bmp");
	    mimeTypes.put("gif", "image/gif");
	    mimeTypes.put("jpg", "image/jpeg");
	    mimeTypes.put("png", "image/png");
	  };
}
