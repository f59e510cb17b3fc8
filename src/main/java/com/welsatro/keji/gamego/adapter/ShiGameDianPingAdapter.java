/*
 * Binds each review to a row: the game's cover and title, then the reviewer's name and review
 * joined by a full-width colon.
 */
package com.welsatro.keji.gamego.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsatro.keji.gamego.bean.ShiGameDianPingListBean;

import java.util.List;

/**
 * Review rows: the game's cover and name, the player and the review.
 */
public class ShiGameDianPingAdapter extends BaseListAdapter<ShiGameDianPingListBean.DataBean> {
    public ShiGameDianPingAdapter(Context context, List<ShiGameDianPingListBean.DataBean> items) {
        super(context, items);
    }

    @Override
    protected void bindView(ShiGameDianPingListBean.DataBean item, ImageView image, TextView title, TextView desc) {
        title.setText(item.title);
        // For user "A" and content "good" the line reads "A：good".
        desc.setText(item.user_name + "：" + item.content);
        loadImage(item.cover, image);
    }
}
