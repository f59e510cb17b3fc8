/*
 * Binds each news item to a row from its nested object: cover, title and summary.
 */
package com.welsatro.keji.gamego.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsatro.keji.gamego.bean.ShiNewsListBean;

import java.util.List;

/**
 * News rows: cover, title and summary.
 */
public class ShiGameNewsAdapter extends BaseListAdapter<ShiNewsListBean.DataBean> {
    public ShiGameNewsAdapter(Context context, List<ShiNewsListBean.DataBean> items) {
        super(context, items);
    }

    @Override
    protected void bindView(ShiNewsListBean.DataBean item, ImageView image, TextView title, TextView desc) {
        // item.object must be present for every item; otherwise getView throws
        // NullPointerException.
        title.setText(item.object.title);
        desc.setText(item.object.summary);
        loadImage(item.object.cover, image);
    }
}
