/*
 * Builds the home screen: a transparent status bar, a title bar, two banner areas, eight shortcut
 * tiles, and a news list read from a bundled JSON asset. Every banner and tile shares one onClick
 * that switches on the view id. Each case starts a detail or list activity, passing its choice
 * through string extras named ID and type. initData loads the news rows into mItems. An item click
 * looks up the tapped row in that same list and forwards its object id and type to the detail
 * screen.
 */
package com.welsatro.keji.gamego.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.activity.ShiGameZhuanLanDetailActivity;
import com.welsatro.keji.gamego.activity.ShiGameZhuanTiActivity;
import com.welsatro.keji.gamego.activity.ShiGamelJiheActivity;
import com.welsatro.keji.gamego.activity.ShiGamelNewsActivity;
import com.welsatro.keji.gamego.adapter.ShiGameNewsAdapter;
import com.welsatro.keji.gamego.base.BaseFragment;
import com.welsatro.keji.gamego.bean.ShiNewsListBean;
import com.welsatro.keji.gamego.utils.LocalJsonUtils;
import com.welsatro.keji.gamego.utils.StatusBarUtil;

import java.util.List;

public class HomeFragment extends BaseFragment {

    private TextView mTvTitleDesc;
    private TextView mTv_title_left;
    private ListView mList_view;
    private RelativeLayout mImage_view;
    private RelativeLayout mImage_view2;
    private LinearLayout mLl_home_1;
    private LinearLayout mLl_home_2;
    private LinearLayout mLl_home_3;
    private LinearLayout mLl_home_4;
    private LinearLayout mLl_home_5;
    private LinearLayout mLl_home_6;
    private LinearLayout mLl_home_7;
    private LinearLayout mLl_home_8;
    /**
     * 新闻数据
     */
    private List<ShiNewsListBean.DataBean> mItems;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // The status bar is set up first, before any view lookup; the utility only needs the
        // hosting activity.
        setStatusBar();
        mTvTitleDesc = (TextView) findView(R.id.tv_title_desc);
        mTv_title_left = (TextView) findView(R.id.tv_title_left);
        mList_view = (ListView) findView(R.id.list_view);
//使列表不抢焦点
        mList_view.setFocusable(false);

        mImage_view = (RelativeLayout) findView(R.id.image_view);
        mImage_view2 = (RelativeLayout) findView(R.id.image_view2);
        mLl_home_1 = (LinearLayout) findView(R.id.ll_home_1);
        mLl_home_2 = (LinearLayout) findView(R.id.ll_home_2);
        mLl_home_3 = (LinearLayout) findView(R.id.ll_home_3);
        mLl_home_4 = (LinearLayout) findView(R.id.ll_home_4);
        mLl_home_5 = (LinearLayout) findView(R.id.ll_home_5);
        mLl_home_6 = (LinearLayout) findView(R.id.ll_home_6);
        mLl_home_7 = (LinearLayout) findView(R.id.ll_home_7);
        mLl_home_8 = (LinearLayout) findView(R.id.ll_home_8);
        // All ten clickable areas route to this fragment's onClick, so a new tile needs both a
        // registration here and a case there.
        mImage_view.setOnClickListener(this);
        mImage_view2.setOnClickListener(this);
        mLl_home_1.setOnClickListener(this);
        mLl_home_2.setOnClickListener(this);
        mLl_home_3.setOnClickListener(this);
        mLl_home_4.setOnClickListener(this);
        mLl_home_5.setOnClickListener(this);
        mLl_home_6.setOnClickListener(this);
        mLl_home_7.setOnClickListener(this);
        mLl_home_8.setOnClickListener(this);

