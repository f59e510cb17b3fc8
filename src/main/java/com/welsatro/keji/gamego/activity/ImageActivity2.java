/*
 * Shows one of two bundled tall images, chosen by the "type" intent extra, and sizes the ImageView
 * so it spans the full screen width at the bitmap's own proportions. onCreate reads the extra
 * before initView and initData because initData needs both the type and the bound ImageView.
 */
package com.welsatro.keji.gamego.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.base.BaseActivity;
import com.welsatro.keji.gamego.utils.StatusBarUtil;

public class ImageActivity2 extends BaseActivity implements View.OnClickListener {
    private ImageView mIv_image;
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image2);
        mType = getIntent().getStringExtra("type");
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
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initData() {
        Bitmap bitmap = null;

        switch (mType) {
            case "1":
                bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.long_image);
                break;
            case "2":
                bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.long_image2);

                break;
            default:
                break;
        }
        setImageViewWideHigh(mIv_image, bitmap);


    }

    @Override
    protected void setViewData() {

    }

    /**
     * Computes the view height as screen width times the bitmap's height-to-width ratio. For
     * example, a 1080x4320 bitmap on a 720-pixel-wide screen gives 720 × 4.0 = 2880 pixels tall.
     * The existing layout params are edited and then set back so the view lays itself out again.
     */
    public void setImageViewWideHigh(ImageView imageView, Bitmap bitmap) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        float bitWidth = bitmap.getWidth();
        float bithight = bitmap.getHeight();
        // Height over width, so a value above 1 means the image is taller than it is wide.
        float bitScalew = bithight / bitWidth;//图片的宽高比例
        WindowManager manager = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        // Physical pixel width of the default display, not the width of the parent view.
        int imgWidth = outMetrics.widthPixels;//获取手机屏幕宽度
        //设置图片控件的宽高
        params.width = imgWidth;
        params.height = (int) (imgWidth * bitScalew);

        // The view's box already has the bitmap's proportions, so CENTER_CROP only fills it and
        // trims at most the rounding lost in the int cast above.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);
        imageView.setLayoutParams(params);
        imageView.setImageBitmap(bitmap);
    }
}
