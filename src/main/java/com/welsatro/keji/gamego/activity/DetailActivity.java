/*
 * Shows a list of records fetched from an address built from the "value" extra, titled with the
 * "name" extra, or shows a no-data message when the reply holds none. getInfo issues an OkGo GET
 * tagged with the activity and parses the body with Gson into AllInfoBean. A non-empty data list
 * goes to AllDetailAdapter together with mValue; an empty list reveals rl_no_info. Parse failures
 * and network errors each end in their own toast.
 */
package com.welsatro.keji.gamego.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.adapter.AllDetailAdapter;
import com.welsatro.keji.gamego.base.BaseActivity;
import com.welsatro.keji.gamego.bean.AllInfoBean;
import com.welsatro.keji.gamego.utils.ToastUtils;

import java.util.List;

public class DetailActivity extends BaseActivity {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private String mName;
    private String mValue;
    private ListView mListView;
    private RelativeLayout mRlNoInfo;
    private TextView mTvNoInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        mName = getIntent().getStringExtra("name");
        mValue = getIntent().getStringExtra("value");

        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);

        mRlNoInfo = (RelativeLayout) findViewById(R.id.rl_no_info);
        mTvNoInfo = (TextView) findViewById(R.id.tv_no_info);

        mListView = (ListView) findViewById(R.id.list_view);

        mTvTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        getInfo();
    }

    @Override
    protected void setViewData() {
        // The title comes straight from the "name" extra; a null extra leaves the title blank.
        mTvTitleDesc.setText(mName);
    }

    private void getInfo() {
        mDialog.show();
        // The path is the fixed host followed by mValue and "-20.json". For example, a value of
        // "abc" ends the path with "abc-20.json". A null mValue appears as "null" in the path.
        OkGo.<String>get("http://f.apiplus.net/" + mValue + "-20.json")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closed before parsing; onError closes it when the request fails.
                        mDialog.cancel();
                        Gson gson = new Gson();
                        try {
                            AllInfoBean bean = gson.fromJson(response.body(), AllInfoBean.class);
                            List<AllInfoBean.DataBean> data = bean.data;
                            // A null data field throws NullPointerException here, which the catch
                            // turns into the same toast as a parse error.
                            if (data.size() > 0) {
                                AllDetailAdapter mAdapter = new AllDetailAdapter(DetailActivity.this, data, mValue);
                                mListView.setAdapter(mAdapter);
                            } else {
                                // Only the empty case reveals the placeholder; the list gets no
                                // adapter then.
                                mRlNoInfo.setVisibility(View.VISIBLE);
                                mTvNoInfo.setText("暂时没有数据哦~~");
                            }
                        } catch (RuntimeException e) {
                            ToastUtils.showMyToast(DetailActivity.this, "请求数据频率过快");
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        mDialog.cancel();
                        ToastUtils.showMyToast(DetailActivity.this, "网络请求失败");
                    }
                });
    }
}
