/*
 * Binds each forum post to a row showing the author's avatar, the post title and the author name;
 * the post id and HTML body are not used here.
 */
package com.welsatro.keji.gamego.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsatro.keji.gamego.bean.FootballBuluoListBean;

import java.util.List;

/**
 * Forum post rows: avatar, title and author.
 */
public class FootballBuluoListAdapter extends BaseListAdapter<FootballBuluoListBean.DataBean.PostsBean> {
    public FootballBuluoListAdapter(Context context, List<FootballBuluoListBean.DataBean.PostsBean> items) {
        super(context, items);
    }

    @Override
    protected void bindView(FootballBuluoListBean.DataBean.PostsBean item, ImageView image, TextView title, TextView desc) {
        title.setText(item.title);
        desc.setText(item.author);
        // A post with no avatar address has its image view hidden.
        loadImage(item.avatar, image);
    }
}
