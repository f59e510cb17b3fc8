/*
 * Supplies rows for a ListView from a list of items. getView reuses or inflates item_list, finds
 * its image, title and text views, and passes them with the item to the subclass's bindView.
 * Subclasses call loadImage to show or hide the picture.
 */
package com.welsatro.keji.gamego.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welsatro.keji.gamego.R;

import java.util.List;

/**
 * Shared base of the list adapters: every row is item_list, an image beside a title and a line of text.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context mContext;
    /**
     * Held as given; getCount and getItem read it directly, so a null list throws on the first
     * getCount.
     */
    private List<T> mItems;

    public BaseListAdapter(Context context, List<T> items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view still shows the previous row, so bindView must set every view on each
        // call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.iv_image);
        TextView title = (TextView) convertView.findViewById(R.id.tv_title);
        TextView desc = (TextView) convertView.findViewById(R.id.tv_desc);
        bindView(getItem(position), image, title, desc);
        return convertView;
    }

    /**
     * Fills one row; a row without a picture passes a null address to loadImage.
     */
    protected abstract void bindView(T item, ImageView image, TextView title, TextView desc);

    protected void loadImage(String url, ImageView image) {
        // Visibility is set both ways because a recycled row may have been hidden by an earlier
        // null address.
        image.setVisibility(url == null ? View.GONE : View.VISIBLE);
        Glide.with(mContext).load(url).into(image);
    }
}
