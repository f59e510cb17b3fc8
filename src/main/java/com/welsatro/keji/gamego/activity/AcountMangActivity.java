/*
 * Account management screen whose three rows behave differently depending on a login flag read and
 * written through RxSPTool under the key "isLogin". onCreate finds the views and sets the title.
 * onResume rereads the flag each time the screen becomes visible, so mIsLogin and the tv_login
 * label follow changes made on other screens. When logged in, the first row asks to confirm
 * logout, the second opens EditTextActivity with type "2" and the third opens ResetPwdActivity.
 * When logged out, every row opens LoginActivity instead.
 */
package com.welsatro.keji.gamego.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.base.BaseActivity;
import com.welsatro.keji.gamego.utils.RxSPTool;
import com.welsatro.keji.gamego.view.RxDialogSureCancel;

public class AcountMangActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout mLl_home_1;
    private LinearLayout mLl_home_2;
    private LinearLayout mLl_home_3;

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTv_login;
    /**
     * Cached copy of the "isLogin" flag. It is refreshed in onResume and checked by each of the
     * three row clicks.
     */
    private boolean mIsLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_managemeng);

        initView();
        initData();
        setViewData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the flag here rather than once in onCreate means that returning from
        // LoginActivity, or from a logout, updates both the cached flag and the row label.
        mIsLogin = RxSPTool.getBoolean(this, "isLogin");
        if (mIsLogin) {
            mTv_login.setText("用户退出");
        } else {
            mTv_login.setText("用户登录");
        }
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);

        mLl_home_1 = (LinearLayout) findViewById(R.id.ll_home_1);
        mLl_home_2 = (LinearLayout) findViewById(R.id.ll_home_2);
        mLl_home_3 = (LinearLayout) findViewById(R.id.ll_home_3);
        mTv_login = (TextView) findViewById(R.id.tv_login);
        mLl_home_1.setOnClickListener(this);
        mLl_home_2.setOnClickListener(this);
        mLl_home_3.setOnClickListener(this);
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("账号管理");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.ll_home_1:
                if (mIsLogin) {
                    // Logout is confirmed through a dialog. The flag is cleared only when the sure
                    // button is pressed; cancel just dismisses the dialog.
                    RxDialogSureCancel mRxDialogSureCancel = new RxDialogSureCancel(AcountMangActivity.this);
                    mRxDialogSureCancel.setContent("确定退出登录？");
                    mRxDialogSureCancel.setSureListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Writing false makes this screen show the login label on its next
                            // onResume. LoginActivity is then opened on top, and this activity is
                            // not finished.
                            RxSPTool.putBoolean(AcountMangActivity.this, "isLogin", false);
                            mRxDialogSureCancel.cancel();
                            Intent intentB = new Intent(AcountMangActivity.this, LoginActivity.class);
                            startActivity(intentB);
                        }
                    });
                    mRxDialogSureCancel.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mRxDialogSureCancel.cancel();
                        }
                    });
                    mRxDialogSureCancel.show();
                } else {
                    Intent intentB = new Intent(AcountMangActivity.this, LoginActivity.class);
                    startActivity(intentB);
                }
                break;
            case R.id.ll_home_2:
                if (mIsLogin) {
                    Intent intentaa = new Intent(AcountMangActivity.this, EditTextActivity.class);
                    // Type "2" makes EditTextActivity use its numeric-input variant.
                    intentaa.putExtra("type", "2");
                    startActivity(intentaa);
                } else {
                    Intent intentB = new Intent(AcountMangActivity.this, LoginActivity.class);
                    startActivity(intentB);
                }
                break;
            case R.id.ll_home_3:
                if (mIsLogin) {
                    Intent intentaa = new Intent(AcountMangActivity.this, ResetPwdActivity.class);
                    startActivity(intentaa);
                } else {
                    Intent intentB = new Intent(AcountMangActivity.this, LoginActivity.class);
                    startActivity(intentB);
                }
                break;
        }
    }
}
