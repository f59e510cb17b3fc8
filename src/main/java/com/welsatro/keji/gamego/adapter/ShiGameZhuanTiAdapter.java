/*
 * Binds each subject or column to a row with its cover, title and remark text.
 */
package com.welsatro.keji.gamego.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsatro.keji.gamego.bean.ShiGameZhuanTiListBean;

import java.util.List;

/**
 * Subject and column rows: cover, title and remark.
 */
public class ShiGameZhuanTiAdapter extends BaseListAdapter<ShiGameZhuanTiListBean.DataBean> {
    public ShiGameZhuanTiAdapter(Context context, List<ShiGameZhuanTiListBean.DataBean> items) {
        super(context, items);
    }

    @Override
    protected void bindView(ShiGameZhuanTiListBean.DataBean item, ImageView image, TextView title, TextView desc) {
        title.setText(item.title);
        desc.setText(item.remarker);
        // A null cover hides the picture and leaves a text-only row.
        loadImage(item.cover, image);
    }
}
