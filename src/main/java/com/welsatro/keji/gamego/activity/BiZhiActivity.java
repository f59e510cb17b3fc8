/*
 * Shows an image from the "url" extra full screen. On tap and confirmation, it downloads the same
 * URL as a Bitmap and applies it as the device wallpaper. Glide loads the image for display in
 * initData. setImage makes a separate OkGo request tagged with the activity and passes the decoded
 * bitmap to setWallpaper. The result is reported by toast.
 */
package com.welsatro.keji.gamego.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.model.Response;
import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.base.BaseActivity;
import com.welsatro.keji.gamego.utils.StatusBarUtil;
import com.welsatro.keji.gamego.utils.ToastUtils;
import com.welsatro.keji.gamego.view.RxDialogSureCancel;

import java.io.IOException;

public class BiZhiActivity extends BaseActivity implements View.OnClickListener {


    private ImageView mIv_image;
    /**
     * Image address taken from the intent. It is used both for the Glide display and for the
     * wallpaper download.
     */
    private String URL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bizhi);
        URL = getIntent().getStringExtra("url");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTransparentForImageView(this, null);

        mIv_image = (ImageView) findViewById(R.id.iv_image);
        mIv_image.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Glide.with(this).load(URL).into(mIv_image);
    }

    @Override
    protected void setViewData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_image:
                RxDialogSureCancel mRxDialogSureCancel = new RxDialogSureCancel(BiZhiActivity.this);
                mRxDialogSureCancel.setContent("是否设为壁纸？");
                mRxDialogSureCancel.setSureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // setImage only starts an asynchronous request, so the dialog closes right
                        // away rather than after the wallpaper is applied.
                        setImage(URL);
                        mRxDialogSureCancel.cancel();
                    }
                });
                mRxDialogSureCancel.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mRxDialogSureCancel.cancel();
                    }
                });
                mRxDialogSureCancel.show();
                break;
        }
    }

    private void setImage(String url) {
        OkGo.<Bitmap>get(url)
                .tag(this)
                .execute(new BitmapCallback() {
                    @Override
                    public void onSuccess(Response<Bitmap> response) {
                        Bitmap bitmap = response.body();
                        // When the response body is null, neither toast is shown.
                        if (bitmap != null) {
                            try {
                                // setWallpaper is the Context method and can throw IOException;
                                // that case is reported with the failure toast.
                                setWallpaper(bitmap);
                                ToastUtils.showMyToast(BiZhiActivity.this, "壁纸设置成功");
                            } catch (IOException e) {
                                e.printStackTrace();
                                ToastUtils.showMyToast(BiZhiActivity.this, "壁纸设置失败");
                            }
                        }
                    }
                });
    }
}
