package com.welsatro.keji.gamego.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;

import com.lzy.okgo.OkGo;
import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.utils.XPermission;

/**
 * Base of every screen: a shared loading dialog, the coloured status bar, permission results
 * handed to XPermission, and network calls tagged with the screen cancelled when it closes.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
    protected Context mContext;
    protected ProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Created here, so subclasses must call super.onCreate before using mDialog. Every screen
        // shown here does that first.
        mDialog = new ProgressDialog(this);
        mDialog.setMessage("加载中...");
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every screen gets the coloured status bar as soon as it sets its layout, with no
        // separate call.
        super.setContentView(layoutResID);
        setStatusBar();
    }

    /**
     * Colours the status bar with the title bar colour; screens drawing under the bar override it.
     */
    protected void setStatusBar() {
        // setStatusBarColor exists from Lollipop on and only takes effect with the system-bar
        // flag. Older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.title_bg));
        }
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setViewData();

    /**
     * A no-op default, so screens override it only when they register clicks.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so that XPermission sees the results of requests made from any screen.
        XPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this screen, so no callback touches views after
        // destruction.
        OkGo.getInstance().cancelTag(this);
    }
}
