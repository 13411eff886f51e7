/*
 * Fills a list of advice records, where each row shows the record's title and a thumbnail loaded
 * through GlideLoader. The click listener is attached once per holder in onCreateViewHolder and
 * looks up the holder's current adapter position at click time. A row whose record has a non-empty
 * url opens HealthAdviceActivity with that url as the "url" extra.
 */
package com.galneren.xiaoitv.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.galneren.xiaoitv.activity.HealthAdviceActivity;
import com.galneren.xiaoitv.bean.HealthAdviceRecipeBean;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;

import java.util.List;

public class HealthAdviceListAdapter extends RecyclerView.Adapter<HealthAdviceListAdapter.AdviceHolder> {

    private Context mContext;
    private List<HealthAdviceRecipeBean.RecordsBean> mList = null;

    public HealthAdviceListAdapter(Context context, List<HealthAdviceRecipeBean.RecordsBean> datas) {
        this.mContext = context;
        this.mList = datas;
        notifyDataSetChanged();
    }

    @Override
    public AdviceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_advice_list, parent, false);
        final AdviceHolder holder = new AdviceHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION (-1) appears while the row is being removed or the data is changing,
                // and mList.get(-1) would throw, so the click is dropped.
                if (position == RecyclerView.NO_POSITION) return;
                if (!TextUtils.isEmpty(mList.get(position).getUrl())) {
                    Intent intent = new Intent(mContext, HealthAdviceActivity.class);
                    intent.putExtra("url", mList.get(position).getUrl());
                    mContext.startActivity(intent);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(AdviceHolder holder, int position) {
        // Storing the holder as the row's tag lets code that holds only the row view reach the
        // holder through getTag().
        holder.itemView.setTag(holder);
        holder.title.setText(mList.get(position).getTitle());
        // When img is empty, "" is loaded, so the ImageView shows the error image.
        if (!TextUtils.isEmpty(mList.get(position).getImg()))
            GlideLoader.displayTmb(mContext, holder.img, mList.get(position).getImg());
        else
            GlideLoader.displayTmb(mContext, holder.img, "");
    }

    @Override
    public int getItemCount() {
        // The row count is Utils.size of mList, which is the constructor's list held by reference
        // rather than copied.
        return Utils.size(mList);
    }

    class AdviceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.title)
        TextView title;

        public AdviceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
