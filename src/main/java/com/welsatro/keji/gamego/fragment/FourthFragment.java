/*
 * Shows ranked game-score lists split into six categories that the user picks with tabs. A tab
 * selection turns the tab position into a category number, and setViewInfo picks the matching
 * bundled JSON asset for it. setViewInfo parses the asset into ShiGameScoreBean through
 * LocalJsonUtils and puts a new ShiGameScoreAdapter on the list. initData loads category 1, so the
 * list has content before any tab is touched. setViewData hides the left title view and sets the
 * header text.
 */
package com.welsatro.keji.gamego.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.adapter.ShiGameScoreAdapter;
import com.welsatro.keji.gamego.base.BaseFragment;
import com.welsatro.keji.gamego.bean.ShiGameScoreBean;
import com.welsatro.keji.gamego.utils.LocalJsonUtils;

import java.util.List;

public class FourthFragment extends BaseFragment {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TabLayout mTab;
    private ListView mListView;
    /**
     * Rows of the category now on screen; the whole list is replaced on each setViewInfo call and
     * handed straight to the adapter.
     */
    private List<ShiGameScoreBean.DataBean> mItems;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fourth;
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findView(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findView(R.id.tv_title_desc);
        mListView = (ListView) findView(R.id.list_view);
        mTab = (TabLayout) findView(R.id.tab);
        // Only a new selection reloads data; the unselect and reselect callbacks are empty, so
        // tapping the tab already shown keeps the current list.
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The category number is the tab position plus one, e.g. position 2 loads category
                // 3; a position above 5 hits default and leaves the list unchanged.
                switch (tab.getPosition()) {
                    case 0:
                        setViewInfo(1);
                        break;
                    case 1:
                        setViewInfo(2);
                        break;
                    case 2:
                        setViewInfo(3);
                        break;
                    case 3:
                        setViewInfo(4);
                        break;
                    case 4:
                        setViewInfo(5);
                        break;
                    case 5:
                        setViewInfo(6);
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * type chooses the asset name, and only the values 1 to 6 set one; every call rebuilds the
     * adapter instead of updating the old one.
     */
    private void setViewInfo(int type) {
        String jsonName = "";
        switch (type) {
            case 1:
                jsonName = "游戏时光动作.json";
                break;
            case 2:
                jsonName = "游戏时光格斗.json";
                break;
            case 3:
                jsonName = "游戏时光角色.json";
                break;
            case 4:
                jsonName = "游戏时光策略.json";
                break;
            case 5:
                jsonName = "游戏时光模拟.json";
                break;
            case 6:
                jsonName = "游戏时光体育.json";
                break;
            default:
                break;
        }
        // Reads the asset text and maps it onto the bean; the rows come from its data field.
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        ShiGameScoreBean bean = LocalJsonUtils.JsonToObject(json, ShiGameScoreBean.class);
        mItems = bean.data;
        ShiGameScoreAdapter adapter = new ShiGameScoreAdapter(mActivity, mItems);
        // Setting a new adapter swaps the whole list content at once, so no stale rows from the
        // previous category remain.
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        setViewInfo(1);
    }

    @Override
    protected void setViewData() {
        mTvTitleLeft.setVisibility(View.INVISIBLE);
        mTvTitleDesc.setText("排行榜");
    }

}
