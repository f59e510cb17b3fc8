/*
 * onCreate reads the "type" extra, then calls initView, initData and setViewData in that order.
 * initData turns the code into a bundled asset name, reads and parses it with LocalJsonUtils into
 * a FootBallMatchListBean, and passes data.schedule to FootballMatchAdapter for the list. The
 * title is the same for every league, and the back button closes the screen.
 */
package com.welsatro.keji.gamego.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.adapter.FootballMatchAdapter;
import com.welsatro.keji.gamego.base.BaseActivity;
import com.welsatro.keji.gamego.bean.FootBallMatchListBean;
import com.welsatro.keji.gamego.utils.LocalJsonUtils;

import java.util.List;

/**
 * 足球赛程
 * <p>
 * The screen loads a bundled fixture schedule; "type" from "1" to "6" selects a league file.
 */
public class FootBallMatchActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleDesc;
    private TextView mTvTitleLeft;
    private String mType;
    private ListView mList_view;
    /**
     * Holds the parsed schedule rows given to the adapter; no click listener reads it.
     */
    private List<FootBallMatchListBean.DataBean.ScheduleBean> mItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_football_match);
        mType = getIntent().getStringExtra("type");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mList_view = (ListView) findViewById(R.id.list_view);

        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String fileName = "";
        // Switching on a null "type" throws NullPointerException, so the extra must be present.
        switch (mType) {
            case "1":
                fileName = "足球赛程英超.json";
                break;
            case "2":
                fileName = "足球赛程欧冠.json";
                break;
            case "3":
                fileName = "足球赛程德甲.json";
                break;
            case "4":
                fileName = "足球赛程意甲.json";
                break;
            case "5":
                fileName = "足球赛程西甲.json";
                break;
            case "6":
                fileName = "足球赛程法甲.json";
                break;
        }
        String jsonStr = LocalJsonUtils.getJson(this,fileName);
        // The bean is used at once through data.schedule, so the file must hold a data object with
        // a schedule list.
        FootBallMatchListBean footBallMatchListBean = LocalJsonUtils.JsonToObject(jsonStr,FootBallMatchListBean.class);
        mItems = footBallMatchListBean.data.schedule;
        FootballMatchAdapter matchAdapter = new FootballMatchAdapter(this,mItems);
        mList_view.setAdapter(matchAdapter);
    }

    @Override
    protected void setViewData() {
        // Unlike the tribe screen, the title does not change with the league code.
        mTvTitleDesc.setText("赛程");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
}
