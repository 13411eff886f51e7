/*
 * Shows a flat grid of album entries as image tiles, with no header rows. onCreateViewHolder
 * inflates each tile. It attaches a focus listener that frames the image and shows a play icon for
 * video entries. It also attaches a click listener that opens AlbumPhotoPlayActivity with the
 * whole list as JSON and the clicked index. onBindViewHolder loads each tile's thumbnail.
 */
package com.galneren.xiaoitv.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.activity.AlbumPhotoPlayActivity;
import com.galneren.xiaoitv.bean.PhotoBean;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;

import java.util.List;

public class AlbumGridAdapter extends RecyclerView.Adapter<AlbumGridAdapter.GridHolder>{
	private Context mContext;

	/**
	 * Every row is one entry, so an adapter position is the list index directly.
	 */
	private List<PhotoBean.PhotosBean.ListBean> mList = null;

	public AlbumGridAdapter(Context context, List<PhotoBean.PhotosBean.ListBean> datas){
		mContext = context;
		mList = datas;
	}

	@Override
	public GridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_grid, parent, false);
		final GridHolder holder = new GridHolder(view);

		holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				int position = holder.getAdapterPosition();
				if (hasFocus) {
					// The frame is set before the position check, so a detached holder still shows
					// focus but its icon is left unchanged.
					holder.img.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_white_focus));
					if (position == RecyclerView.NO_POSITION) return;
					holder.type_icon.setVisibility(View.VISIBLE);
					// A type that contains "v" anywhere counts as video and gets the play icon;
					// every other type hides it.
					boolean isVideo = mList.get(position).getType().contains("v");
					if(isVideo){
						holder.type_icon.setImageResource(R.drawable.movie_play);
					}else{
						holder.type_icon.setVisibility(View.GONE);
					}
				} else {
					holder.img.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_noborder_focus));
					holder.type_icon.setVisibility(View.GONE);
				}
			}
		});

		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The layout position is sent as a string index into the serialized list. For
				// example, the third tile sends "2".
				int position = holder.getLayoutPosition();
				if (position == RecyclerView.NO_POSITION) return;
				Gson gson = new Gson();
				Intent intent = new Intent(mContext, AlbumPhotoPlayActivity.class);
				intent.putExtra("listJson",gson.toJson(mList));
				intent.putExtra("position",position+"");
				mContext.startActivity(intent);
			}
		});

		return holder;
	}

	@Override
	public void onBindViewHolder(GridHolder holder, final int position) {
		// This uses getUrl, not the cover URL. When it is empty or null, "" is loaded, so the tile
		// shows the error image.
		String url = mList.get(position).getUrl();
		if(!TextUtils.isEmpty(url)){
			GlideLoader.displayTmb(mContext,holder.img,url);
		}else{
			GlideLoader.displayTmb(mContext,holder.img,"");
		}
	}

	@Override
	public int getItemCount() {
		return Utils.size(mList);
	}

	class GridHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.img) ImageView img;
		@BindView(R.id.type_icon) ImageView type_icon;

		public GridHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

}
