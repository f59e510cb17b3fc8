/*
 * Lists the posts of one football tribe, picked by the "type" intent extra, with codes "1" to "8".
 * initData maps the code to a bundled JSON file name, then reads and parses the file with
 * LocalJsonUtils into a FootballBuluoListBean. Its data.posts list is kept in mItems and shown
 * through FootballBuluoListAdapter. setViewData sets the title from the same codes. Tapping a row
 * opens FootballBuLuoDetailActivity with that post's fields as extras.
 */
package com.welsatro.keji.gamego.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.adapter.FootballBuluoListAdapter;
import com.welsatro.keji.gamego.base.BaseActivity;
import com.welsatro.keji.gamego.bean.FootballBuluoListBean;
import com.welsatro.keji.gamego.utils.LocalJsonUtils;

import java.util.List;

public class FootBallBuLuoActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleDesc;
    private TextView mTvTitleLeft;
    private String mType;
    private ListView mList_view;
    /**
     * Shared between initData, which fills it, and the item click listener, which reads from it by
     * row position; the adapter is given this same list.
     */
    private List<FootballBuluoListBean.DataBean.PostsBean> mItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_football_buluo);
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
                // The row position indexes mItems directly, which works because the adapter shows
                // the same list in the same order.
                FootballBuluoListBean.DataBean.PostsBean postsBean = mItems.get(position);
                Intent intent = new Intent(FootBallBuLuoActivity.this, FootballBuLuoDetailActivity.class);
                // The numeric id is turned into a String by concatenation, so the detail screen
                // must read "ID" as a string extra.
                intent.putExtra("ID",postsBean.id+"");
                intent.putExtra("head",postsBean.avatar);
                intent.putExtra("title",postsBean.title);
                intent.putExtra("name",postsBean.author);
                intent.putExtra("content",postsBean.content);
                startActivity(intent);
            }
        });
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String fileName = "";
        // Switching on a null "type" throws NullPointerException, so the extra must be present.
        switch (mType) {
            case "1":
                fileName = "足球部落阿根廷.json";
                break;
            case "2":
                fileName = "足球部落巴西.json";
                break;
            case "3":
                fileName = "足球部落德国.json";
                break;
            case "4":
                fileName = "足球部落葡萄牙.json";
                break;
            case "5":
                fileName = "足球部落意大利.json";
                break;
            case "6":
                fileName = "足球部落英国.json";
                break;
            case "7":
                fileName = "足球部落西班牙.json";
                break;
            case "8":
                fileName = "足球部落法国.json";
                break;
        }
        String jsonStr = LocalJsonUtils.getJson(this,fileName);
        // The parsed bean is used at once through data.posts, so the file must hold a data object
        // with a posts list.
        FootballBuluoListBean footballBuluoListBean = LocalJsonUtils.JsonToObject(jsonStr,FootballBuluoListBean.class);
        mItems = footballBuluoListBean.data.posts;
        FootballBuluoListAdapter adapter = new FootballBuluoListAdapter(this,mItems);
        mList_view.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
        // The title uses the same codes as the file choice in initData, so each title matches the
        // file loaded.
        switch (mType) {
            case "1":
                mTvTitleDesc.setText("阿根廷");
                break;
            case "2":
                mTvTitleDesc.setText("巴西");
                break;
            case "3":
                mTvTitleDesc.setText("德国");
                    break;
            case "4":
                mTvTitleDesc.setText("葡萄牙");
                    break;
            case "5":
                mTvTitleDesc.setText("意大利");
                   break;
            case "6":
                mTvTitleDesc.setText("英格兰");
                    break;
            case "7":
                mTvTitleDesc.setText("西班牙");
                    break;
            case "8":
                mTvTitleDesc.setText("法国");
                    break;
        }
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
