package com.welsatro.keji.gamego.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Reads JSON files from the assets and parses them with Gson.
 */
public class LocalJsonUtils {

    /** The asset's whole text as UTF-8; what was read so far ("" when missing) on failure. */
    public static String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try {
            Reader reader = new InputStreamReader(context.getAssets().open(fileName), "UTF-8");
            char[] buf = new char[4096];
            int n;
            // read returns -1 only at end of stream, and n may be smaller than the buffer.
            while ((n = reader.read(buf)) != -1) {
                sb.append(buf, 0, n);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static <T> T JsonToObject(String json, Class<T> type) {
        // A new Gson per call; it returns null for empty input.
        return new Gson().fromJson(json, type);
    }
}
