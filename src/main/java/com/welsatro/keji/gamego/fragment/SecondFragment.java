/*
 * Shows one guide list read from a bundled JSON asset and opens a detail screen for a tapped row.
 * initData parses the asset into ShiGameGongLueListBean, keeps its rows in mItems and sets a
 * ShiGameGoneLueAdapter. The click listener added in initView looks the tapped row up in mItems by
 * position. setViewData hides the left title and sets the header.
 */
package com.welsatro.keji.gamego.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.activity.ShiGameZhuanLanDetailActivity;
import com.welsatro.keji.gamego.adapter.ShiGameGoneLueAdapter;
import com.welsatro.keji.gamego.base.BaseFragment;
import com.welsatro.keji.gamego.bean.ShiGameGongLueListBean;
import com.welsatro.keji.gamego.utils.LocalJsonUtils;

import java.util.List;

public class SecondFragment extends BaseFragment {

    private ListView mListView;
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private List<ShiGameGongLueListBean.DataBean> mItems;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_second;
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findView(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findView(R.id.tv_title_desc);
        mListView = (ListView) findView(R.id.list_view);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position indexes mItems directly because the adapter holds the same list; only
                // the ID extra is sent, with no type extra.
                ShiGameGongLueListBean.DataBean bean = mItems.get(i);
                Intent intent = new Intent(mActivity, ShiGameZhuanLanDetailActivity.class);
                intent.putExtra("ID", bean.object.object_id + "");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        String jsonName = "游戏时光攻略.json";
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        ShiGameGongLueListBean bean = LocalJsonUtils.JsonToObject(json, ShiGameGongLueListBean.class);
        // Stored in the field so the click listener can read the rows later.
        mItems = bean.data;
        ShiGameGoneLueAdapter adapter = new ShiGameGoneLueAdapter(mActivity, mItems);
        mListView.setAdapter(adapter);

    }

    @Override
    protected void setViewData() {
        mTvTitleLeft.setVisibility(View.INVISIBLE);
        mTvTitleDesc.setText("攻略组");
    }

}
