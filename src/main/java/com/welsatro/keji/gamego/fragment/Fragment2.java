/*
 * Shows a three-field form whose send button acts only for a logged-in user; the login flag comes
 * from shared preferences. The flag is refreshed in onResume and checked in onClick. A user who is
 * not logged in is sent to LoginActivity. For a logged-in user, each trimmed field is checked in
 * turn, the first empty one gets a toast, and a full form is cleared and confirmed.
 * setImageViewWideHigh sizes an ImageView to full screen width at a bitmap's aspect ratio.
 */
package com.welsatro.keji.gamego.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.activity.LoginActivity;
import com.welsatro.keji.gamego.base.BaseFragment;
import com.welsatro.keji.gamego.utils.RxSPTool;
import com.welsatro.keji.gamego.utils.ToastUtils;

public class Fragment2 extends BaseFragment {

    private EditText mEt_xiaoqu;
    private EditText mEt_name;
    private EditText mEt_phone;
    private TextView mTv_send;
    /**
     * Login state as of the last resume; false before the first onResume.
     */
    private boolean mIsLogin;

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on each resume so a return from the login screen sees the new stored value.
        mIsLogin = RxSPTool.getBoolean(mActivity, "isLogin");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_2;
    }

    @Override
    protected void initView() {
        mEt_xiaoqu = (EditText) findView(R.id.et_xiaoqu);
        mEt_name = (EditText) findView(R.id.et_name);
        mEt_phone = (EditText) findView(R.id.et_phone);
        mTv_send = (TextView) findView(R.id.tv_send);
        // Registers this fragment as the listener; the tap is handled in onClick by view id.
        mTv_send.setOnClickListener(this);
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
            //发送
            case R.id.tv_send:
                // Without login the fields are not read at all; the tap only starts LoginActivity.
                if (mIsLogin) {
                    String xiaoqu = mEt_xiaoqu.getText().toString().trim();
                    String name = mEt_name.getText().toString().trim();
                    String phone = mEt_phone.getText().toString().trim();
                    // Only the first empty field is reported per tap; whitespace alone counts as
                    // empty because of trim.
                    if (TextUtils.isEmpty(xiaoqu)) {
                        ToastUtils.showMyToast(mActivity, "请输入小区名称");
                    } else if (TextUtils.isEmpty(name)) {
                        ToastUtils.showMyToast(mActivity, "请输入您的称呼");
                    } else if (TextUtils.isEmpty(phone)) {
                        ToastUtils.showMyToast(mActivity, "请输入您的联系方式");
                    } else {
                        // After success the fields are emptied, so the next tap without new input
                        // shows the first prompt again.
                        mEt_xiaoqu.setText("");
                        mEt_name.setText("");
                        mEt_phone.setText("");
                        ToastUtils.showMyToast(mActivity, "提交成功，客服24小时内会与您联系，请保持电话畅通。");
                    }

                } else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
                break;

            default:
                break;
        }


    }

    /**
     * 动态设置ImageView的宽高
     */
    public void setImageViewWideHigh(ImageView imageView, Bitmap bitmap) {
        // The bitmap's height/width ratio times the screen width gives the view height, e.g.
        // 600×900 on a 720-pixel screen gives 1.5 and 1080 pixels.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        //bitmap.getWidth()确定宽高比例；
        float bitWidth = bitmap.getWidth();
        // Float operands keep the fraction; with integers, 900/600 would give 1.
        float bithight = bitmap.getHeight();
        float bitScalew = bithight / bitWidth;
        //设置图片宽全屏，高剧中设置
        WindowManager wm = mActivity.getWindowManager();
        // 获取屏幕宽高
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int imgWidth = outMetrics.widthPixels;
        //设置imageview宽全屏
        params.width = imgWidth;
        // Truncating cast, so 1080.7 would become 1080.
        params.height = (int) (imgWidth * bitScalew);
        // The box already matches the bitmap's ratio, so CENTER_CROP trims at most the rounding
        // difference.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);
        imageView.setLayoutParams(params);
        imageView.setImageBitmap(bitmap);
    }
}
