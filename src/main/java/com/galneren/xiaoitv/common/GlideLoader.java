/*
 * Static helpers that load an image into an ImageView with Glide, each with its own mix of
 * placeholder, error image, scaling and caching. Every call builds a fresh Glide request from the
 * given Context and URL or drawable id. Most helpers fall back to a shared error drawable, and
 * several bypass the memory cache while keeping results on disk.
 */
package com.galneren.xiaoitv.common;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.view.CircleTransformation;

public final class GlideLoader {

    /**
     * Shows the error drawable both while loading and on failure. Center-crops to fill the view,
     * caches source and result on disk, skips the memory cache and disables the fade-in.
     */
    public static void displayTmb(Context context, ImageView imageView, String url) {

        int imageError = R.drawable.rc_image_error;
        Glide.with(context)
                .load(url)

                .placeholder(imageError)
                .error(imageError)

                .centerCrop()

                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .skipMemoryCache(true)
                .into(imageView);
    }

    /**
     * Sets no placeholder, so the view keeps its current content until the load finishes.
     * fitCenter keeps the whole image visible inside the view.
     */
    public static void displayImg(Context context, ImageView imageView, String url) {

        int imageError = R.drawable.rc_image_error;
        Glide.with(context)
                .load(url)

                .error(imageError)

                .fitCenter()


                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .skipMemoryCache(true)
                .into(imageView);
    }

    /**
     * Same as displayTmb except that no scaling transformation is requested.
     */
    public static void displayTmb1(Context context, ImageView imageView, String url) {

        int imageError = R.drawable.rc_image_error;
        Glide.with(context)
                .load(url)

                .placeholder(imageError)
                .error(imageError)

                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .skipMemoryCache(true)
                .into(imageView);
    }



    /**
     * SOURCE caches only the original download on disk. Unlike the thumbnail helpers, the memory
     * cache and Glide's default animation stay enabled.
     */
    public static void displayAvatar(Context context, ImageView imageView, String url) {

        int imageError = R.drawable.rc_ic_def_coversation_portrait;
        Glide.with(context)
                .load(url)

                .placeholder(imageError)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(R.drawable.rc_ic_def_coversation_portrait)
                .into(imageView);
    }

    /**
     * The transformations run in array order: the bitmap is center-cropped first and the square
     * result is then passed to CircleTransformation. The caller's drawable serves as both
     * placeholder and error image.
     */
    public static void displayCirclePhoto(Context context, ImageView imageView, String url, @DrawableRes int error) {
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(error)
                .placeholder(error)
                .transform(new BitmapTransformation[]{new CenterCrop(context), new CircleTransformation(context)})
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Boxing the id into an Integer makes Glide treat it as a drawable resource id.
     */
    public static void displayGifImg(Context context, @DrawableRes int img, ImageView imageView) {

        Glide.with(context).load(Integer.valueOf(img)).into(imageView);
    }
}
