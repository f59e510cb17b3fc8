/*
 * Binds each topic of a column to a row from its nested object, showing only the cover and title.
 */
package com.welsatro.keji.gamego.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsatro.keji.gamego.bean.ShiGameZhuanLanDetailBean;

import java.util.List;

/**
 * Topic rows of a column: cover and title.
 */
public class ShiGameZuanLanNewsAdapter extends BaseListAdapter<ShiGameZhuanLanDetailBean.DataBean.ListBean> {
    public ShiGameZuanLanNewsAdapter(Context context, List<ShiGameZhuanLanDetailBean.DataBean.ListBean> items) {
        super(context, items);
    }

    @Override
    protected void bindView(ShiGameZhuanLanDetailBean.DataBean.ListBean item, ImageView image, TextView title, TextView desc) {
        title.setText(item.object.title);
        // Cleared so that a recycled row shows no leftover text; object must be non-null for every
        // item.
        desc.setText("");
        loadImage(item.object.cover, image);
    }
}
