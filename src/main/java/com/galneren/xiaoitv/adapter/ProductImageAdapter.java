/*
 * Shows a list of image strings as rows of single ImageViews inflated from item_product_image,
 * loading each through GlideLoader.displayTmb1. No click or focus handling is attached. The
 * constructor's list is read on each bind, and a null list produces zero rows.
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

public class ProductImageAdapter extends RecyclerView.Adapter<ProductImageAdapter.ImageHolder> {

    private Context context;
    private List<String> mPhotosList = new ArrayList<>();

    public ProductImageAdapter(Context context, List<String> mPhotosList) {
        this.context = context;
        this.mPhotosList = mPhotosList;
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_image, parent, false);

        return new ImageHolder(view);

    }


    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {

        // Runs for each position shown, reused holders included, so the image for the holder's new
        // position is requested every time.
        GlideLoader.displayTmb1(context,holder.img,mPhotosList.get(position));

    }


    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so get is never called on it.
        return mPhotosList==null ? 0 :mPhotosList.size();
    }


    class ImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;

        public ImageHolder(View itemView) {
            super(itemView);
            // img is filled here, so it is ready before onBindViewHolder loads an image into it.
            ButterKnife.bind(this, itemView);
        }
    }


    


}
