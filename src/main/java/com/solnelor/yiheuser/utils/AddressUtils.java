/*
 * Persists one delivery address and a Wi-Fi update flag in two private SharedPreferences files,
 * "address" and "wifi". saveAddress writes all five address fields in one synchronous commit and
 * getAddress reads them back into a new ShareAddress, so both must use the same key strings. The
 * other getters each read a single key from the same files, with their own defaults.
 */
package com.solnelor.yiheuser.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.solnelor.yiheuser.mine.bean.ShareAddress;

public class AddressUtils {
    /**
     * 收货地址
     */
    private static final String share_name = "address";

    /**
     * Wifi是否更新
     */
    private static final String update_wifi = "wifi";

    /**
     * 保存收货地址
     */
    public static void saveAddress(Context context, ShareAddress shareAddress) {
        //获取到SharedPreferences对象
        SharedPreferences sp = context.getSharedPreferences(share_name, context.MODE_PRIVATE);

        //存入数据
        SharedPreferences.Editor editor = sp.edit();
        // These keys must match those read in getAddress, getHasAddress and getAddressId; commit
        // below blocks until the file is written.
        editor.putString("aid", shareAddress.getAid());
        editor.putBoolean("has", shareAddress.isHas());
        editor.putString("name", shareAddress.getName());
        editor.putString("phone", shareAddress.getPhone());
        editor.putString("detailaddress", shareAddress.getAddress());

        editor.commit();
    }

    /*获取地址*/
    public static ShareAddress getAddress(Context context) {
        //获取到SharedPreferences对象
        SharedPreferences sp = context.getSharedPreferences(share_name, context.MODE_PRIVATE);

        //取出数据
        String aid = sp.getString("aid", "");
        // Missing keys yield empty strings and has=false, so a never-saved store still returns a
        // ShareAddress object, not null.
        boolean has = sp.getBoolean("has", false);
        String name = sp.getString("name", "");
        String phone = sp.getString("phone", "");
        String detailaddress = sp.getString("detailaddress", "");

        return new ShareAddress(aid, has, name, phone, detailaddress);
    }

    /*获取收获地址是否有效*/
    public static boolean getHasAddress(Context context) {
        //获取到SharedPreferences对象
        SharedPreferences sp = context.getSharedPreferences(share_name, context.MODE_PRIVATE);

        // Reads only the flag; false when no address was ever saved.
        boolean has = sp.getBoolean("has", false);

        return has;
    }

    public static String getAddressId(Context context) {
        //获取到SharedPreferences对象
        SharedPreferences sp = context.getSharedPreferences(share_name, context.MODE_PRIVATE);

        // Unlike getAddress, which defaults this key to an empty string, this returns "28" when no
        // aid has been saved.
        String has = sp.getString("aid", "28");

        return has;
    }

    /**
     * 保存Wifi是否更新
     */

    public static void saveWifi(Context context, boolean on) {

        //获取到SharedPreferences对象
        SharedPreferences sp = context.getSharedPreferences(update_wifi, context.MODE_PRIVATE);

        //存入数据
        SharedPreferences.Editor editor = sp.edit();
        // Kept in its own "wifi" file, apart from the address fields.
        editor.putBoolean("wifion", on);

        editor.commit();
    }

    /*获取Wifi是否更新*/
    public static boolean getWifiIsOn(Context context) {
        //获取到SharedPreferences对象
        SharedPreferences sp = context.getSharedPreferences(update_wifi, context.MODE_PRIVATE);

        // False until saveWifi has stored a value.
        boolean wifion = sp.getBoolean("wifion", false);

        return wifion;
    }
}
