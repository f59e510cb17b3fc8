/*
 * Shows the saved profile, lets the user replace the avatar and writes the edits back when save is
 * tapped. initData reads the four stored values into fields and views, and the phone field is
 * shown but locked. Tapping the avatar asks for camera permission and then opens the image chooser
 * dialog. A camera or gallery result is sent to UCrop for a square crop. The crop result updates
 * mHeadPath and the preview; only the save branch of onClick writes anything back to RxSPTool.
 */
package com.welsatro.keji.gamego.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.base.BaseActivity;
import com.welsatro.keji.gamego.utils.RxSPTool;
import com.welsatro.keji.gamego.utils.XPermission;
import com.welsatro.keji.gamego.view.CircleImageView;
import com.welsatro.keji.gamego.view.RxDialogChooseImage;
import com.welsatro.keji.gamego.view.RxPhotoTool;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 个人信息编辑页面
 * <p>
 * Edit screen for the profile stored in RxSPTool under "headPath", "name", "phone" and "addr";
 * edits are written back only when save is tapped.
 */
public class EditUserinfoActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleDesc;
    private TextView mTvTitleLeft;
    private CircleImageView mIv_head;
    private EditText mEt_name;
    private EditText mEt_phone;
    private EditText mEt_addr;
    private TextView mTv_save;
    /**
     * Starts as the stored avatar path and is replaced by roadHeadView after a crop, so save
     * persists the last cropped image even if it was never saved before.
     */
    private String mHeadPath;
    private String mMyName;
    private String mPhone;
    private String mAddr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_userinfo);
        // initView must run first because initData writes into the views it looks up.
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mIv_head = (CircleImageView) findViewById(R.id.iv_head);
        mEt_name = (EditText) findViewById(R.id.et_name);
        mEt_phone = (EditText) findViewById(R.id.et_phone);
        mEt_addr = (EditText) findViewById(R.id.et_addr);
        mTv_save = (TextView) findViewById(R.id.tv_save);

        mIv_head.setOnClickListener(this);
        mTv_save.setOnClickListener(this);
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mHeadPath = RxSPTool.getString(this,"headPath");
        mMyName = RxSPTool.getString(this,"name");
        mPhone = RxSPTool.getString(this,"phone");
        mAddr = RxSPTool.getString(this,"addr");

        mEt_phone.setText(mPhone);
        // The phone number is display-only, and the save branch never writes the "phone" key.
        mEt_phone.setEnabled(false);

        // If the stored path cannot be loaded, Glide shows icon_head instead.
        Glide.with(this)
                .load(mHeadPath)
                .error(R.mipmap.icon_head)
                .into(mIv_head);

        // With no stored name the phone number fills the name field, so saving without edits
        // stores the phone number as the name.
        if (TextUtils.isEmpty(mMyName)) {
            mEt_name.setText(mPhone);
        } else {
            mEt_name.setText(mMyName);
        }
        if (TextUtils.isEmpty(mAddr)) {
            mEt_addr.setText("");
        } else {
            mEt_addr.setText(mAddr);
        }
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("个人资料");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.iv_head:
                doCamera();
                break;
            case R.id.tv_save:
                // Trimmed values that end up empty are skipped, not written, so clearing a field
                // keeps its old stored value rather than erasing it.
                String name = mEt_name.getText().toString().trim();
                String addr = mEt_addr.getText().toString().trim();
                // mHeadPath is written whether or not it changed on this screen.
                if (!TextUtils.isEmpty(mHeadPath)) {
                    RxSPTool.putString(this,"headPath",mHeadPath);
                }
                if (!TextUtils.isEmpty(name)) {
                    RxSPTool.putString(this,"name",name);
                }
                if (!TextUtils.isEmpty(addr)) {
                    RxSPTool.putString(this,"addr",addr);
                }
                finish();
                break;
        }
    }

    /**
     * 申请相机权限后选择头像图片
     */
    private void doCamera() {
        // Request code 101 tags the camera permission request; the listener opens the chooser when
        // permission is granted and shows a tips dialog when it is denied.
        XPermission.requestPermissions(this, 101,
                new String[]{Manifest.permission.CAMERA}, new XPermission.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        //弹出选择图片对话框
                        initDialogChooseImage();
                    }

                    @Override
                    public void onPermissionDenied() {
                        XPermission.showTipsDialog(EditUserinfoActivity.this, "相机", "无法上传照片");
                    }
                });
    }

    private void initDialogChooseImage() {
        RxDialogChooseImage chooseImage = new RxDialogChooseImage(this, RxDialogChooseImage.LayoutType.TITLE);
        chooseImage.show();
    }

    /**
     * Holds the most recent successful UCrop output; roadHeadView reads the file path from it.
     */
    private Uri mResultUri;

    /**
     * Camera and gallery results both go through UCrop first; only a successful UCrop.REQUEST_CROP
     * result, or a successful 5003 system-crop result, changes the avatar.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 5001:  //相机拍照
                if (resultCode == RESULT_OK) {  //裁剪
                    // The camera case takes its URI from the static
                    // RxPhotoTool.imageUriFromCamera, not from data.
                    Uri uri = RxPhotoTool.imageUriFromCamera;
                    initUCrop(uri);
                }
                break;
            case 5002:  //相册选图
                if (resultCode == RESULT_OK) {  //裁剪
                    // The gallery case takes the picked image URI from the result intent.
                    Uri originalUri = data.getData();
                    initUCrop(originalUri);
                }
                break;
            case 5003:  //系统裁剪
                if (resultCode == RESULT_OK) {
                    roadHeadView(RxPhotoTool.cropImageUri);
                }
                break;
            case UCrop.RESULT_ERROR:
                UCrop.getError(data);
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    mResultUri = UCrop.getOutput(data);
                    roadHeadView(mResultUri);
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    UCrop.getError(data);
                }
                break;
        }
        // The superclass is called after every case, so its own result handling still runs for all
        // request codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initUCrop(Uri uri) {
        // The crop file is named from the current time, down to the second, plus ".jpeg", so two
        // crops in the same second share one file name.
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        String timeStamp = timeStampFormat.format(new Date());
        String destinationFileName = timeStamp + ".jpeg";
        // The cropped output goes to the app's cache directory as a file URI.
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), destinationFileName));
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.title_bg));
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.title_bg));
        // Zoom is limited to five times, and the image snaps back to the crop bounds in 666 ms.
        options.setMaxScaleMultiplier(5);
        options.setImageToCropBoundsAnimDuration(666);

        // The crop is fixed at 1:1 and capped at 1000×1000 px; start(this) sends the result back
        // to onActivityResult under UCrop.REQUEST_CROP.
        UCrop.of(uri, destinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(1000, 1000)
                .withOptions(options)
                .start(this);
    }

    private void roadHeadView(Uri resultUri) {
        // Turns the content or file URI into an absolute path so that save can store it as a plain
        // string.
        mHeadPath = RxPhotoTool.getImageAbsolutePath(this, resultUri);
        File imageFile = new File(mHeadPath);
        // A 10% thumbnail appears first, and the transformed result is kept in Glide's disk cache.
        Glide.with(this)
                .load(imageFile)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .thumbnail(0.1f)
                .priority(Priority.LOW)
                .into(mIv_head);
    }
}
