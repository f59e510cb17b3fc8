/*
 * Single text-input screen whose behaviour depends on the "type" extra: "1" edits a nickname and
 * "2" asks for a numeric code. setViewData sets the title and input type for the mode. The save
 * click trims the text, then either stores the nickname through RxSPTool under "name" and finishes
 * (type "1"), or shows an invalid-code toast (type "2"). Empty input shows a mode-specific prompt
 * instead.
 */
package com.welsatro.keji.gamego.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.base.BaseActivity;
import com.welsatro.keji.gamego.utils.RxSPTool;
import com.welsatro.keji.gamego.utils.ToastUtils;

public class EditTextActivity extends BaseActivity implements View.OnClickListener {

    private String mType;
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private EditText mEt_name;
    private TextView mTv_save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edittext);
        // The extra must be non-null, because setViewData and onClick both switch on it and a
        // switch on a null String throws NullPointerException. Values other than "1" and "2" leave
        // the default title and make save do nothing.
        mType = getIntent().getStringExtra("type");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);

        mEt_name = (EditText) findViewById(R.id.et_name);
        mTv_save = (TextView) findViewById(R.id.tv_save);

        mTvTitleLeft.setOnClickListener(this);
        mTv_save.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setViewData() {
        switch (mType) {
            case "1":
                mTvTitleDesc.setText("设置昵称");
                break;
            case "2":
                mTvTitleDesc.setText("拜师父");
                // The numeric input type makes the keyboard offer digits for the code.
                mEt_name.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_save:
                // Trimming means input of only spaces counts as empty; for example, "  " becomes
                // "" and triggers the prompt.
                String name = mEt_name.getText().toString().trim();
                if (!TextUtils.isEmpty(name)) {
                    switch (mType) {
                        case "1":
                            RxSPTool.putString(EditTextActivity.this, "name", name);
                            finish();
                            break;
                        case "2":
                            // Every non-empty code gets this message. Nothing is stored and the
                            // screen stays open.
                            ToastUtils.showMyToast(EditTextActivity.this, "您输入的邀请码无效，请确认后重新输入");
                            break;
                    }
                } else {
                    switch (mType) {
                        case "1":
                            ToastUtils.showMyToast(EditTextActivity.this, "请输入昵称");
                            break;
                        case "2":
                            ToastUtils.showMyToast(EditTextActivity.this, "请输入邀请码");
                            break;
                    }
                }
                break;
        }
    }
}
