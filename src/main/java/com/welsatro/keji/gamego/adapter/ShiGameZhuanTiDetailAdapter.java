/*
 * Binds each game in a subject to a row with its cover, its title and its score after a fixed
 * label.
 */
package com.welsatro.keji.gamego.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsatro.keji.gamego.bean.ShiGameZhuanTiDetailBean;

import java.util.List;

/**
 * Game rows of a subject: cover, name and score.
 */
public class ShiGameZhuanTiDetailAdapter extends BaseListAdapter<ShiGameZhuanTiDetailBean.DataBean.ListBean> {
    public ShiGameZhuanTiDetailAdapter(Context context, List<ShiGameZhuanTiDetailBean.DataBean.ListBean> items) {
        super(context, items);
    }

    @Override
    protected void bindView(ShiGameZhuanTiDetailBean.DataBean.ListBean item, ImageView image, TextView title, TextView desc) {
        title.setText(item.title);
        // The score is appended to the label as text, in the same format as the ranking rows.
        desc.setText("评分：" + item.score);
        loadImage(item.cover, image);
    }
}
