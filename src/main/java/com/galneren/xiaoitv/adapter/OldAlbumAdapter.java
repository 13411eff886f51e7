/*
 * Supplies album grid cells, one per entry in the photo bean list, whose title and date labels
 * show only while the cell holds focus, as when it is moved through with a remote or D-pad. The
 * list passed in is kept by reference, and the item count is taken from it. The focus listener is
 * set once per inflated cell and reads the holder's own label views.
 */
package com.galneren.xiaoitv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.bean.PhotoBean;
import com.galneren.xiaoitv.common.Utils;

import java.util.List;

/**
 * 老人相册界面
 */

public class OldAlbumAdapter extends RecyclerView.Adapter<OldAlbumAdapter.AlbumHolder> {

	private Context mContext;
	/**
	 * Set from the constructor argument and may stay null; the row count comes from Utils.size on
	 * this list.
	 */
	private List<PhotoBean.PhotosBean> mList = null;

	public OldAlbumAdapter(Context context, List<PhotoBean.PhotosBean> datas) {
		this.mContext = context;
		this.mList = datas;
		notifyDataSetChanged();
	}

	@Override
	public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_grid, parent, false);
		final AlbumHolder holder = new AlbumHolder(view);

		// The cell's labels turn visible when it gains focus and invisible when it loses focus.
		// INVISIBLE keeps their layout space, so the cell does not change size as focus moves.
		view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					holder.title.setVisibility(View.VISIBLE);
					holder.date.setVisibility(View.VISIBLE);
				} else {
					holder.title.setVisibility(View.INVISIBLE);
					holder.date.setVisibility(View.INVISIBLE);
				}
			}
		});

		return holder;
	}

	@Override
	public void onBindViewHolder(AlbumHolder holder, int position) {
	}

	@Override
	public int getItemCount() {
		return Utils.size(mList);
	}

	class AlbumHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.img)
		ImageView img;

		@BindView(R.id.title)
		TextView title;

		@BindView(R.id.date)
		TextView date;

		public AlbumHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
