/*
 * Shows a list of football news posts read from a bundled JSON file. The "type" intent extra, a
 * string from "1" to "17", picks both the file that initData loads and the header text that
 * setViewData sets. onCreate reads the extra before initView, initData and setViewData run, so
 * both switches see it. Tapping a row opens PokerDetailActivity with that post's id, taken from
 * mItems, which is the same list initData hands to the adapter.
 */
package com.welsatro.keji.gamego.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.adapter.FootballNewsListAdapter2;
import com.welsatro.keji.gamego.base.BaseActivity;
import com.welsatro.keji.gamego.bean.FootballNewsListBean;
import com.welsatro.keji.gamego.utils.LocalJsonUtils;

import java.util.List;

/**
 * 足球快讯
 */


public class FootBallNewsActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ListView mList_view;
    /**
     * Rows shown by the list. initData sets this field and the click handler indexes it by
     * position, so it must stay the same list object the adapter was built from.
     */
    private List<FootballNewsListBean.DataBean.PostsBean> mItems;
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_football_match);
        // Must be read before initData and setViewData run, since both switch on this value.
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
        mList_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight onto mItems because the adapter was built from this
                // same list.
                FootballNewsListBean.DataBean.PostsBean data = mItems.get(position);
                Intent intent = new Intent(FootBallNewsActivity.this, PokerDetailActivity.class);
                // The numeric id becomes a String through concatenation, so the receiving screen
                // has to read it with getStringExtra("ID").
                intent.putExtra("ID", "" + data.id);
                startActivity(intent);
            }
        });
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String file_name = "";
        // Each type value from "1" to "17" selects one asset file. setViewData uses the same
        // numbering, and the two must stay in step so the title matches the data shown.
        switch (mType) {
            case "1":
                file_name = "足球英超.json";
                break;
            case "2":
                file_name = "足球欧冠.json";
                break;
            case "3":
                file_name = "足球德甲.json";
                break;
            case "4":
                file_name = "足球意甲.json";
                break;
            case "5":
                file_name = "足球西甲.json";
                break;
            case "6":
                file_name = "足球法甲.json";
                break;
            case "7":
                file_name = "足球国内.json";
                break;
            case "8":
                file_name = "足球国际.json";
                break;
            case "9":
                file_name = "足球超级颜论.json";
                break;
            case "10":
                file_name = "足球圈内人.json";
                break;
            case "11":
                file_name = "足球隔壁侃球.json";
                break;
            case "12":
                file_name = "足球人物志.json";
                break;
            case "13":
                file_name = "足球专栏颜强.json";
                break;
            case "14":
                file_name = "足球专栏傅亚雨.json";
                break;
            case "15":
                file_name = "足球专栏马德兴.json";
                break;
            case "16":
                file_name = "足球专栏吕建中.json";
                break;
            case "17":
                file_name = "足球专栏张路.json";
                break;
        }
        // LocalJsonUtils reads the named file into a string, and JsonToObject then maps it onto
        // FootballNewsListBean. Its data.posts list becomes the rows.
        String json = LocalJsonUtils.getJson(this, file_name);
        FootballNewsListBean bean = LocalJsonUtils.JsonToObject(json, FootballNewsListBean.class);
        // Parsing is not guarded: if the file is missing or malformed, bean or bean.data may be
        // null and this line throws.
        mItems = bean.data.posts;
        FootballNewsListAdapter2 adapter = new FootballNewsListAdapter2(this, mItems);
        mList_view.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
        // Uses the same type keys as initData. A value outside "1" to "17" matches no case and
        // leaves the header text as the layout defines it.
        switch (mType) {
            case "1":
                mTvTitleDesc.setText("英超热讯");
                break;
            case "2":
                mTvTitleDesc.setText("欧冠热讯");
                break;
            case "3":
                mTvTitleDesc.setText("德甲热讯");
                break;
            case "4":
                mTvTitleDesc.setText("意甲热讯");
                break;
            case "5":
                mTvTitleDesc.setText("西甲热讯");
                break;
            case "6":
                mTvTitleDesc.setText("法甲热讯");
                break;
            case "7":
                mTvTitleDesc.setText("国内新闻");
                break;
            case "8":
                mTvTitleDesc.setText("国际资讯");
                break;
            case "9":
                mTvTitleDesc.setText("超级颜论");
                break;
            case "10":
                mTvTitleDesc.setText("圈内人");
                break;
            case "11":
                mTvTitleDesc.setText("隔壁侃球");
                break;
            case "12":
                mTvTitleDesc.setText("人物志");
                break;
            case "13":
                mTvTitleDesc.setText("颜强专栏");
                break;
            case "14":
                mTvTitleDesc.setText("傅亚雨专栏");
                break;
            case "15":
                mTvTitleDesc.setText("马德兴专栏");
                break;
            case "16":
                mTvTitleDesc.setText("吕建中专栏");
                break;
            case "17":
                mTvTitleDesc.setText("张路专栏");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the left title view registers this listener, so a click here closes the screen.
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
}
