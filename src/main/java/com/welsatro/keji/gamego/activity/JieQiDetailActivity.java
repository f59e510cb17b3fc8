/*
 * Shows one of 24 entries chosen by the zero-based "position" extra. Each entry is a bundled icon
 * picked by index plus a plain-text body downloaded from a remote file numbered position + 1.
 * initData starts the request first and then sets the image synchronously, so the text arrives
 * later in the OkGo callback while the loading dialog is up.
 */
package com.welsatro.keji.gamego.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.base.BaseActivity;
import com.welsatro.keji.gamego.utils.ToastUtils;

public class JieQiDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ImageView mIv_image;
    private TextView mTv_text;
    /**
     * Zero-based index expected in 0..23. It falls back to 1 when the extra is missing.
     */
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jieqi_detail);
        mPosition = getIntent().getIntExtra("position", 1);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mIv_image = (ImageView) findViewById(R.id.iv_image);
        mTv_text = (TextView) findViewById(R.id.tv_text);
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The network call is started before the image switch, but the text appears only when the
        // callback runs on completion.
        getInfo();
        // Maps index n to icon n + 1. For example, position 5 shows ms_icon6. Any index outside
        // 0..23 leaves the image from the layout.
        switch (mPosition) {
            case 0:
                mIv_image.setImageResource(R.mipmap.ms_icon1);
                break;
            case 1:
                mIv_image.setImageResource(R.mipmap.ms_icon2);
                break;
            case 2:
                mIv_image.setImageResource(R.mipmap.ms_icon3);
                break;
            case 3:
                mIv_image.setImageResource(R.mipmap.ms_icon4);
                break;
            case 4:
                mIv_image.setImageResource(R.mipmap.ms_icon5);
                break;
            case 5:
                mIv_image.setImageResource(R.mipmap.ms_icon6);
                break;
            case 6:
                mIv_image.setImageResource(R.mipmap.ms_icon7);
                break;
            case 7:
                mIv_image.setImageResource(R.mipmap.ms_icon8);
                break;
            case 8:
                mIv_image.setImageResource(R.mipmap.ms_icon9);
                break;
            case 9:
                mIv_image.setImageResource(R.mipmap.ms_icon10);
                break;
            case 10:
                mIv_image.setImageResource(R.mipmap.ms_icon11);
                break;
            case 11:
                mIv_image.setImageResource(R.mipmap.ms_icon12);
                break;
            case 12:
                mIv_image.setImageResource(R.mipmap.ms_icon13);
                break;
            case 13:
                mIv_image.setImageResource(R.mipmap.ms_icon14);
                break;
            case 14:
                mIv_image.setImageResource(R.mipmap.ms_icon15);
                break;
            case 15:
                mIv_image.setImageResource(R.mipmap.ms_icon16);
                break;
            case 16:
                mIv_image.setImageResource(R.mipmap.ms_icon17);
                break;
            case 17:
                mIv_image.setImageResource(R.mipmap.ms_icon18);
                break;
            case 18:
                mIv_image.setImageResource(R.mipmap.ms_icon19);
                break;
            case 19:
                mIv_image.setImageResource(R.mipmap.ms_icon20);
                break;
            case 20:
                mIv_image.setImageResource(R.mipmap.ms_icon21);
                break;
            case 21:
                mIv_image.setImageResource(R.mipmap.ms_icon22);
                break;
            case 22:
                mIv_image.setImageResource(R.mipmap.ms_icon23);
                break;
            case 23:
                mIv_image.setImageResource(R.mipmap.ms_icon24);
                break;
            default:
                break;
        }
    }

    /**
     * okgo
     */
    private void getInfo() {
        mDialog.show();
        // Remote files are one-based: position 0 requests 1.txt and position 23 requests 24.txt.
        // The request is plain http, and the tag binds it to this activity for cancellation.
        OkGo.<String>get("http://aliyun.zhanxingfang.com/zxf/m/24jieqi/" + (mPosition + 1) + ".txt")
                .tag(this)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        mDialog.cancel();
                        String body = response.body();
                        // The whole response body is shown as-is, with no parsing or trimming.
                        mTv_text.setText(body);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        mDialog.cancel();
                        // On failure the text view keeps its layout content; only the toast
                        // reports the error.
                        ToastUtils.showMyToast(JieQiDetailActivity.this, "网络请求失败");
                    }
                });
    }

    @Override
    protected void setViewData() {
        // Fixed header label; it does not vary with position.
        mTvTitleDesc.setText("节气");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }


}
