/*
 * Fetches one post by the id in the "ID" extra and shows its title in the title bar and its HTML
 * body, images included, in a text view. onCreate reads the id and binds the views, then initData
 * starts the request, and the reply callback fills the views or shows a toast. The request is
 * tagged with the activity, so BaseActivity.onDestroy cancels it when the screen closes.
 */
package com.welsatro.keji.gamego.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.base.BaseActivity;
import com.welsatro.keji.gamego.bean.PokerDetailBean;
import com.welsatro.keji.gamego.utils.MImageGetter;
import com.welsatro.keji.gamego.utils.ToastUtils;

/**
 * Shows one football post fetched by the "ID" extra: its title in the title bar and its HTML body with images.
 */
public class PokerDetailActivity extends BaseActivity {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTvContent;
    private String mID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_string);
        // Read before initData, because getInfo builds the request address from mID.
        mID = getIntent().getStringExtra("ID");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mTvContent = findViewById(R.id.tv_content);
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
        // mDialog was created by BaseActivity.onCreate, which super.onCreate has already run, and
        // both callbacks below cancel it.
        mDialog.show();
        OkGo.<String>get("http://api.qiuduoduo.cn/sns/posts/" + mID)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        mDialog.cancel();
                        // Gson parse errors and a reply whose data is null both surface here as a
                        // RuntimeException, so the screen shows a toast instead of crashing.
                        try {
                            PokerDetailBean.DataBean data = new Gson().fromJson(response.body(), PokerDetailBean.class).data;
                            mTvTitleDesc.setText(data.title);
                            // Html.fromHtml hands each img tag to MImageGetter for its drawable;
                            // no tag handler is given.
                            mTvContent.setText(Html.fromHtml(data.content, new MImageGetter(mTvContent, getApplicationContext()), null));
                        } catch (RuntimeException e) {
                            ToastUtils.showMyToast(PokerDetailActivity.this, "请求数据频率过快");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        mDialog.cancel();
                        ToastUtils.showMyToast(PokerDetailActivity.this, "网络请求失败");
                    }
                });
    }
}
