/*
 * Both methods serialize an object to JSON with a new default Gson, so they give identical text.
 */
package com.solnelor.yiheuser.utils.http;

import com.google.gson.Gson;

public class JsonUtil {

    public static String object2JSON(Object object) {
        return new Gson().toJson(object);
    }

    public static String toJsonString(Object object) {
        return new Gson().toJson(object);
    }
}
