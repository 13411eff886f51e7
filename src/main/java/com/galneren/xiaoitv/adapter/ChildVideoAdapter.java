/*
 * Lists child audio records as numbered rows. Focusing a row turns its texts white and shows that
 * record's title and image in the name and img views handed to the constructor, which sit outside
 * the list; losing focus turns them gray. Clicking a row whose url is non-empty opens
 * ChildAudioPlayerActivity with the record's title, image, author and url. onBindViewHolder writes
 * a two-digit ordinal and the title.
 */
package com.galneren.xiaoitv.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.activity.ChildAudioPlayerActivity;
import com.galneren.xiaoitv.bean.ChildBean;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;

import java.util.List;

public class ChildVideoAdapter extends RecyclerView.Adapter<ChildVideoAdapter.AdviceHolder> {

	private Context mContext;
	private List<ChildBean.RecordsBean> list = null;
	/**
	 * name and img are shared by all rows. Each focus gain overwrites them, so they show whichever
	 * row was focused last.
	 */
	private TextView name;
	private ImageView img;

	public ChildVideoAdapter(Context context, List<ChildBean.RecordsBean> list, TextView name, ImageView img) {
		this.mContext = context;
		this.list = list;
		this.name = name;
		this.img = img;
	}

	@Override
	public AdviceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_video, parent, false);
		final AdviceHolder holder = new AdviceHolder(view);
		holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				int position = holder.getAdapterPosition();
				if (hasFocus) {
					holder.num.setTextColor(Color.parseColor("#ffffff"));
					holder.item_title.setTextColor(Color.parseColor("#ffffff"));
					holder.item_writer.setTextColor(Color.parseColor("#ffffff"));
					// Colors change before this check, so a holder with no position still turns
					// white but leaves the preview views untouched.
					if (position == RecyclerView.NO_POSITION) return;
					Utils.injectTextDefalut(name, list.get(position).getTitle(), "");
					GlideLoader.displayTmb(mContext, img, list.get(position).getImg());
				} else {
					holder.num.setTextColor(Color.GRAY);
					holder.item_title.setTextColor(Color.GRAY);
					holder.item_writer.setTextColor(Color.GRAY);

				}
			}
		});
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				int position = holder.getAdapterPosition();
				if (position == RecyclerView.NO_POSITION) return;
				// A record with an empty or null url does nothing on click.
				if(!TextUtils.isEmpty(list.get(position).getUrl())) {
					Intent intent = new Intent(mContext, ChildAudioPlayerActivity.class);
					intent.putExtra("title", list.get(position).getTitle());
					intent.putExtra("img",list.get(position).getImg());
					intent.putExtra("expert",list.get(position).getAuthor());
					intent.putExtra("url", list.get(position).getUrl());
					mContext.startActivity(intent);
				}
			}
		});
		return holder;
	}

	@Override
	public void onBindViewHolder(AdviceHolder holder, int position) {
		// Numbering is one-based and padded below 10. For example, position 0 gives "01", position
		// 9 gives num 10 and "10", and position 99 gives "100".
		int num = (position + 1);
		if(num>=10){
			Utils.injectTextDefalut(holder.num, num + "","?");
		}else{
			Utils.injectTextDefalut(holder.num, "0"+num + "","?");
		}
		Utils.injectTextDefalut(holder.item_title, list.get(position).getTitle(),"");
	}

	@Override
	public int getItemCount() {
		return Utils.size(list);
	}

	class AdviceHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.num)
		TextView num;
		@BindView(R.id.item_title)
		TextView item_title;
		@BindView(R.id.item_writer)
		TextView item_writer;

		public AdviceHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

}
