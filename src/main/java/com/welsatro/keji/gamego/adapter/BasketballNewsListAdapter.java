/*
 * Binds each basketball news item to a row showing its cover and title; the article body is not
 * shown in the list.
 */
package com.welsatro.keji.gamego.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsatro.keji.gamego.bean.BasketballNewsBean;

import java.util.List;

/**
 * Basketball news rows: cover and title.
 */
public class BasketballNewsListAdapter extends BaseListAdapter<BasketballNewsBean.DataBean> {
    public BasketballNewsListAdapter(Context context, List<BasketballNewsBean.DataBean> items) {
        super(context, items);
    }

    @Override
    protected void bindView(BasketballNewsBean.DataBean item, ImageView image, TextView title, TextView desc) {
        title.setText(item.title);
        // Set to empty rather than skipped, because a recycled row would otherwise keep another
        // item's text.
        desc.setText("");
        loadImage(item.cover, image);
    }
}
