/*
 * Binds each fixture to a text-only row; the image view is hidden by passing a null address to
 * loadImage.
 */
package com.welsatro.keji.gamego.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsatro.keji.gamego.bean.FootBallMatchListBean;

import java.util.List;

/**
 * Fixture rows: the two teams, then the kick-off time and score; no picture.
 */
public class FootballMatchAdapter extends BaseListAdapter<FootBallMatchListBean.DataBean.ScheduleBean> {
    public FootballMatchAdapter(Context context, List<FootBallMatchListBean.DataBean.ScheduleBean> items) {
        super(context, items);
    }

    @Override
    protected void bindView(FootBallMatchListBean.DataBean.ScheduleBean item, ImageView image, TextView title, TextView desc) {
        // For teams "A" and "B" the title reads "A VS B"; the time and score follow below, two
        // spaces apart.
        title.setText(item.home_team + " VS " + item.away_team);
        desc.setText(item.start_time + "  " + item.score);
        loadImage(null, image);
    }
}
