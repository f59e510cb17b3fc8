package com.welsatro.keji.gamego.view;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Starts the camera (request code 5001) or the gallery (5002) and turns image URIs into paths.
 */
public class RxPhotoTool {
    /** Where the last camera shot is written. */
    public static Uri imageUriFromCamera;
    /** Output of a system crop (request code 5003); nothing here starts one. */
    public static Uri cropImageUri;

    public static void openCameraImage(Activity activity) {
        ContentValues values = new ContentValues();
        // The millisecond timestamp becomes the display name of the new row.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, String.valueOf(System.currentTimeMillis()));
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Static so onActivityResult can find the shot, since the camera result may carry no data;
        // null if the insert fails.
        imageUriFromCamera = activity.getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera);
        activity.startActivityForResult(intent, 5001);
    }

    public static void openLocalImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, 5002);
    }

    /** The file path of a "file" or MediaStore "content" URI; null when it cannot be found. */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        // A file URI already holds the path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        if ("content".equals(uri.getScheme())) {
            // The DATA column holds the file path; a provider without it leaves path null.
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                // Closed whenever a cursor was returned, whether or not it had a row.
                cursor.close();
            }
        }
        return path;
    }
}
