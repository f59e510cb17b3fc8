/*
 * Shows one image, whose URL comes from the "url" intent extra, with the status bar made
 * transparent over it.
 */
package com.welsatro.keji.gamego.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.base.BaseActivity;
import com.welsatro.keji.gamego.utils.StatusBarUtil;

/**
 * 预览图片
 */


public class ImageActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIv_image;
    private String mImageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        mImageUrl = getIntent().getStringExtra("url");

        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mIv_image = (ImageView) findViewById(R.id.iv_image);
    }

    @Override
    protected void setStatusBar() {
        // Replaces BaseActivity's status bar setup with StatusBarUtil's transparent mode for image
        // screens.
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initData() {
        // thumbnail(0.5f) makes Glide also load the image at half size. That smaller copy can
        // appear first, until the full image is ready.
        Glide.with(this).load(mImageUrl).thumbnail(0.5f).into(mIv_image);
    }

    @Override
    protected void setViewData() {

    }
}
