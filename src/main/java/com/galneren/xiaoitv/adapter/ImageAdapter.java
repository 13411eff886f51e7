/*
 * Shows a strip of photo thumbnails and puts the photo of a row into one larger outside ImageView
 * when that row's focus changes. Each bind loads the thumbnail for its URL and installs a fresh
 * focus listener, so a recycled row always drives the preview with the URL of the position it was
 * last bound to.
 */
package com.galneren.xiaoitv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.common.GlideLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {

    private Context context;
    private List<String> mPhotosList = new ArrayList<>();
    /**
     * The outside preview view is shared by all rows and written by their focus listeners.
     */
    private ImageView imageView;

    public ImageAdapter(Context mContext, ImageView iv, List<String> mPhotosList) {
        this.context = mContext;
        this.imageView = iv;
        this.mPhotosList = mPhotosList;
        this.notifyDataSetChanged();
    }


    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Gives the same count as getItemCount; RecyclerView itself calls only getItemCount.
     */
    public int getCount() {
        return mPhotosList == null ? 0 : mPhotosList.size();
    }


    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, final int position) {
        GlideLoader.displayTmb(context, holder.img, mPhotosList.get(position));
        // Setting the listener on every bind replaces the one from the row's previous use, so the
        // captured position matches the data that was just bound.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                GlideLoader.displayImg(context, imageView, mPhotosList.get(position));
            }
        });
    }


    @Override
    public int getItemCount() {
        return mPhotosList == null ? 0 : mPhotosList.size();
    }


    class ImageHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView img;

        public ImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
