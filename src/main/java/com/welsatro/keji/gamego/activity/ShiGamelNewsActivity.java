/*
 * Lists game news for one platform from a local JSON file. The type extra, "1" to "4", selects the
 * Steam, PS, Xbox or Switch file as well as the matching title. Each row wraps an object whose
 * object_id opens ShiGameZhuanLanDetailActivity, so news items share the article screen used by
 * the column list. Everything is loaded synchronously during onCreate, with no network request.
 */
package com.welsatro.keji.gamego.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.adapter.ShiGameNewsAdapter;
import com.welsatro.keji.gamego.base.BaseActivity;
import com.welsatro.keji.gamego.bean.ShiNewsListBean;
import com.welsatro.keji.gamego.utils.LocalJsonUtils;

import java.util.List;

public class ShiGamelNewsActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ListView mList_view;
    private String mType;
    /**
     * The same list the adapter shows, so a clicked position maps directly to an entry.
     */
    private List<ShiNewsListBean.DataBean> mItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares its layout with the collections screen.
        setContentView(R.layout.activity_football_match);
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
                // Each entry nests its target in object; that nested bean supplies both the ID and
                // the type.
                ShiNewsListBean.DataBean.ObjectBean bean = mItems.get(position).object;
                Intent intent = new Intent(ShiGamelNewsActivity.this, ShiGameZhuanLanDetailActivity.class);
                // Both values are turned into Strings by concatenation, for example object_id 301
                // becomes "301".
                intent.putExtra("ID", "" + bean.object_id);
                intent.putExtra("type", "" + bean.type);
                startActivity(intent);
            }
        });

        // The left title text closes the screen through onClick.
        mTvTitleLeft.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // The initial value is the fallback, so any type outside 1–4 loads the Steam file; case
        // "1" repeats it.
        String jsonName = "游戏时光steam.json";
        switch (mType) {
            case "1":
                jsonName = "游戏时光steam.json";
                break;
            case "2":
                jsonName = "游戏时光ps.json";
                break;
            case "3":
                jsonName = "游戏时光xbox.json";
                break;
            case "4":
                jsonName = "游戏时光switch.json";
                break;
        }
        // Read and parsed on the UI thread before the adapter is attached.
        String json = LocalJsonUtils.getJson(this, jsonName);
        ShiNewsListBean bean = LocalJsonUtils.JsonToObject(json, ShiNewsListBean.class);
        mItems = bean.data;
        ShiGameNewsAdapter adapter = new ShiGameNewsAdapter(this, mItems);
        mList_view.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
        // Only types 1–4 set a title. Any other value leaves the layout's text above the Steam
        // list.
        switch (mType) {
            case "1":
                mTvTitleDesc.setText("Steam游戏资讯");
                break;
            case "2":
                mTvTitleDesc.setText("PS游戏资讯");
                break;
            case "3":
                mTvTitleDesc.setText("Xbox游戏资讯");
                break;
            case "4":
                mTvTitleDesc.setText("Switch游戏资讯");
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