        mList_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes mItems directly, which works because the adapter was built
                // from this same list and no header view is added.
                ShiNewsListBean.DataBean.ObjectBean bean = mItems.get(i).object;
                Intent intent = new Intent(mActivity, ShiGameZhuanLanDetailActivity.class);
                // Numeric fields are turned into strings by concatenation, so the receiving
                // activity reads string extras.
                intent.putExtra("ID", bean.object_id + "");
                intent.putExtra("type", bean.type + "");
                startActivity(intent);
            }
        });
    }

    /**
     * 透明状态栏
     */
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(getActivity(), null);
    }

    @Override
    protected void initData() {
        // One fixed asset feeds the news list, and nothing reloads it after initData.
        String jsonName = "游戏时光新闻.json";
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        ShiNewsListBean bean = LocalJsonUtils.JsonToObject(json, ShiNewsListBean.class);
        // Kept in a field because the item-click listener set up in initView reads it later.
        mItems = bean.data;
        ShiGameNewsAdapter adapter = new ShiGameNewsAdapter(mActivity, mItems);
        mList_view.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
        // Title text comes from the app name resource; the left view is hidden with INVISIBLE
        // rather than GONE, so it still takes up its space and the title stays in place.
        mTvTitleDesc.setText(R.string.app_name);
        mTv_title_left.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Tiles 1 to 4 open ShiGamelNewsActivity and tiles 5 to 8 open ShiGamelJiheActivity, each
        // group passing type "1" to "4" in order; e.g. ll_home_6 sends type "2" to
        // ShiGamelJiheActivity.
        switch (v.getId()) {
            /**
             * 专题
             */
            case R.id.image_view:
                Intent subjectIntent = new Intent(mActivity, ShiGameZhuanTiActivity.class);
                // Only a fixed ID is sent here; no type extra is added, unlike the detail-screen
                // paths.
                subjectIntent.putExtra("ID", "222");
                startActivity(subjectIntent);
                break;
            /**
             * 游戏评论
             */
            case R.id.image_view2:
                Intent topicIntent = new Intent(mActivity, ShiGameZhuanLanDetailActivity.class);
                // A fixed ID with type "1" uses the same pair of extras that a news-row click
                // builds from its data.
                topicIntent.putExtra("ID", "1077004");
                topicIntent.putExtra("type", "1");
                startActivity(topicIntent);
                break;

            /**
             * 新闻
             */
            case R.id.ll_home_1:
                Intent intent = new Intent(mActivity, ShiGamelNewsActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            /**
             * 活动
             */
            case R.id.ll_home_2:
                Intent intent2 = new Intent(mActivity, ShiGamelNewsActivity.class);
                intent2.putExtra("type", "2");
                startActivity(intent2);
                break;
            /**
             * 视频
             */
            case R.id.ll_home_3:
                Intent intent3 = new Intent(mActivity, ShiGamelNewsActivity.class);
                intent3.putExtra("type", "3");
                startActivity(intent3);
                break;
            /**
             * 评测
             */
            case R.id.ll_home_4:
                Intent intent4 = new Intent(mActivity, ShiGamelNewsActivity.class);
                intent4.putExtra("type", "4");
                startActivity(intent4);
                break;

            /**
             * 游戏库攻略
             */
            case R.id.ll_home_5:
                Intent intent5 = new Intent(mActivity, ShiGamelJiheActivity.class);
                intent5.putExtra("type", "1");
                startActivity(intent5);
                break;
            /**
             * 游戏库视频
             */
            case R.id.ll_home_6:
                Intent intent6 = new Intent(mActivity, ShiGamelJiheActivity.class);
                intent6.putExtra("type", "2");
                startActivity(intent6);
                break;
            /**
             * 游戏库资料
             */
            case R.id.ll_home_7:
                Intent intent7 = new Intent(mActivity, ShiGamelJiheActivity.class);
                intent7.putExtra("type", "3");
                startActivity(intent7);
                break;
            /**
             * 游戏库排行
             */
            case R.id.ll_home_8:
                Intent intent8 = new Intent(mActivity, ShiGamelJiheActivity.class);
                intent8.putExtra("type", "4");
                startActivity(intent8);
                break;

            // Ids not listed above fall through and nothing happens.
            default:
                break;
        }
    }
}
