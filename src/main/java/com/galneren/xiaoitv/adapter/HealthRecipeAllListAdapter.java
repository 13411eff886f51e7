/*
 * Shows a numbered list of advice recipes and mirrors the focused row into a preview area that
 * lives outside the list. The caller passes in three outside views (name, info and image), and the
 * adapter writes to them whenever a row gains focus. A row that loses focus only greys its own
 * text. Focus and click listeners are set once per holder in onCreateViewHolder and look up the
 * current adapter position on each event. Clicking a row that has a non-empty recipe id starts
 * HealthRecipeActivity with that id under the "_id" extra.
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
import com.galneren.xiaoitv.activity.HealthRecipeActivity;
import com.galneren.xiaoitv.bean.HealthAdviceRecipeBean;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;

import java.util.List;

public class HealthRecipeAllListAdapter extends RecyclerView.Adapter<HealthRecipeAllListAdapter.AdviceHolder> {

    private Context mContext;
    private List<HealthAdviceRecipeBean.RecordsBean> list = null;
    /**
     * Outside preview views shared by every row; whichever row last gained focus decides their
     * content.
     */
    private TextView name;
    private TextView info;
    private ImageView img;

    public HealthRecipeAllListAdapter(Context context, List<HealthAdviceRecipeBean.RecordsBean> list, TextView name,TextView info, ImageView img) {
        this.mContext = context;
        this.list = list;
        this.name = name;
        this.info = info;
        this.img = img;
        notifyDataSetChanged();
    }

    @Override
    public AdviceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health_more_list, parent, false);
        final AdviceHolder holder = new AdviceHolder(view);


        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                int position = holder.getAdapterPosition();
                // The row text turns white before the position check, so a row that is being
                // removed still shows the focused colours even though the preview is not updated.
                if (hasFocus) {
                    holder.num.setTextColor(Color.parseColor("#ffffff"));
                    holder.item_title.setTextColor(Color.parseColor("#ffffff"));
                    holder.item_writer.setTextColor(Color.parseColor("#ffffff"));
                    if (position == RecyclerView.NO_POSITION) return;
                    // The title goes to the outside name view and the tag goes to the info view,
                    // each with an empty fallback; the image loads through GlideLoader.displayTmb.
                    Utils.injectTextDefalut(name,list.get(position).getTitle(),"");
                    Utils.injectTextDefalut(info,list.get(position).getTag(),"");
                    GlideLoader.displayTmb(mContext, img, list.get(position).getImg());
                } else {
                    // On losing focus only the row's own text is reset; the preview keeps the last
                    // focused row's content until another row gains focus.
                    holder.num.setTextColor(Color.GRAY);
                    holder.item_title.setTextColor(Color.GRAY);
                    holder.item_writer.setTextColor(Color.GRAY);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                // A row with an empty or null recipe id does nothing when clicked.
                if (!TextUtils.isEmpty(list.get(position).getRecipe_id())) {
                    Intent intent = new Intent(mContext, HealthRecipeActivity.class);
                    intent.putExtra("_id", list.get(position).getRecipe_id());
                    mContext.startActivity(intent);
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(AdviceHolder holder, int position) {
        // Numbers are 1-based and padded to two digits: position 0 shows "01", position 8 shows
        // "09", position 9 shows "10", and from position 99 upward the full number, such as "100",
        // is shown.
        int num = position + 1;

        if(num >= 10){
            Utils.injectTextDefalut(holder.num, "" + num, "?");
        }else{
            Utils.injectTextDefalut(holder.num, "0" + num, "?");
        }

        Utils.injectTextDefalut(holder.item_title, list.get(position).getTitle(), "");
        Utils.injectTextDefalut(holder.item_writer, list.get(position).getTag(), "");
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
