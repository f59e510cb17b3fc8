/*
 * Loads one game by the id in the "ID" extra and shows its name in the title bar, its description
 * below and its cover image. The id is posted as the form parameter game_id. The JSON reply is
 * parsed with Gson, and the cover is loaded with Glide. Like the other BaseActivity requests, the
 * call is tagged with the activity, so it is cancelled in onDestroy.
 */
package com.welsatro.keji.gamego.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.base.BaseActivity;
import com.welsatro.keji.gamego.bean.ShiGameDetailBean;
import com.welsatro.keji.gamego.utils.ToastUtils;

/**
 * Shows one game fetched by the "ID" extra, posted as game_id: its name in the title bar, its cover and its
 * introduction.
 */
public class ShiGameDetailActivity extends BaseActivity {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ImageView mIv_image;
    private TextView mTv_text;
    private String mID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jieqi_detail);
        // Must be set before initData, whose getInfo posts it.
        mID = getIntent().getStringExtra("ID");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mIv_image = findViewById(R.id.iv_image);
        mTv_text = findViewById(R.id.tv_text);
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getInfo();
    }

    @Override
    protected void setViewData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }

    private void getInfo() {
        // The dialog stays up until one of the two callbacks cancels it.
        mDialog.show();
        OkGo.<String>post("http://api.vgtime.com:8080/vgtime-app/api/v3/game/detail")
                .tag(this)
                .params("game_id", mID)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        mDialog.cancel();
                        // A reply that isn't this JSON shape, or whose data is null, throws a
                        // RuntimeException that is turned into a toast.
                        try {
                            ShiGameDetailBean.DataBean data = new Gson().fromJson(response.body(), ShiGameDetailBean.class).data;
                            mTvTitleDesc.setText(data.title);
                            mTv_text.setText(data.description);
                            // mContext is this activity, set in BaseActivity.onCreate, so Glide
                            // ties the load to its lifecycle.
                            Glide.with(mContext).load(data.cover).into(mIv_image);
                        } catch (RuntimeException e) {
                            ToastUtils.showMyToast(ShiGameDetailActivity.this, "请求数据频率过快");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        mDialog.cancel();
                        ToastUtils.showMyToast(ShiGameDetailActivity.this, "网络请求失败");
                    }
                });
    }
}
