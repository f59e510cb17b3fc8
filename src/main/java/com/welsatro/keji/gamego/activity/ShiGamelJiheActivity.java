/*
 * Lists the game collections for one platform from a local JSON file. The type extra, "1" to "4",
 * chooses both the file name and the title text. The parsed items feed ShiGameZhuanTiAdapter, and
 * tapping a row opens ShiGameZhuanTiActivity with that item's object_id. No network is used: the
 * file is read and parsed while the activity is being created.
 */
package com.welsatro.keji.gamego.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.adapter.ShiGameZhuanTiAdapter;
import com.welsatro.keji.gamego.base.BaseActivity;
import com.welsatro.keji.gamego.bean.ShiGameZhuanTiListBean;
import com.welsatro.keji.gamego.utils.LocalJsonUtils;

import java.util.List;

public class ShiGamelJiheActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ListView mList_view;
    private String mType;
    /**
     * The same list is passed to the adapter, so click positions index straight into it.
     */
    private List<ShiGameZhuanTiListBean.DataBean> mItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as the news list screen.
        setContentView(R.layout.activity_football_match);
        // Platform code as a String: "1" PC, "2" NS, "3" PS, "4" Xbox.
        mType = getIntent().getStringExtra("type");
        initView();
        initData();
        setViewData();
    }


    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mList_view = findViewById(R.id.list_view);


        mList_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShiGameZhuanTiListBean.DataBean bean = mItems.get(position);
                Intent intent = new Intent(ShiGamelJiheActivity.this, ShiGameZhuanTiActivity.class);
                // object_id is converted to a String because the collection screen reads its ID
                // with getStringExtra.
                intent.putExtra("ID", "" + bean.object_id);
                startActivity(intent);
            }
        });

        // The left title text acts as the back button and is handled in onClick.
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The initial value covers any type outside 1–4, so "7" still loads the PC file; case "1"
        // just assigns the same name again.
        String jsonName = "游戏时光专题pc.json";
        switch (mType) {
            case "1":
                jsonName = "游戏时光专题pc.json";
                break;
            case "2":
                jsonName = "游戏时光专题ns.json";
                break;
            case "3":
                jsonName = "游戏时光专题ps.json";
                break;
            case "4":
                jsonName = "游戏时光专题xbox.json";
                break;
        }
        // Read and parsed on the UI thread during onCreate, before the adapter is set.
        String json = LocalJsonUtils.getJson(this, jsonName);
        ShiGameZhuanTiListBean bean = LocalJsonUtils.JsonToObject(json, ShiGameZhuanTiListBean.class);
        mItems = bean.data;
        ShiGameZhuanTiAdapter adapter = new ShiGameZhuanTiAdapter(this, mItems);
        mList_view.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
        // Only types 1–4 set a title. Any other value keeps the layout's own title text while the
        // list shows PC data.
        switch (mType) {
            case "1":
                mTvTitleDesc.setText("PC游戏大集合");
                break;
            case "2":
                mTvTitleDesc.setText("NS游戏大集合");
                break;
            case "3":
                mTvTitleDesc.setText("PS游戏大集合");
                break;
            case "4":
                mTvTitleDesc.setText("Xbox游戏大集合");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
}
