package com.welsatro.keji.gamego.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.welsatro.keji.gamego.R;

/**
 * Dialog offering the camera or the gallery as the source of a picture; the result comes back
 * to the activity with request code 5001 (camera) or 5002 (gallery).
 */
public class RxDialogChooseImage extends Dialog implements View.OnClickListener {

    public enum LayoutType {
        TITLE
    }

    private final Activity mActivity;

    public RxDialogChooseImage(Activity activity, LayoutType layoutType) {
        super(activity);
        mActivity = activity;
        // Must come before setContentView, or requestWindowFeature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_choose_image);
        findViewById(R.id.tv_camera).setOnClickListener(this);
        findViewById(R.id.tv_file).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_camera:
                // Results arrive in mActivity's onActivityResult, not in this dialog.
                RxPhotoTool.openCameraImage(mActivity);
                break;
            case R.id.tv_file:
                RxPhotoTool.openLocalImage(mActivity);
                break;
        }
        // Every button, cancel included, closes the dialog after the camera or gallery has been
        // started.
        dismiss();
    }
}
