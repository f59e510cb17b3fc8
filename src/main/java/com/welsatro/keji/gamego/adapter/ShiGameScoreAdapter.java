/*
 * Binds each ranked game to a row with its cover, its title and its score after a fixed label.
 */
package com.welsatro.keji.gamego.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsatro.keji.gamego.bean.ShiGameScoreBean;

import java.util.List;

/**
 * Ranking rows: cover, game and score.
 */
public class ShiGameScoreAdapter extends BaseListAdapter<ShiGameScoreBean.DataBean> {
    public ShiGameScoreAdapter(Context context, List<ShiGameScoreBean.DataBean> items) {
        super(context, items);
    }

    @Override
    protected void bindView(ShiGameScoreBean.DataBean item, ImageView image, TextView title, TextView desc) {
        title.setText(item.title);
        // The score is appended as text after the label.
        desc.setText("评分：" + item.score);
        loadImage(item.cover, image);
    }
}
