/*
 * Base for the adapters of a NineGridImageView: a subclass supplies onDisplayImage for its data
 * type, and may override generateImageView to make cells of another kind.
 */
package com.galneren.xiaoitv.adapter;

import android.content.Context;
import android.widget.ImageView;

/**
 * Supplies the image views of a NineGridImageView and fills them with the data items.
 */
public abstract class NineGridImageViewAdapter<T> {

    /**
     * 把一项数据显示到图片上
     */
    public abstract void onDisplayImage(Context context, ImageView imageView, T t);

    /**
     * 生成一个格子的图片控件
     */
    public ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        // CENTER_CROP fills the whole cell and crops what overflows, keeping the image's aspect
        // ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
