/*
 * Lists product categories as icon-and-name rows and opens the product list screen for a tapped
 * category. The constructor keeps the caller's list by reference, and that list is read both when
 * rows are bound and when a row is clicked. The click listener is attached once per holder in
 * onCreateViewHolder and reads the holder's position only when clicked, so a recycled holder opens
 * the category it currently shows.
 */
package com.galneren.xiaoitv.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.activity.MallProductListActivity;
import com.galneren.xiaoitv.bean.ProductTypeBean;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;

import java.util.ArrayList;
import java.util.List;

public class MallMainAdapter extends RecyclerView.Adapter<MallMainAdapter.TypeHolder> {

	private Context context;
	/**
	 * The empty default is replaced by the constructor argument, which may be null; getItemCount
	 * treats null as zero rows.
	 */
	private List<ProductTypeBean.SCategoryBean> list = new ArrayList<>();

	public MallMainAdapter(Context context, List<ProductTypeBean.SCategoryBean> list) {
		this.context = context;
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_type, parent, false);
		final TypeHolder holder = new TypeHolder(view);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is read at click time rather than captured at bind time;
				// NO_POSITION comes back while a row is being removed or before layout, and
				// returning avoids list.get(-1).
				int position = holder.getAdapterPosition();
				if (position == RecyclerView.NO_POSITION) return;
				Intent intent = new Intent(context, MallProductListActivity.class);
				// The category name goes in "title" and its id in "type_id", both taken from the
				// same list entry as the tapped row.
				intent.putExtra("title", list.get(position).getCat_name());
				intent.putExtra("type_id", list.get(position).getCat_id());
				context.startActivity(intent);
			}
		});
		return holder;
	}

	@Override
	public void onBindViewHolder(TypeHolder holder, final int position) {
		// Only the image and the name are set, so every bind overwrites whatever a recycled holder
		// showed before.
		GlideLoader.displayTmb(context, holder.type_icon, list.get(position).getImg());
		Utils.injectTextDefalut(holder.type_txt, list.get(position).getCat_name(), "");
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getItemCount() {
		// A null list gives zero rows instead of a NullPointerException.
		return list == null ? 0 : list.size();
	}

	class TypeHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.type_icon)
		ImageView type_icon;
		@BindView(R.id.type_txt)
		TextView type_txt;

		public TypeHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

	}

}
