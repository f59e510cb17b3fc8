/*
 * A static field holds the last toast so that each new message cancels the one before it. The
 * application context is used so the stored toast does not hold on to an activity.
 */
package com.welsatro.keji.gamego.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * One shared toast: a new message replaces the one still showing.
 */
public class ToastUtils {
    private static Toast sToast;

    public static void showMyToast(Context context, String msg) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        sToast.show();
    }

    public static void cancelMyToast() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }
}
