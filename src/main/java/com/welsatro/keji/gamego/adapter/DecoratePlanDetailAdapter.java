/*
 * Binds each effect image of a design case to a row. The picture comes from image_url, and its
 * description becomes the title.
 */
package com.welsatro.keji.gamego.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsatro.keji.gamego.bean.DecoratePlanDetailBean;

import java.util.List;

/**
 * Effect image rows of a design case: image and its words.
 */
public class DecoratePlanDetailAdapter extends BaseListAdapter<DecoratePlanDetailBean.EffectImageInfoListBean> {
    public DecoratePlanDetailAdapter(Context context, List<DecoratePlanDetailBean.EffectImageInfoListBean> items) {
        super(context, items);
    }

    @Override
    protected void bindView(DecoratePlanDetailBean.EffectImageInfoListBean item, ImageView image, TextView title, TextView desc) {
        title.setText(item.description);
        // The second line is unused and is emptied so that reused rows show nothing stale.
        desc.setText("");
        loadImage(item.image_url, image);
    }
}
