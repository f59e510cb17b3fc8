/*
 * Binds each comment of a forum post to a row with the commenter's avatar, their name as the title
 * and the comment text below it.
 */
package com.welsatro.keji.gamego.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsatro.keji.gamego.bean.FootBallCommentsBean;

import java.util.List;

/**
 * Comment rows of a forum post: avatar, author and comment.
 */
public class FootballCommentsListAdapter extends BaseListAdapter<FootBallCommentsBean.DataBean.CommentsBean> {
    public FootballCommentsListAdapter(Context context, List<FootBallCommentsBean.DataBean.CommentsBean> items) {
        super(context, items);
    }

    @Override
    protected void bindView(FootBallCommentsBean.DataBean.CommentsBean item, ImageView image, TextView title, TextView desc) {
        title.setText(item.author);
        // Content is set as plain text; no HTML is parsed here.
        desc.setText(item.content);
        loadImage(item.avatar, image);
    }
}
