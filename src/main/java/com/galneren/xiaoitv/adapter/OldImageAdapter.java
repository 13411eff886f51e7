/*
 * Shows a strip of photo thumbnails from a list of image paths or URLs and loads a photo into a
 * larger preview ImageView that the caller supplies. Every row shares that single preview view, so
 * each focus callback replaces what it shows. The list is kept by reference and read both at bind
 * time and inside the focus callbacks.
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

/**
 * 用户相册
 */

public class OldImageAdapter extends RecyclerView.Adapter<OldImageAdapter.ImageHolder> {

	private Context context;
	private List<String> mPhotosList = new ArrayList<>();
	/**
	 * The preview view belongs to the caller's screen and is shared by all rows.
	 */
	private ImageView imageView;

	public OldImageAdapter(Context context, ImageView imageView, List<String> mPhotosList) {
		this.context = context;
		this.imageView = imageView;
		this.mPhotosList = mPhotosList;
		notifyDataSetChanged();
	}

	public int getCount() {
		// Returns the same value as getItemCount, with a null list counted as empty.
		return mPhotosList == null ? 0 : mPhotosList.size();
	}

	@Override
	public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture, parent, false);
		return new ImageHolder(view);
	}

	@Override
	public void onBindViewHolder(ImageHolder holder, final int position) {
		// The thumbnail is loaded into the cell's own image view, not the shared preview.
		GlideLoader.displayTmb(context, holder.img, mPhotosList.get(position));
		// The listener is replaced on every bind, so it reads the position passed to the holder's
		// latest bind. It runs on both focus gain and loss, and either event loads that position's
		// photo into the shared preview.
		holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				GlideLoader.displayImg(context, imageView, mPhotosList.get(position));
			}
		});
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getItemCount() {
		// A null list gives zero rows.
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
