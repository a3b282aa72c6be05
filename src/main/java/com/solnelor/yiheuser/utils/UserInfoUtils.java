/*
 * Stores the user's profile, location and city values as strings in one private SharedPreferences
 * file, and clears Glide's image caches on request. Each setter opens the file, writes one key and
 * commits synchronously; the matching getter reads the same key with its own fallback, an empty
 * string or "-1", so callers must test for the right one. Nothing is cached in memory: every call
 * goes through the given Context to the file. clearAll empties every key in it at once.
 */
package com.solnelor.yiheuser.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bumptech.glide.Glide;

public class UserInfoUtils {

    /**
     * Name of the single file every accessor below opens; the mode 0 passed with it is
     * Context.MODE_PRIVATE.
     */
    public static final String SHARED_PREFERENCES = "YIHESHOPUSER";

    public static final String PHONE = "phone";

    public static final String ZHIMG = "zhimg";

    public static final String SHOPNAME = "name";

    /**
     * Separate from CURRENT_ADDRESS: setAddress and setCurrentAddress write different keys, so
     * each getter sees only its own setter's value.
     */
    public static final String ADDRESS = "caddress";

    public static final String USER_ICON = "user_icon";

    public static final String TEMPORARY_USER_ICON = "temporary_user_icon";

    public static final String TEMPORARY_ASSESS_ID = "assess_user_id";

    public static final String CURRENT_ADDRESS = "current_address";

    public static final String ID = "id";

    /**
     * Longitude is stored under the string "lag"; changing it would leave values saved under the
     * old key unread.
     */
    public static final String LNG = "lag";

    public static final String LAT = "lat";

    public static final String USER_CITY = "user_city";

    public static final String USER_CITY_ID = "user_city_id";

    public static final String IS_FRIST = "is_frist";

 public static final String TEMPORARY_ASSESS_ICON = "assess_user_icon";


