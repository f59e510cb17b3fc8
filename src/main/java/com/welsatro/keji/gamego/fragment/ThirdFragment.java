/*
 * Reads the bundled column list once in initData, shows it through ShiGameZhuanTiAdapter, and on a
 * row tap starts ShiGameZhuanLanActivity with that row's object_id passed as the string extra
 * "ID". mItems is shared by loading and the click handler, so a tapped position indexes the same
 * list the adapter shows. Rows exist only after setAdapter in initData, so no tap can reach the
 * listener before mItems is filled.
 */
package com.welsatro.keji.gamego.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.activity.ShiGameZhuanLanActivity;
import com.welsatro.keji.gamego.adapter.ShiGameZhuanTiAdapter;
import com.welsatro.keji.gamego.base.BaseFragment;
import com.welsatro.keji.gamego.bean.ShiGameZhuanTiListBean;
import com.welsatro.keji.gamego.utils.LocalJsonUtils;

import java.util.List;

/**
 * Column list read from a bundled JSON file; tapping a row opens that column.
 */
public class ThirdFragment extends BaseFragment {

    private ListView mListView;
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private List<ShiGameZhuanTiListBean.DataBean> mItems;

    @Override
    protected int getLayoutId() {
        // Shares the fragment_second layout, which must contain the tv_title_left, tv_title_desc
        // and list_view ids looked up in initView.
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
                Intent intent = new Intent(mActivity, ShiGameZhuanLanActivity.class);
                // The column screen posts this id as subject_id.
                intent.putExtra("ID", mItems.get(i).object_id + "");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        String json = LocalJsonUtils.getJson(mActivity, "游戏时光专栏.json");
        // The asset must exist and hold a data array: getJson returns an empty string on a read
        // failure, and then bean or bean.data ends up null before it is used here.
        ShiGameZhuanTiListBean bean = LocalJsonUtils.JsonToObject(json, ShiGameZhuanTiListBean.class);
        mItems = bean.data;
        mListView.setAdapter(new ShiGameZhuanTiAdapter(mActivity, mItems));
    }

    @Override
    protected void setViewData() {
        // INVISIBLE rather than GONE keeps the left slot's space, so the centred title does not
        // shift.
        mTvTitleLeft.setVisibility(View.INVISIBLE);
        mTvTitleDesc.setText("专栏");
    }

}
