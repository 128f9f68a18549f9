package com.sylavan.djmixer;

/** Ad ids and links taken from the first config entry, and where the config comes from. */
public class AdConstants {

    public static String CONFIG_URL = System.getProperty("config.url", "http://203.0.113.10/api/config.php");

    public static String ADMOB_INTER_AD, ADMOB_BANNER_AD, ADMOB_NATIVE_AD, ADMOB_APP_ID, MOREAPPS, PRIVACY_POLICY;
    public static boolean ADMOB_FETCH_IDS = false;
    public static boolean isActive_adMob = true;
}
