/*
 * Binds each hot comment of a topic to a row with the commenter's avatar, name and comment text.
 */
package com.welsatro.keji.gamego.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsatro.keji.gamego.bean.ShiGameZhuanLanDetailBean2;

import java.util.List;

/**
 * Hot comment rows of a topic: avatar, name and comment.
 */
public class ShiGamePinglunAdapter2 extends BaseListAdapter<ShiGameZhuanLanDetailBean2.DataBean.HotCommentsBean> {
    public ShiGamePinglunAdapter2(Context context, List<ShiGameZhuanLanDetailBean2.DataBean.HotCommentsBean> items) {
        super(context, items);
    }

    @Override
    protected void bindView(ShiGameZhuanLanDetailBean2.DataBean.HotCommentsBean item, ImageView image, TextView title, TextView desc) {
        title.setText(item.user_name);
        desc.setText(item.content);
        // Rows whose avatar address is null have their image view hidden by loadImage.
        loadImage(item.avatar, image);
    }
}
