/*
 * Shows one community post passed in through intent extras (avatar URL, title, author name and
 * HTML content) and loads the post's comments from a remote API into a list. onCreate copies the
 * extras into fields before initView, initData and setViewData run, because initData renders them
 * at once and then starts the comment request in getInfo. The login flag is re-read through
 * RxSPTool in onResume, which runs after onCreate and again on return from LoginActivity. Sending
 * a comment only checks that the text is not blank, shows a progress dialog for about one second
 * and reports success.
 */
package com.welsatro.keji.gamego.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.adapter.FootballCommentsListAdapter;
import com.welsatro.keji.gamego.base.BaseActivity;
import com.welsatro.keji.gamego.bean.FootBallCommentsBean;
import com.welsatro.keji.gamego.utils.MImageGetter;
import com.welsatro.keji.gamego.utils.RxSPTool;
import com.welsatro.keji.gamego.utils.ToastUtils;
import com.welsatro.keji.gamego.view.CircleImageView;

import java.util.List;

/**
 * 足球——球部落详情
 */


public class FootballBuLuoDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private String mID;
    private TextView mTvContent;
    private ListView mList_view;
    private String mHead;
    private CircleImageView mIvHead;
    private TextView mTv_name;
    private TextView mTv_title;
    private String mTitle;
    private String mName;
    private EditText mEt_say;
    private TextView mTv_send;
    private String mContent;
    /**
     * Defaults to false. It is refreshed in each onResume, which runs before the user can tap
     * send.
     */
    private boolean mIsLogin;

    @Override
    protected void onResume() {
        super.onResume();
        mIsLogin = RxSPTool.getBoolean(this, "isLogin");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_football_comments);
        mID = getIntent().getStringExtra("ID");
        mHead = getIntent().getStringExtra("head");
        mTitle = getIntent().getStringExtra("title");
        mName = getIntent().getStringExtra("name");
        mContent = getIntent().getStringExtra("content");

        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mIvHead = (CircleImageView) findViewById(R.id.iv_head);
        mTv_name = (TextView) findViewById(R.id.tv_name);
        mTv_title = (TextView) findViewById(R.id.tv_title);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mList_view = (ListView) findViewById(R.id.list_view);
        mList_view.setFocusable(false);
        mEt_say = (EditText) findViewById(R.id.et_say);
        mTv_send = (TextView) findViewById(R.id.tv_send);
        mTv_send.setOnClickListener(this);

        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Glide.with(this).load(mHead).into(mIvHead);
        mTv_title.setText(mTitle);
        mTv_name.setText(mName);
        // Html.fromHtml turns the content markup into styled text. MImageGetter receives the
        // TextView and supplies the drawables for img tags.
        mTvContent.setText(Html.fromHtml(mContent, new MImageGetter(mTvContent, getApplicationContext()), null));

        // Runs last, so the post body is already on screen while the comments load.
        getInfo();
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("球聊圈");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_send:
                // A user who is not logged in is sent to LoginActivity. The flag is re-read when
                // this screen resumes, so the next tap sees the new state.
                if (mIsLogin) {
                    String say = mEt_say.getText().toString().trim();
                    // The text is trimmed first, so input made only of spaces also counts as empty
                    // and stops here with a toast.
                    if (TextUtils.isEmpty(say)) {
                        ToastUtils.showMyToast(this, "评论不能为空");
                        return;
                    }
                    // The last argument makes the dialog cancelable, so the user can dismiss it
                    // with back before the worker does.
                    ProgressDialog dialog = ProgressDialog.show(this,
                            "", "提交评论ing", true, true);
                    Thread t = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // A fixed one-second pause. No request is made here, and the typed
                                // text is used only for the empty check above.
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            dialog.dismiss();
                            // The toast is shown on the UI thread, so this worker thread ends here.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showMyToast(FootballBuLuoDetailActivity.this, "提交成功，请静待审核评论内容");
                                }
                            });
                        }
                    });
                    t.start();
                    // Cleared right away on the UI thread, not after the worker finishes, so the
                    // box is already empty while the dialog still shows.
                    mEt_say.setText("");

                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }

                break;
        }
    }

    private void getInfo() {
        // mDialog comes from BaseActivity. Both onSuccess and onError cancel it.
        mDialog.show();
        // The post id from the intent goes into the request path. tag(this) marks the request with
        // this activity so it can be cancelled by that tag.
        OkGo.<String>get("http://api.qiuduoduo.cn/sns/posts/" + mID + "/comments/new")//
                .tag(this)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        mDialog.cancel();
                        Gson mGson = new Gson();
                        try {
                            // A body that is not valid JSON throws a JsonSyntaxException, and a
                            // body without a data object throws a NullPointerException on the next
                            // line. Both are RuntimeExceptions, so both land in the catch below.
                            FootBallCommentsBean bean = mGson.fromJson(response.body(), FootBallCommentsBean.class);
                            List<FootBallCommentsBean.DataBean.CommentsBean> comments = bean.data.comments;
                            FootballCommentsListAdapter buluoAdapter = new FootballCommentsListAdapter
                                    (FootballBuLuoDetailActivity.this, comments);
                            mList_view.setAdapter(buluoAdapter);
                        } catch (RuntimeException e) {
                            // Every failure inside this block gets the same toast, whatever its
                            // real cause.
                            ToastUtils.showMyToast(FootballBuLuoDetailActivity.this, "请求数据频率过快");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a transport or HTTP failure the spinner closes and a generic toast
                        // appears. No adapter is set, so the list stays empty.
                        mDialog.cancel();
                        ToastUtils.showMyToast(FootballBuLuoDetailActivity.this, "网络请求失败");
                    }
                });
    }

}
