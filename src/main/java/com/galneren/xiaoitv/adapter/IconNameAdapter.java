/*
 * Shows health-file records as avatar-and-name tiles and hands the id of a clicked record to the
 * hosting FriendIconNameActivity. A click listener is attached once per holder; it reads the
 * holder's current adapter position and calls loadSelectDatas with that record's id. Binding loads
 * either the record's avatar or a default circle image through GlideLoader, and then sets the
 * name.
 */
package com.galneren.xiaoitv.adapter;

import android.content.Context;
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
import com.galneren.xiaoitv.activity.FriendIconNameActivity;
import com.galneren.xiaoitv.bean.HealthFileBean;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;

import java.util.ArrayList;
import java.util.List;

public class IconNameAdapter extends RecyclerView.Adapter<IconNameAdapter.IconNameHolder> {

    private Context context;
    /**
     * The empty list is replaced by whatever the constructor receives, which may be null;
     * getItemCount treats null as zero rows.
     */
    private List<HealthFileBean.RecordsBean> list = new ArrayList<>();

    public IconNameAdapter(Context context,List<HealthFileBean.RecordsBean> list){
        this.context = context;
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public IconNameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon_name, parent, false);
        final IconNameHolder holder = new IconNameHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // The context cast below requires this adapter to be built with a
                // FriendIconNameActivity as its context; any other context throws
                // ClassCastException on the first click.
                if (position == RecyclerView.NO_POSITION) return;
                ((FriendIconNameActivity)context).loadSelectDatas(list.get(position).getRecord_id());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(IconNameHolder holder, int position) {
        // The avatar load only runs for a non-null, non-empty URL; otherwise the default avatar shows.
        if (!TextUtils.isEmpty(list.get(position).getAvatar())) {
            GlideLoader.displayTmb(context, holder.icon, list.get(position).getAvatar());
        } else {
            GlideLoader.displayCirclePhoto(context, holder.icon, null, R.drawable.avatar_default_circle);
        }
        Utils.injectTextDefalut(holder.name,list.get(position).getR_name(),"");
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never runs against it.
        return list == null ? 0 : list.size();
    }

    class IconNameHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.name)
        TextView name;

        public IconNameHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
