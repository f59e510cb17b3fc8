/*
 * Static screen that shows the agreement text from a string resource under a fixed title; tapping
 * the title's left view finishes the activity. onCreate inflates the shared text layout and then
 * calls initView, initData and setViewData in that order. The later two write into views that only
 * initView looks up, so the order matters.
 */
package com.welsatro.keji.gamego.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.base.BaseActivity;

public class AgreementActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_textview);

        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);

        mTv_content = (TextView) findViewById(R.id.tv_content);

        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mTv_content.setText(R.string.agreement);
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("用户注册协议");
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
