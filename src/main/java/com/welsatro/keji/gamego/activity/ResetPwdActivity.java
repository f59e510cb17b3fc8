/*
 * Replaces the stored password. The first field must be non-empty and the second must equal it
 * exactly; then the value goes to RxSPTool under "pwd" and the screen closes. The stored "phone"
 * is left untouched.
 */
package com.welsatro.keji.gamego.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.base.BaseActivity;
import com.welsatro.keji.gamego.utils.RxSPTool;
import com.welsatro.keji.gamego.utils.ToastUtils;

/**
 * 修改密码: the new password typed twice is stored as "pwd", the key LoginActivity checks.
 */
public class ResetPwdActivity extends BaseActivity {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private EditText mEtPassword;
    private EditText mEtPasswordAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mEtPassword = (EditText) findViewById(R.id.et_password);
        mEtPasswordAgain = (EditText) findViewById(R.id.et_password_again);
        mTvTitleLeft.setOnClickListener(this);
        // The save button has no field of its own because it is only needed for its click.
        findViewById(R.id.tv_save).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("修改密码");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_save:
                String pwd = mEtPassword.getText().toString();
                // Only the first field is tested for emptiness; an empty second field then fails
                // the equality check instead.
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showMyToast(this, "请输入新密码");
                } else if (!pwd.equals(mEtPasswordAgain.getText().toString())) {
                    ToastUtils.showMyToast(this, "两次输入的密码不一致");
                } else {
                    RxSPTool.putString(this, "pwd", pwd);
                    ToastUtils.showMyToast(this, "密码修改成功");
                    // The screen closes only on success; after either toast the fields keep their
                    // text for correction.
                    finish();
                }
                break;
        }
    }
}
