package com.king.common.fast.net.gson;

import com.google.gson.Gson;

/**
 * The Gson that reads and writes the app's JSON.
 */
public class MGson {

    public static Gson newGson() {
        return new Gson();
    }
}
