/*
 * requestPermissions checks each permission. If any is missing, it stores the request code and
 * listener in static fields and asks the system for the whole array; if all are granted, it calls
 * onPermissionGranted at once. onRequestPermissionsResult must be given the system's answer. It
 * matches the stored code and clears the listener, so the answer is delivered only once, and it
 * reports granted only when every result is granted. Only one request can be pending, because a
 * new one replaces the stored code and listener.
 */
package com.welsatro.keji.gamego.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission requests with a listener; BaseActivity forwards the results here.
 */
public class XPermission {

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    private static int sRequestCode = -1;
    private static OnPermissionListener sListener;

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions,
                                          OnPermissionListener listener) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                sRequestCode = requestCode;
                sListener = listener;
                // The whole array is requested, including names already granted, so grantResults
                // has one entry for each name.
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return;
            }
        }
        listener.onPermissionGranted();
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A result with a different code, or a second delivery after the listener was cleared, is
        // ignored.
        if (requestCode != sRequestCode || sListener == null) {
            return;
        }
        OnPermissionListener listener = sListener;
        sListener = null;
        // An empty result means the request was interrupted: treat it as denied.
        boolean granted = grantResults.length > 0;
        // Example: {GRANTED, DENIED} leaves granted false. An empty array never enters the loop
        // and stays false from the line above.
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    /** Explains the missing permission and offers this app's system settings page. */
    public static void showTipsDialog(final Context context, String permissionName, String reason) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("当前应用缺少" + permissionName + "权限，" + reason + "。请点击\"设置\"-\"权限\"打开所需权限。")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's own details page in system settings, where the user can
                        // grant the permission by hand.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                    }
                })
                .show();
    }
}
