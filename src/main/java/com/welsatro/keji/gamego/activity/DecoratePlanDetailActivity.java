/*
 * Fetches one decoration design case identified by the "ID" extra. It fills the header fields, the
 * cover image and a list of effect images from the JSON reply. getInfo shows the inherited
 * mDialog, posts a JSON body with the case id and fixed device fields through OkGo, and each
 * callback cancels the dialog. onSuccess parses the reply with Gson into DecoratePlanDetailBean.
 * Any RuntimeException raised while parsing or indexing its lists is caught and shown as a
 * too-frequent-requests toast.
 */
package com.welsatro.keji.gamego.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.adapter.DecoratePlanDetailAdapter;
import com.welsatro.keji.gamego.base.BaseActivity;
import com.welsatro.keji.gamego.bean.DecoratePlanDetailBean;
import com.welsatro.keji.gamego.utils.ToastUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DecoratePlanDetailActivity extends BaseActivity {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private String mID;
    private TextView mTv_title;
    private ImageView mIv_image;
    private TextView mTv_huxing;
    private TextView mTv_area;
    private TextView mTv_style;
    private TextView mTv_money;
    private TextView mTv_desc;
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decorate_plan_detail);

        // Read before initData, because getInfo sends this value as design_case_id.
        mID = getIntent().getStringExtra("ID");

        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mTv_title = (TextView) findViewById(R.id.tv_title);
        mIv_image = (ImageView) findViewById(R.id.iv_image);
        mTv_huxing = (TextView) findViewById(R.id.tv_huxing);
        mTv_area = (TextView) findViewById(R.id.tv_area);
        mTv_style = (TextView) findViewById(R.id.tv_style);
        mTv_money = (TextView) findViewById(R.id.tv_money);
        mTv_desc = (TextView) findViewById(R.id.tv_desc);
        mListView = (ListView) findViewById(R.id.list_view);

        mListView.setFocusable(false);

        mTvTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        getInfo();
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("方案介绍");
    }

    private void getInfo() {
        mDialog.show();
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put throws only for a null key or a non-finite number, so the catch is not
        // expected to run. A null mID removes the design_case_id mapping instead of sending null.
        try {
            jsonObject.put("design_case_id", mID);
            jsonObject.put("user_id", "");
            // These values are constants sent with every request, whatever device is running the
            // app.
            jsonObject.put("device_id", "6f80f61575248232");
            jsonObject.put("app_version", "3.1.6");
            jsonObject.put("city", "上海");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post("http://tuku-wap.m.jia.com/v1.2.4/hybrid/design-case/find")
                .tag(this)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog is closed before parsing, so a parse failure still leaves it
                        // dismissed.
                        mDialog.cancel();
                        Gson gson = new Gson();
                        try {
                            // Gson returns null for an empty body. A null bean, field or list then
                            // throws inside this try and ends in the catch below.
                            DecoratePlanDetailBean bean = gson.fromJson(response.body(), DecoratePlanDetailBean.class);
                            mTv_title.setText(bean.title);

                            // Only the first house image is shown. An empty list raises
                            // IndexOutOfBoundsException, which the catch below handles.
                            Glide.with(DecoratePlanDetailActivity.this).load(bean.house_image_info_list.get(0).image_url).into(mIv_image);

                            List<DecoratePlanDetailBean.LabelInfoListObjBean> labelInfo = bean.label_info_list_obj;
                            // The reply must hold at least three labels. Labels 0, 1 and 2 fill
                            // mTv_huxing, mTv_area and mTv_style as category name, a full-width
                            // colon, then label name.
                            mTv_huxing.setText(labelInfo.get(0).category_name + "：" + labelInfo.get(0).label_name);
                            mTv_area.setText(labelInfo.get(1).category_name + "：" + labelInfo.get(1).label_name);
                            mTv_style.setText(labelInfo.get(2).category_name + "：" + labelInfo.get(2).label_name);
                            // The budget line is fixed text and is not taken from the reply.
                            mTv_money.setText("预算：未填");
                            mTv_desc.setText(bean.description);

                            List<DecoratePlanDetailBean.EffectImageInfoListBean> items = bean.effect_image_info_list;
                            DecoratePlanDetailAdapter mAdapter = new DecoratePlanDetailAdapter(DecoratePlanDetailActivity.this, items);
                            // Each successful reply sets a new adapter, replacing any earlier one.
                            mListView.setAdapter(mAdapter);

                        } catch (RuntimeException e) {
                            ToastUtils.showMyToast(DecoratePlanDetailActivity.this, "请求数据频率过快");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        mDialog.cancel();
                        ToastUtils.showMyToast(DecoratePlanDetailActivity.this, "网络请求失败");
                    }
                });
    }
}
