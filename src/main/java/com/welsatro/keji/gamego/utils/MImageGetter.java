/*
 * Html.fromHtml calls getDrawable once for each img tag and draws whatever drawable comes back, so
 * an empty LevelListDrawable is returned at once and its bounds are set later. When Glide delivers
 * the bitmap, the callback adds it as level 1, selects that level, sets the bounds and assigns the
 * TextView its own text again. This forces a new layout that picks up the new size.
 */
package com.welsatro.keji.gamego.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Html image getter: returns an empty placeholder at once, loads the picture with Glide and
 * redraws the TextView when it arrives (scaled down to the view's width when wider).
 */
public class MImageGetter implements Html.ImageGetter {
    private final TextView textView;
    private final Context context;

    public MImageGetter(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable drawable = new LevelListDrawable();
        Glide.with(context).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                int maxWidth = textView.getWidth();
                if (maxWidth > 0 && width > maxWidth) {
                    // Keeps the aspect ratio, with integer division rounding down: a 1200x800
                    // bitmap in a 600-pixel-wide view becomes 600x400. A view that has not been
                    // laid out yet has width 0, so the bitmap keeps its full size.
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                drawable.addLevel(1, 1, new BitmapDrawable(context.getResources(), resource));
                drawable.setLevel(1);
                drawable.setBounds(0, 0, width, height);
                textView.setText(textView.getText());
            }
        });
        return drawable;
    }
}
