/*
 * Shows player review lists in three tabs, each backed by its own bundled JSON asset. A tab
 * selection maps position 0–2 to type 1–3. setViewInfo loads and parses that type's asset into
 * ShiGameDianPingListBean and sets a new ShiGameDianPingAdapter on the list. initData shows type 1
 * first, and setViewData hides the left title and sets the header text.
 */
package com.welsatro.keji.gamego.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.adapter.ShiGameDianPingAdapter;
import com.welsatro.keji.gamego.base.BaseFragment;
import com.welsatro.keji.gamego.bean.ShiGameDianPingListBean;
import com.welsatro.keji.gamego.utils.LocalJsonUtils;

import java.util.List;

public class PersonalFragment extends BaseFragment {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ListView mListView;
    private TabLayout mTab;
    /**
     * Rows of the current tab, replaced whole on each tab change.
     */
    private List<ShiGameDianPingListBean.DataBean> mItems;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findView(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findView(R.id.tv_title_desc);
        mListView = (ListView) findView(R.id.list_view);
        mTab = (TabLayout) findView(R.id.tab);
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position plus one gives the type, e.g. the third tab, position 2, loads type 3;
                // any other position is ignored.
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
     * Only types 1 to 3 pick a file. Each call parses the asset again, so switching back to a tab
     * rereads it instead of reusing earlier rows.
     */
    private void setViewInfo(int type) {
        String jsonName = "";
        switch (type) {
            case 1:
                jsonName = "游戏时光玩家点评推荐.json";
                break;
            case 2:
                jsonName = "游戏时光玩家点评最新.json";
                break;
            case 3:
                jsonName = "游戏时光玩家点评期待.json";
                break;
            default:
                break;
        }
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        ShiGameDianPingListBean bean = LocalJsonUtils.JsonToObject(json, ShiGameDianPingListBean.class);
        mItems = bean.data;
        ShiGameDianPingAdapter adapter = new ShiGameDianPingAdapter(mActivity, mItems);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Loads the first tab's data directly, because adding the listener does not fire it for
        // the tab that starts out selected.
        setViewInfo(1);
    }

    @Override
    protected void setViewData() {
        // INVISIBLE keeps the hidden left view's space, so the header text does not shift.
        mTvTitleLeft.setVisibility(View.INVISIBLE);
        mTvTitleDesc.setText("点评角");
    }

}
