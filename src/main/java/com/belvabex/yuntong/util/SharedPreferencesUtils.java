/*
 * Writes strings into the private "yuntong" preferences file. getInstance builds a fresh wrapper
 * on each call, so no state is kept between callers.
 */
package com.belvabex.yuntong.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {

    private final SharedPreferences sp;

    private SharedPreferencesUtils(Context context) {
        sp = context.getSharedPreferences("yuntong", Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtils getInstance(Context context) {
        return new SharedPreferencesUtils(context);
    }

    public void saveString(String key, String value) {
        // apply saves asynchronously, but reads in the same process see the value at once.
        sp.edit().putString(key, value).apply();
    }
}
