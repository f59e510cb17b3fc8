/*
 * Shows an empty-state page whose title and message are picked by the "type" intent extra, with
 * codes "1" to "6". onCreate reads the extra before initView, initData and setViewData run.
 * initData fills the message and setViewData fills the title from the same codes, and the back
 * button closes the screen.
 */
package com.welsatro.keji.gamego.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.base.BaseActivity;

public class EmptyActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleDesc;
    private TextView mTvTitleLeft;
    private String mType;
    private TextView mTv_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        // Must be read before initData and setViewData, which both switch on it; a missing extra
        // gives null, and switching on a null String throws NullPointerException.
        mType = getIntent().getStringExtra("type");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mTv_name = (TextView) findViewById(R.id.tv_name);

        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // A code outside "1"–"6" matches no case and leaves the layout's own message text.
        switch (mType) {
            case "1":
                mTv_name.setText("还没有任何消息哦");
                break;
            case "2":
                mTv_name.setText("您当前还没有完成任何任务哦");
                break;
            case "3":
                mTv_name.setText("您当前还没有任何提现记录哦");
                break;
            case "4":
                mTv_name.setText("您还没有加入任何圈子哦");
                break;
            case "5":
                mTv_name.setText("暂时没有访客来看你");
                break;
            case "6":
                mTv_name.setText("您还没有任何收藏哦");
                break;
        }
    }

    @Override
    protected void setViewData() {
        // Uses the same codes as initData, so each title pairs with the message set there; unknown
        // codes leave the layout's title.
        switch (mType) {
            case "1":
                mTvTitleDesc.setText("我的消息");
                break;
            case "2":
                mTvTitleDesc.setText("任务记录");
                break;
            case "3":
                mTvTitleDesc.setText("提现记录");
                break;
            case "4":
                mTvTitleDesc.setText("我的加入");
                break;
            case "5":
                mTvTitleDesc.setText("我的访客");
                break;
            case "6":
                mTvTitleDesc.setText("我的收藏");
                break;
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
}
