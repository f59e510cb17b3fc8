/*
 * Displays an HTML string passed in the content extra as styled text with inline images, under the
 * fixed title shown, and closes when the title bar's left text is tapped.
 */
package com.welsatro.keji.gamego.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.base.BaseActivity;
import com.welsatro.keji.gamego.utils.MImageGetter;

public class StringActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTvContent;
    /**
     * HTML from the launching intent. It is read before initView so that initData can render it.
     */
    private String mContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_string);
        // The extra is read before initView, so initData already has the HTML it needs.
        mContent = getIntent().getStringExtra("content");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);

        mTvTitleLeft.setOnClickListener(this);
        // Bound here so that initData, which runs next, can render into it.
        mTvContent = findViewById(R.id.tv_content);
    }

    @Override
    protected void initData() {

        // Runs after initView, because it needs mTvContent to be bound. Image loading is delegated
        // to MImageGetter with the target view.
        mTvContent.setText(Html.fromHtml(mContent, new MImageGetter(mTvContent, getApplicationContext()), null));

    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("资讯详情");
    }

    @Override
    public void onClick(View v) {
        // Only the left title text is registered with this listener, and it finishes the activity.
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
}
