/*
 * Lists articles from one of five bundled JSON assets, chosen by the "type" extra and parsed
 * through LocalJsonUtils into a bean. The highlights list both backs the adapter and is looked up
 * by position on click. A click opens JianNewsDetailActivity, passing the item's postId as the
 * "ID" extra. The header title is picked from the same type value.
 */
package com.welsatro.keji.gamego.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.adapter.JianNewsAdapter;
import com.welsatro.keji.gamego.base.BaseActivity;
import com.welsatro.keji.gamego.bean.JianNewsListBean;
import com.welsatro.keji.gamego.utils.LocalJsonUtils;

import java.util.List;

/**
 * 【新闻列表】
 */

public class JianNewsListActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ListView mListView;
    private String mType;
    /**
     * Shared by the adapter and the click listener. A tapped position matches an entry only while
     * the adapter keeps this same list.
     */
    private List<JianNewsListBean.ResultBean.HighlightsBean> mItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        mType = getIntent().getStringExtra("type");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mListView = (ListView) findViewById(R.id.list_view);
        // Registered before any data is loaded. Clicks can only arrive once initData has set the
        // adapter, so mItems is filled by then.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JianNewsListBean.ResultBean.HighlightsBean bean = mItems.get(position);
                Intent intent = new Intent(JianNewsListActivity.this, JianNewsDetailActivity.class);
                // Concatenating with an empty string turns postId into a String, because the
                // detail screen reads it with getStringExtra.
                intent.putExtra("ID", "" + bean.postId);
                startActivity(intent);
            }

        });
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The first asset is the fallback, so any type other than "1" to "5" still loads a list.
        String jsonName = "减肥热身.json";
        switch (mType) {
            case "1":
                jsonName = "减肥热身.json";
                break;
            case "2":
                jsonName = "减肥柔韧.json";
                break;
            case "3":
                jsonName = "减肥瘦身.json";

                break;
            case "4":
                jsonName = "减肥马甲线.json";
                break;
            case "5":
                jsonName = "减肥干货.json";
                break;
            default:
                break;
        }
        // Reads the asset text by file name and maps it onto the bean; only result.highlights is
        // used.
        String json = LocalJsonUtils.getJson(this, jsonName);
        JianNewsListBean jsonBean = LocalJsonUtils.JsonToObject(json, JianNewsListBean.class);
        mItems = jsonBean.result.highlights;
        JianNewsAdapter adapter = new JianNewsAdapter(JianNewsListActivity.this, mItems);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
        //类型（1:热身入门、2:柔韧进阶、3:强化提高、4、减肥、5、健身战疫）
        switch (mType) {
            // A type outside "1" to "5" leaves whatever title the layout defines.
            case "1":
                mTvTitleDesc.setText("基础");
                break;
            case "2":
                mTvTitleDesc.setText("进阶");
                break;
            case "3":
                mTvTitleDesc.setText("强化");
                break;
            case "4":
                mTvTitleDesc.setText("减脂");
                break;
            case "5":
                mTvTitleDesc.setText("健身战疫");
                break;
            default:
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
