/*
 * Shows one column screen. The subject ID from the launching intent is posted to a remote
 * subject-detail endpoint, and the JSON reply fills the title, the remark text, the cover image
 * and the article list. mList is the same list object given to the adapter, so a tapped row's
 * position indexes straight into it. That row's object ID is then sent on to
 * ShiGameZhuanLanDetailActivity. All view filling happens in the network callback, so setViewData
 * has nothing to do here.
 */
package com.welsatro.keji.gamego.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.adapter.ShiGameZuanLanNewsAdapter;
import com.welsatro.keji.gamego.base.BaseActivity;
import com.welsatro.keji.gamego.bean.ShiGameZhuanLanDetailBean;
import com.welsatro.keji.gamego.utils.StatusBarUtil;
import com.welsatro.keji.gamego.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class ShiGameZhuanLanActivity extends BaseActivity {

    private TextView mTv_title;
    private TextView mTv_tips;
    private ImageView mIv_logo;
    private ListView mListView;
    private String mID;
    /**
     * Null until the first successful reply. It is set in onSuccess and read by both the adapter
     * and the row click handler.
     */
    private List<ShiGameZhuanLanDetailBean.DataBean.ListBean>mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sgame_zhuanlan);
        // Read as a String extra and sent unchanged as the subject_id request parameter.
        mID = getIntent().getStringExtra("ID");
        StatusBarUtil.setTransparentForImageView(this, null);
        // Views must be bound before initData starts the request, because the callback writes
        // straight into them.
        initView();
        initData();
        setViewData();
    }


    @Override
    protected void initView() {
        mListView = findViewById(R.id.list_view);
        mIv_logo = findViewById(R.id.iv_logo);
        mTv_title = findViewById(R.id.tv_title);
        mTv_tips = findViewById(R.id.tv_tips);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position maps one-to-one onto mList because this code adds no header views to
                // the list.
                ShiGameZhuanLanDetailBean.DataBean.ListBean listBean = mList.get(position);
                Intent intent = new Intent(ShiGameZhuanLanActivity.this, ShiGameZhuanLanDetailActivity.class);
                // Prefixing "" turns the numeric object_id into a String, which the detail screen
                // reads with getStringExtra; for example 4521 becomes "4521".
                intent.putExtra("ID", "" + listBean.object.object_id);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        getInfo();
    }

    @Override
    protected void setViewData() {

    }

    private void getInfo() {
        // Each callback cancels this dialog as its first step, so it closes whether parsing later
        // succeeds or fails.
        mDialog.show();
        // Tagged with this activity so the request can be cancelled by tag. It asks only for page
        // 1 with page_size 20, and no later pages are fetched.
        OkGo.<String>post("http://api.vgtime.com:8080/vgtime-app/api/v3/topic/subject_detail")
                .tag(this)
                    .params("subject_id", mID)
                    .params("page", 1)
                    .params("page_size", 20)
                    .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mDialog.cancel();
                Gson gson = new Gson();
                // Gson throws JsonSyntaxException for a malformed body, and a missing data object
                // causes a NullPointerException. Both are RuntimeExceptions, so both end in the
                // same toast.
                try {
                    ShiGameZhuanLanDetailBean infoBean = gson.fromJson(response.body(), ShiGameZhuanLanDetailBean.class);
                    ShiGameZhuanLanDetailBean.DataBean data = infoBean.data;
                    mList = data.list;
                    mTv_title.setText(data.title);
                    mTv_tips.setText(data.remarker);
                    ShiGameZuanLanNewsAdapter adapter = new ShiGameZuanLanNewsAdapter(ShiGameZhuanLanActivity.this, mList);
                    mListView.setAdapter(adapter);
                    // The cover arrives URL-encoded and is decoded before loading, so %3A%2F%2F
                    // becomes ://. A null cover throws NullPointerException into the outer catch
                    // after the title and list are already shown.
                    try {
                        String image = URLDecoder.decode(data.cover, "utf-8");
                        Glide.with(mContext).load(image).into(mIv_logo);
                    } catch (UnsupportedEncodingException e) {
                        // The checked exception is required by the method signature but cannot
                        // occur for UTF-8, which every Java platform must support.
                        e.printStackTrace();
                    }
                } catch (RuntimeException e) {
                    ToastUtils.showMyToast(ShiGameZhuanLanActivity.this, "请求数据频率过快");
                }
            }

            @Override
            public void onError(Response<String> response) {
                mDialog.cancel();
                ToastUtils.showMyToast(ShiGameZhuanLanActivity.this, "网络请求失败");
            }
        });
    }
}
