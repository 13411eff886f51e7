/*
 * Lists the given strings one per row, with the same fixed value text and finished icon on every
 * row. Rows have no listeners, and only the name text varies with position.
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
import com.galneren.xiaoitv.common.Utils;

import java.util.List;

public class IntegralAdapter extends RecyclerView.Adapter<IntegralAdapter.AdviceHolder> {

    private Context mContext;
    private List<String> list = null;

    public IntegralAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public AdviceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral, parent, false);
        return new AdviceHolder(view);
    }

    @Override
    public void onBindViewHolder(AdviceHolder holder, int position) {
        // The row's string is passed to Utils.injectTextDefalut with an empty fallback.
        Utils.injectTextDefalut(holder.name,list.get(position),"");
        // The value text and the status icon do not depend on position, so every row shows the
        // same label and the same finished image.
        Utils.injectTextDefalut(holder.value,"200积分","");
        holder.status.setImageResource(R.drawable.finished);
    }

    @Override
    public int getItemCount() {
        return Utils.size(list);
    }

    class AdviceHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.value)
        TextView value;
        @BindView(R.id.status)
        ImageView status;

        public AdviceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
