/*
 * Shows a form with three text fields that only a logged-in user can submit. The login flag is
 * read from shared preferences in onResume and checked when the send button is tapped. A user who
 * is not logged in is sent to the login screen instead. Otherwise the fields are trimmed and
 * checked in order: the first empty one gets a prompt toast, and a complete form is cleared and
 * confirmed with a toast. A helper also sizes an ImageView to the screen width while keeping a
 * bitmap's aspect ratio.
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

public class Fragment1 extends BaseFragment {


    private EditText mEt_xiaoqu;
    private EditText mEt_name;
    private EditText mEt_phone;
    private TextView mTv_send;
    /**
     * Cached login state, valid as of the last onResume; it stays false until the first resume.
     */
    private boolean mIsLogin;

    @Override
    public void onResume() {
        // Reading the flag on every resume means that coming back from LoginActivity picks up a
        // login made there, without recreating the fragment.
        super.onResume();
        //刷新
        mIsLogin = RxSPTool.getBoolean(mActivity, "isLogin");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_1;
    }

    @Override
    protected void initView() {
        mEt_xiaoqu = (EditText) findView(R.id.et_xiaoqu);
        mEt_name = (EditText) findView(R.id.et_name);
        mEt_phone = (EditText) findView(R.id.et_phone);
        mTv_send = (TextView) findView(R.id.tv_send);
        // The fragment itself is the click listener; onClick dispatches on the view id.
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
                // When not logged in, validation is skipped and the login screen opens; the typed
                // text stays in the fields for after the return.
                if (mIsLogin) {
                    String xiaoqu = mEt_xiaoqu.getText().toString().trim();
                    String name = mEt_name.getText().toString().trim();
                    String phone = mEt_phone.getText().toString().trim();
                    // Checks run in field order and stop at the first empty field, so each tap
                    // shows one toast; trim makes whitespace-only input count as empty.
                    if (TextUtils.isEmpty(xiaoqu)) {
                        ToastUtils.showMyToast(mActivity, "请输入小区名称");
                    } else if (TextUtils.isEmpty(name)) {
                        ToastUtils.showMyToast(mActivity, "请输入您的称呼");
                    } else if (TextUtils.isEmpty(phone)) {
                        ToastUtils.showMyToast(mActivity, "请输入您的联系方式");
                    } else {
                        // Clearing the fields leaves the form empty, so a second tap right away
                        // hits the first empty-field prompt instead of confirming again.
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
        // Height follows the bitmap's height-to-width ratio scaled to the screen width, e.g. an
        // 800×400 bitmap on a 1080-pixel-wide screen gives 0.5 and a 540-pixel-tall view.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        //bitmap.getWidth()确定宽高比例；
        float bitWidth = bitmap.getWidth();
        // Both sides are floats so the ratio is not cut by integer division; with ints, 400/800
        // would give 0.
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
        // The cast truncates, so a height of 540.9 becomes 540.
        params.height = (int) (imgWidth * bitScalew);
        // CENTER_CROP fills the computed box, and since the box already has the bitmap's ratio, at
        // most the rounding remainder is cropped.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);
        imageView.setLayoutParams(params);
        imageView.setImageBitmap(bitmap);
    }
}
