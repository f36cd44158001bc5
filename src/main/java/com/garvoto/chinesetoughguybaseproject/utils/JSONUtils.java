package com.garvoto.chinesetoughguybaseproject.utils;

import com.google.gson.Gson;

/**
 * JSON text of an object.
 */
public class JSONUtils {
    public static String getJson(Object object) {
        // A new Gson each call; by Gson's default, null fields are left out of the text.
        return new Gson().toJson(object);
    }
}
