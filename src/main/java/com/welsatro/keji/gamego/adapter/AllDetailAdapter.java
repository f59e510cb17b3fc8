/*
 * Shows draw rows for one lottery code given as value. The title joins that code with the issue,
 * and the text holds the drawn numbers above the draw time.
 */
package com.welsatro.keji.gamego.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsatro.keji.gamego.bean.AllInfoBean;

import java.util.List;

/**
 * Lottery draw rows: the code and issue, then the drawn numbers and time; no picture.
 */
public class AllDetailAdapter extends BaseListAdapter<AllInfoBean.DataBean> {

    private String mValue;

    public AllDetailAdapter(Context context, List<AllInfoBean.DataBean> items, String value) {
        super(context, items);
        mValue = value;
    }

    @Override
    protected void bindView(AllInfoBean.DataBean item, ImageView image, TextView title, TextView desc) {
        // For value "A" and expect "105" the title reads "A 第105期".
        title.setText(mValue + " 第" + item.expect + "期");
        desc.setText(item.opencode + "\n" + item.opentime);
        loadImage(null, image);
    }
}
