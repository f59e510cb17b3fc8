/*
 * Shows one game collection. The subject ID from the launching intent is posted to a remote game
 * subject-detail endpoint, and the reply fills the title, the remark text, the decoded cover image
 * and the game list. The list kept in mList is the one the adapter shows, so a tapped position
 * looks up that game's id. That id is then passed as a String to ShiGameDetailActivity. Views are
 * bound before the request starts, and every view update happens inside the callback.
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
import com.welsatro.keji.gamego.adapter.ShiGameZhuanTiDetailAdapter;
import com.welsatro.keji.gamego.base.BaseActivity;
import com.welsatro.keji.gamego.bean.ShiGameZhuanTiDetailBean;
import com.welsatro.keji.gamego.utils.StatusBarUtil;
import com.welsatro.keji.gamego.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class ShiGameZhuanTiActivity extends BaseActivity {

    private TextView mTv_title;
    private TextView mTv_tips;
    private ImageView mIv_logo;
    private ListView mListView;
    private String mID;
    /**
     * Null until a reply is parsed. The adapter and the click handler both read this same list.
     */
    private List<ShiGameZhuanTiDetailBean.DataBean.ListBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sgame_zhuanti);
        // Collection ID as a String extra, passed unchanged as subject_id.
        mID = getIntent().getStringExtra("ID");
        StatusBarUtil.setTransparentForImageView(this, null);
        // initView runs first because the request callback started by initData writes into the
        // bound views.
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
                // Row position indexes mList directly, since no header rows are added in this
                // code.
                ShiGameZhuanTiDetailBean.DataBean.ListBean listBean = mList.get(position);
                Intent intent = new Intent(ShiGameZhuanTiActivity.this, ShiGameDetailActivity.class);
                // The numeric id is turned into a String by concatenation; for example 88 becomes
                // "88".
                intent.putExtra("ID", "" + listBean.id);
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
        // Both callbacks cancel this dialog before anything else.
        mDialog.show();
        // Tagged with the activity for cancellation by tag. Only the first page of size 20 is
        // requested, with no paging beyond it.
        OkGo.<String>post("http://api.vgtime.com:8080/vgtime-app/api/v3/game/subject_detail")
                .tag(this)
                .params("subject_id", mID)
                .params("page", 1)
                .params("page_size", 20)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        mDialog.cancel();
                        Gson gson = new Gson();
                        // A bad body (JsonSyntaxException) and a missing data object
                        // (NullPointerException) are both RuntimeExceptions, so they fall to the
                        // same toast.
                        try {
                            ShiGameZhuanTiDetailBean infoBean = gson.fromJson(response.body(), ShiGameZhuanTiDetailBean.class);
                            ShiGameZhuanTiDetailBean.DataBean data = infoBean.data;
                            mList = data.list;
                            mTv_title.setText(data.title);
                            mTv_tips.setText(data.remarker);
                            ShiGameZhuanTiDetailAdapter adapter = new ShiGameZhuanTiDetailAdapter(ShiGameZhuanTiActivity.this, mList);
                            mListView.setAdapter(adapter);
                            // The cover is URL-decoded before Glide loads it, so %2F becomes /. A
                            // null cover throws NullPointerException into the outer catch, by
                            // which point the list is already set.
                            try {
                                String image = URLDecoder.decode(data.cover, "utf-8");
                                Glide.with(mContext).load(image).into(mIv_logo);
                            } catch (UnsupportedEncodingException e) {
                                // Required by the signature only; UTF-8 support is mandatory on
                                // every Java platform.
                                e.printStackTrace();
                            }
                        } catch (RuntimeException e) {
                            ToastUtils.showMyToast(ShiGameZhuanTiActivity.this, "请求数据频率过快");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        mDialog.cancel();
                        ToastUtils.showMyToast(ShiGameZhuanTiActivity.this, "网络请求失败");
                    }
                });
    }
}