    /**
     * commit writes to disk before returning, so it blocks the calling thread; its boolean result
     * is ignored here and in every setter below.
     */
    public static void setAddress(Context mContext, String currentAddress) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(ADDRESS, currentAddress);
        editor.commit();
    }

    /**
     * Empty string when nothing was saved.
     */
    public static String getAddress(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, 0);
        String icon = preferences.getString(ADDRESS, "");
        return icon;
    }

    /**
     * One slot per key: a new id replaces the earlier one.
     */
    public static void setTemporaryAssessId(Context mContext, String key) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(TEMPORARY_ASSESS_ID, key);
        editor.commit();
    }

    /**
     * Falls back to "-1", not an empty string, as do the assess icon, temporary icon, user icon,
     * longitude, latitude and first-run getters.
     */
    public static String getTemporaryAssessId(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, 0);
        String id = preferences.getString(TEMPORARY_ASSESS_ID, "-1");
        return id;
    }

    /**
     * Uses the key "assess_user_icon", separate from the assess id key.
     */
    public static void setAssessIcon(Context mContext, String key) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(TEMPORARY_ASSESS_ICON, key);
        editor.commit();
    }

    public static String getAssessIcon(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, 0);
        String id = preferences.getString(TEMPORARY_ASSESS_ICON, "-1");
        return id;
    }

    /**
     * Kept apart from USER_ICON, so setIcon and setTemporaryUserIcon never overwrite each other.
     */
    public static void setTemporaryUserIcon(Context mContext, String key) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(TEMPORARY_USER_ICON, key);
        editor.commit();
    }

    public static String getTemporaryUserIcon(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, 0);
        String id = preferences.getString(TEMPORARY_USER_ICON, "-1");
        return id;
    }

    public static void setPhone(Context mContext, String phone) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PHONE, phone);
        editor.commit();
    }

    /**
     * Empty string when no phone was saved.
     */
    public static String getPhone(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, 0);
        String phone = preferences.getString(PHONE, "");
        return phone;
    }


    public static void setIcon(Context mContext, String icon) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(USER_ICON, icon);
        editor.commit();
    }


    /**
     * Callers checking for a missing icon must compare with "-1", not an empty string.
     */
    public static String getIcon(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, 0);
        String icon = preferences.getString(USER_ICON, "-1");
        return icon;
    }


    public static void setCurrentAddress(Context mContext, String currentAddress) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(CURRENT_ADDRESS, currentAddress);
        editor.commit();
    }

    /**
     * Same key as the overload below, with an empty string as the fallback.
     */
    public static String getCurrentAddress(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, 0);
        String icon = preferences.getString(CURRENT_ADDRESS, "");
        return icon;
    }

    /**
     * Returns defaultAddress only when the key is absent; a saved empty string comes back as is.
     */
    public static String getCurrentAddress(Context mContext, String defaultAddress) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, 0);
        String icon = preferences.getString(CURRENT_ADDRESS, defaultAddress);
        return icon;
    }


    public static void setId(Context mContext, String id) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(ID, id);
        editor.commit();
    }


    /**
     * Empty string when unset, so an empty result means no id was saved, or an empty one was.
     */
    public static String getId(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, 0);
        return preferences.getString(ID, "");
    }


    /**
     * Stored as given, with no parsing or range check.
     */
    public static void setLNG(Context mContext, String id) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(LNG, id);
        editor.commit();
    }

    public static String getLNG(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, 0);
        return preferences.getString(LNG, "-1");
    }

    public static void setLAT(Context mContext, String id) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(LAT, id);
        editor.commit();
    }

    /**
     * Like getLNG, returns "-1" when unset; nothing here parses either value as a number.
     */
    public static String getLAT(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, 0);
        return preferences.getString(LAT, "-1");
    }


    /**
     * City name and city id are written independently; setting one leaves the other as it was.
     */
    public static void setUserCity(Context mContext, String id) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(USER_CITY, id);
        editor.commit();
    }

    public static String getUserCity(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, 0);
        return preferences.getString(USER_CITY, "");
    }


    public static void setUserCityId(Context mContext, String id) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(USER_CITY_ID, id);
        editor.commit();
    }

    public static String getUserCityId(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, 0);
        return preferences.getString(USER_CITY_ID, "");
    }





    /**
     * getImgUrl falls back to a fixed base URL string when this was never called or after
     * clearAll.
     */
    public static void saveImgUrl(Context mContext, String id) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(ZHIMG, id);
        editor.commit();
    }

    public static String getImgUrl(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, 0);
        return preferences.getString(ZHIMG, "http://images.example/");
    }

    /**
     * The key string for SHOPNAME is "name"; any other constant reusing "name" would overwrite
     * this value.
     */
    public static void setShopName(Context mContext, String id) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SHOPNAME, id);
        editor.commit();
    }

    public static String getShopName(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, 0);
        return preferences.getString(SHOPNAME, "");
    }


    /**
     * Removes every key in this file, including location, city and the first-run value, so
     * getFrist returns "-1" again; the "address" and "wifi" files used by AddressUtils are not
     * touched.
     */
    public static void clearAll(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }


    /**
     * Stored as a string, not a boolean; getFrist returns "-1" until something is saved.
     */
    public static void saveFrist(Context mContext, String id) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(IS_FRIST, id);
        editor.commit();
    }

    public static String getFrist(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, 0);
        return preferences.getString(IS_FRIST, "-1");
    }


    /**
     * Does nothing for a null Activity. Disk clearing runs on a new thread and memory clearing on
     * the UI thread, the threads Glide requires for each; the two may finish in either order.
     */
    public static void clearMenonyCache(final Activity act) {
        if (act != null) {

            try {
                // Errors inside this thread are raised after start returns, so the catch below
                // never sees them.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(act).clearDiskCache();
                    }
                }).start();
                // On the UI thread this runs at once; from any other thread it is queued.
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (act != null) {
                            Glide.get(act).clearMemory();
                        }
                    }
                });
            } catch (Exception e) {
                // Logs the failure and returns without rethrowing.
                e.printStackTrace();
                Log.e("clear", "error: " + e.getMessage());
            }
        }
    }


}
