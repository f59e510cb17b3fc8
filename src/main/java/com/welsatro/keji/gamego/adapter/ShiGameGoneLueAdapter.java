/*
 * Binds each guide to a row from its nested object: cover, title and summary.
 */
package com.welsatro.keji.gamego.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsatro.keji.gamego.bean.ShiGameGongLueListBean;

import java.util.List;

/**
 * Guide rows: cover, title and summary.
 */
public class ShiGameGoneLueAdapter extends BaseListAdapter<ShiGameGongLueListBean.DataBean> {
    public ShiGameGoneLueAdapter(Context context, List<ShiGameGongLueListBean.DataBean> items) {
        super(context, items);
    }

    @Override
    protected void bindView(ShiGameGongLueListBean.DataBean item, ImageView image, TextView title, TextView desc) {
        // Every field comes from item.object, so an item without that object throws
        // NullPointerException while binding.
        title.setText(item.object.title);
        desc.setText(item.object.summary);
        loadImage(item.object.cover, image);
    }
}
