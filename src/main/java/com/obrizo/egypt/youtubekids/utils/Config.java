/*
 * Holds app-wide static values: intent and preference keys, YouTube URL patterns, and loadLang,
 * which forces English on the given context's resources. AdsCounter is a mutable static that every
 * caller in the process shares.
 */
package com.obrizo.egypt.youtubekids.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Locale;

public class Config {

    public static int AdsCounter = 0;

    public static String EnglishLang    = "en";
    public static String CategoryId     = "categoryId";
    public static String Video          = "VIDEO";

    //Name of the SharedPreferences file
    public static String sharedPrefName = "YoutubeSharedPref";

    /**
     * VideoObject.getVideoImage replaces %s with the video id.
     */
    public static String BasicYoutubeImageUrl = "http://img.youtube.com/vi/%s/2.jpg";
    public static String BasicYoutubeUrl = "https://www.youtube.com/watch?v=";
    public static String ShortcutBasicYoutubeUrl = "https://youtu.be/";
    /**
     * Suffix that VideoObject strips from shared links after removing the prefix.
     */
    public static String ExtraWordsUrl = "&feature=youtu.be";

    // forces the app locale to English
    public static void loadLang(Context context) {
        Locale locale = new Locale(EnglishLang);
        Resources res = context.getResources();
        // Change locale settings in the app.
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(locale);
        // Affects resources loaded afterwards through this Resources object. Views that are
        // already inflated keep their text.
        res.updateConfiguration(conf, dm);
    }
}
