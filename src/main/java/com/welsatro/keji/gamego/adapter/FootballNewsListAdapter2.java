/*
 * Binds each football news post to a row with its cover, title and author; the post id is not read
 * here.
 */
package com.welsatro.keji.gamego.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsatro.keji.gamego.bean.FootballNewsListBean;

import java.util.List;

/**
 * Football news rows: cover, title and author.
 */
public class FootballNewsListAdapter2 extends BaseListAdapter<FootballNewsListBean.DataBean.PostsBean> {
    public FootballNewsListAdapter2(Context context, List<FootballNewsListBean.DataBean.PostsBean> items) {
        super(context, items);
    }

    @Override
    protected void bindView(FootballNewsListBean.DataBean.PostsBean item, ImageView image, TextView title, TextView desc) {
        title.setText(item.title);
        desc.setText(item.author);
        // A missing cover address hides the image; any other value is loaded with Glide.
        loadImage(item.cover, image);
    }
}
