/*
 * Builds a titleless dialog from dialog_sure_cancel. Callers set the message and attach their own
 * listeners to the sure and cancel views. Nothing here dismisses the dialog, so a listener that
 * should close it must call dismiss itself.
 */
package com.welsatro.keji.gamego.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.welsatro.keji.gamego.R;

/**
 * Confirmation dialog with a message and sure / cancel buttons.
 */
public class RxDialogSureCancel extends Dialog {

    public RxDialogSureCancel(Context context) {
        super(context);
        // requestWindowFeature has to run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sure_cancel);
    }

    public void setContent(String content) {
        ((TextView) findViewById(R.id.tv_content)).setText(content);
    }

    public void setSureListener(View.OnClickListener listener) {
        findViewById(R.id.tv_sure).setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        findViewById(R.id.tv_cancel).setOnClickListener(listener);
    }
}
