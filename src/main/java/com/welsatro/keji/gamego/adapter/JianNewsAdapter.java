/*
 * Binds each fitness highlight from the result's highlights list to a row with its image and
 * title.
 */
package com.welsatro.keji.gamego.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsatro.keji.gamego.bean.JianNewsListBean;

import java.util.List;

/**
 * Fitness article rows: image and title.
 */
public class JianNewsAdapter extends BaseListAdapter<JianNewsListBean.ResultBean.HighlightsBean> {
    public JianNewsAdapter(Context context, List<JianNewsListBean.ResultBean.HighlightsBean> items) {
        super(context, items);
    }

    @Override
    protected void bindView(JianNewsListBean.ResultBean.HighlightsBean item, ImageView image, TextView title, TextView desc) {
        title.setText(item.title);
        // The text line has nothing to show and is emptied for reused rows.
        desc.setText("");
        loadImage(item.image, image);
    }
}
