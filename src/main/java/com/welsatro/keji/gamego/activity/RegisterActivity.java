/*
 * Creates a local account: it checks that both fields are filled, stores them with RxSPTool under
 * "phone" and "pwd", and opens LoginActivity. The login layout is reused, so initView relabels its
 * button as the register action and its link as the agreement link. onClick dispatches on those
 * same login ids.
 */
package com.welsatro.keji.gamego.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.base.BaseActivity;
import com.welsatro.keji.gamego.utils.RxSPTool;
import com.welsatro.keji.gamego.utils.ToastUtils;

/**
 * 注册: stores the account as "phone" and "pwd", the keys LoginActivity checks, then goes back to login. Uses the
 * login layout with its button and link relabelled.
 */
public class RegisterActivity extends BaseActivity {
    private EditText mEtPhoneNum;
    private EditText mEtPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mEtPhoneNum = (EditText) findViewById(R.id.et_phone);
        mEtPassword = (EditText) findViewById(R.id.et_password);
        Button register = (Button) findViewById(R.id.bt_login);
        TextView agreement = (TextView) findViewById(R.id.tv_register);
        register.setText("注册");
        agreement.setText("《用户注册协议》");
        register.setOnClickListener(this);
        agreement.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setViewData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login:
                String phone = mEtPhoneNum.getText().toString();
                // Text is taken as typed, without trimming, so a field of only spaces counts as
                // filled.
                String pwd = mEtPassword.getText().toString();
                // The phone is checked first, so with both fields empty only the account prompt
                // shows; no format or length is checked.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showMyToast(this, "请输入账号");
                } else if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showMyToast(this, "请输入密码");
                } else {
                    RxSPTool.putString(this, "phone", phone);
                    RxSPTool.putString(this, "pwd", pwd);
                    ToastUtils.showMyToast(this, "注册成功");
                    // Calling finish() after starting login removes this screen from the back
                    // stack, so going back from login doesn't return here.
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }
                break;
            case R.id.tv_register:
                // The relabelled link opens the agreement without leaving this screen.
                startActivity(new Intent(this, AgreementActivity.class));
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }
}
