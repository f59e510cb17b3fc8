/*
 * Shows one article and its hot comments. The ID from the launching intent is posted to a remote
 * topic-detail endpoint. The reply's HTML content is rendered into a TextView with inline images,
 * and its hot comments are bound to a ListView. Tapping the title bar's left text closes the
 * screen. The submit button checks that the comment field is non-empty, shows a progress dialog on
 * a worker thread for about a second, and then shows a toast saying the comment awaits review.
 */
package com.welsatro.keji.gamego.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.adapter.ShiGamePinglunAdapter2;
import com.welsatro.keji.gamego.base.BaseActivity;
import com.welsatro.keji.gamego.bean.ShiGameZhuanLanDetailBean2;
import com.welsatro.keji.gamego.utils.MImageGetter;
import com.welsatro.keji.gamego.utils.ToastUtils;

import java.util.List;

public class ShiGameZhuanLanDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTv_content, mTv_submit;
    private ListView mList_view;
    /**
     * Topic ID taken as a String extra and sent unchanged as the topic_id parameter.
     */
    private String mID;
    private EditText mEt_desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sgame_news);
        mID = getIntent().getStringExtra("ID");
        initView();
        initData();
        setViewData();
    }


    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);

        mTv_content = findViewById(R.id.tv_content);

        mList_view = findViewById(R.id.list_view);
        // Stops the comment list from taking focus.
        mList_view.setFocusable(false);

        mEt_desc = findViewById(R.id.et_desc);
        mTv_submit = findViewById(R.id.tv_submit);
        // Both clickable views share this activity as their listener, and onClick tells them apart
        // by view ID.
        mTv_submit.setOnClickListener(this);

        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getInfo();
    }

    @Override
    protected void setViewData() {
        // Only the title is static; the article body and the comments are filled in later by the
        // request callback.
        mTvTitleDesc.setText("详情");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_submit:
                // TextUtils.isEmpty is true only for null or a zero-length string, so input made
                // only of spaces passes this check.
                if (TextUtils.isEmpty(mEt_desc.getText().toString())) {
                    ToastUtils.showMyToast(this, "请输入评论内容~");
                } else {
                    // Indeterminate and cancelable, so the user can close it with Back before the
                    // worker finishes.
                    final ProgressDialog dialog = ProgressDialog.show(this, "", "提交评论中...", true, true);
                    Thread t = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // This one-second sleep is the whole submit delay. If the thread
                                // is interrupted, the trace is printed and the thread still goes
                                // on to dismiss the dialog.
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // Dialog.dismiss may be called from any thread; when called off the UI
                            // thread it posts the dismissal to the dialog's own handler.
                            dialog.dismiss();
                            // The toast is shown on the UI thread, so this worker thread ends here.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showMyToast(ShiGameZhuanLanDetailActivity.this, "提交成功，请等待审核评论内容");
                                }
                            });
                        }
                    });
                    t.start();
                }
                break;
        }
    }

    private void getInfo() {
        mDialog.show();
        // Tagged with the activity for cancel-by-tag. Only page 1 is requested, and unlike the
        // column list no page_size is sent.
        OkGo.<String>post("http://api.vgtime.com:8080/vgtime-app/api/v3/topic/detail")
                .tag(this)
                .params("topic_id", mID)
                .params("page", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Cancelled before parsing so the dialog closes even when parsing below
                        // fails.
                        mDialog.cancel();
                        Gson gson = new Gson();
                        // Malformed JSON (JsonSyntaxException) and a missing data object
                        // (NullPointerException) both land in the RuntimeException catch and show
                        // the same toast.
                        try {
                            ShiGameZhuanLanDetailBean2 infoBean = gson.fromJson(response.body(), ShiGameZhuanLanDetailBean2.class);
                            String content = infoBean.data.content;
                            // Images in the HTML are resolved by MImageGetter, which is handed
                            // the target TextView so it can refresh it.
                            mTv_content.setText(Html.fromHtml(content,new MImageGetter(mTv_content,getApplicationContext()),null));
                            // The comments come from the same reply, so they appear only if the
                            // article itself parsed.
                            List<ShiGameZhuanLanDetailBean2.DataBean.HotCommentsBean> comments = infoBean.data.hot_comments;
                            ShiGamePinglunAdapter2 adapter = new ShiGamePinglunAdapter2(ShiGameZhuanLanDetailActivity.this, comments);
                            mList_view.setAdapter(adapter);
                        } catch (RuntimeException e) {
                            ToastUtils.showMyToast(ShiGameZhuanLanDetailActivity.this, "请求数据频率过快");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network or HTTP failure the dialog closes and a failure toast is
                        // shown, while the content and list stay as the layout left them.
                        mDialog.cancel();
                        ToastUtils.showMyToast(ShiGameZhuanLanDetailActivity.this, "网络请求失败");
                    }
                });
    }
}
