/*
 * Lists basketball news loaded from a bundled JSON file chosen by the "type" intent extra, and
 * opens the tapped item's article text in StringActivity. onCreate reads the extra before the init
 * calls, because initData and setViewData both switch on mType. initData parses the file through
 * LocalJsonUtils into BasketballNewsBean. It keeps the data list in mItems and gives that same
 * list to the adapter, so a list position indexes mItems directly.
 */
package com.welsatro.keji.gamego.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.adapter.BasketballNewsListAdapter;
import com.welsatro.keji.gamego.base.BaseActivity;
import com.welsatro.keji.gamego.bean.BasketballNewsBean;
import com.welsatro.keji.gamego.utils.LocalJsonUtils;

import java.util.List;

public class BasketBallNewsActivity extends BaseActivity implements View.OnClickListener {


    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ListView mList_view;
    private String mType;
    /**
     * The same list instance the adapter was built from, so click positions line up with its rows.
     */
    private List<BasketballNewsBean.DataBean> mItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_football_match);
        // The extra must be present: switching on a null String throws NullPointerException in
        // initData.
        mType=getIntent().getStringExtra("type");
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
                // The position indexes mItems, which is the list passed to
                // BasketballNewsListAdapter in initData.
                BasketballNewsBean.DataBean dataBean = mItems.get(position);
                Intent intent = new Intent(BasketBallNewsActivity.this, StringActivity.class);
                // Appending "" makes a null articleContent arrive as the text "null" rather than
                // as a null extra.
                intent.putExtra("content", dataBean.articleContent + "");
                startActivity(intent);
            }
        });
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String name="";
        // Type "1" selects the CBA file and type "2" the NBA file. setViewData uses the same codes
        // to set the title.
        switch (mType){
            case "1":
                name="篮球CBA.json";
                break;
            case "2":
                name="篮球NBA.json";
                break;
        }
        String jsonData = LocalJsonUtils.getJson(this, name);
        BasketballNewsBean basketballBean = LocalJsonUtils.JsonToObject(jsonData, BasketballNewsBean.class);
        mItems = basketballBean.data;
        BasketballNewsListAdapter balllistadapter=new BasketballNewsListAdapter(BasketBallNewsActivity.this,mItems);
        mList_view.setAdapter(balllistadapter);
    }

    @Override
    protected void setViewData() {
        switch (mType){
            case "1":
                mTvTitleDesc.setText("CBA");
                break;
            case "2":
                mTvTitleDesc.setText("NBA");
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
