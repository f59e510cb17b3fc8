/*
 * Signs the user in locally, with no network call, against either a fixed built-in account or the
 * phone and password previously saved through RxSPTool. initView reads the stored login flag and
 * initData reads the saved credentials once, so onClick compares against the values present when
 * the screen opened. A successful login writes the login flag and phone back to storage. The
 * register link opens RegisterActivity and closes this screen.
 */
package com.welsatro.keji.gamego.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.base.BaseActivity;
import com.welsatro.keji.gamego.utils.RxSPTool;
import com.welsatro.keji.gamego.utils.StatusBarUtil;
import com.welsatro.keji.gamego.utils.ToastUtils;

/**
 * 登录
 */

public class LoginActivity extends BaseActivity {
    private EditText mEtPhoneNum;
    private EditText mEtPassword;
    private Button mBtLogin;
    private TextView mTv_register;
    private ImageView mClose;
    /**
     * Read once in initView. When it is true, the login button only reports that the user is
     * already logged in.
     */
    private boolean mIsLogin;
    private String mRxPhone;
    private String mRxPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Called explicitly here so the image header is drawn under a transparent status bar.
        setStatusBar();
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initView() {
        // Loaded before the listeners are attached, so the first tap already sees the stored flag.
        mIsLogin = RxSPTool.getBoolean(this, "isLogin");
        mClose = (ImageView) findViewById(R.id.iv_close);
        mEtPhoneNum = (EditText) findViewById(R.id.et_phone);
        mEtPassword = (EditText) findViewById(R.id.et_password);
        mTv_register = (TextView) findViewById(R.id.tv_register);
        mBtLogin = (Button) findViewById(R.id.bt_login);
        mBtLogin.setOnClickListener(this);
        mTv_register.setOnClickListener(this);
        mClose.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mRxPhone = RxSPTool.getString(this, "phone");
        mRxPwd = RxSPTool.getString(this, "pwd");

    }

    @Override
    protected void setViewData() {

    }

    /**
     * Time of the last accepted login tap. Starting at 0 lets the first tap through, because
     * currentTimeMillis is far above 4000.
     */
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login:
                long currentTime = System.currentTimeMillis();
                // Taps within 4 seconds of the last accepted one are rejected with a toast. For
                // example, a tap 3000 ms after an accepted tap is refused, while one 4001 ms after
                // passes. The window restarts on every accepted tap, even one that then fails
                // validation.
                if ((currentTime - lastClickTime) > 4000) {
                    lastClickTime = currentTime;
                    if (mIsLogin) {
                        ToastUtils.showMyToast(this, "已登录");
                    } else {
                        String phone = mEtPhoneNum.getText().toString();
                        String pwd = mEtPassword.getText().toString();
                        if (TextUtils.isEmpty(phone)) {
                            ToastUtils.showMyToast(this, "请输入账号");

                        } else if (TextUtils.isEmpty(pwd)) {
                            ToastUtils.showMyToast(this, "请输入密码");

                        } else {
                            // The fixed account is checked first. Only this path also stores a
                            // score of 550; the saved-credential path leaves the score untouched.
                            if (phone.equals("13000000000") && pwd.equals("111111")) {
                                RxSPTool.putBoolean(this, "isLogin", true);
                                RxSPTool.putString(this, "phone", "13000000000");
                                ToastUtils.showMyToast(this, "登录成功");
                                RxSPTool.putInt(this, "score", 550);
                                finish();
                            } else {
                                // phone and pwd are non-empty here, so a missing saved value makes
                                // equals return false instead of throwing.
                                if (phone.equals(mRxPhone) && pwd.equals(mRxPwd)) {
                                    RxSPTool.putBoolean(this, "isLogin", true);
                                    RxSPTool.putString(this, "phone", mRxPhone);
                                    ToastUtils.showMyToast(this, "登录成功");
                                    finish();
                                } else {
                                    ToastUtils.showMyToast(this, "您输入的账号密码有误,请确认后重新输入");
                                }
                            }
                        }
                    }
                } else {
                    ToastUtils.showMyToast(this, "请勿多次点击");
                }
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_register:
                // Finishing after the start means pressing back from registration does not return
                // to this screen.
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }
}
