/*
 * Shows a photo album as one mixed list: entries with a non-null ct value become date header rows
 * and the rest become thumbnail tiles. getItemViewType picks the row kind through isHeader,
 * onCreateViewHolder inflates the matching layout and attaches focus and click listeners only to
 * tiles, and onBindViewHolder fills in the date text or loads the cover image. Clicking a tile
 * serializes the whole list, headers included, to JSON and opens AlbumPhotoPlayActivity at the
 * clicked index.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.activity.AlbumPhotoPlayActivity;
import com.galneren.xiaoitv.bean.PhotoBean;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;

import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    /**
     * Headers and tiles share this one list, so each adapter position is also an index into it.
     */
    private List<PhotoBean.PhotosBean.ListBean> mList = null;

    private static final int ITEM_VIEW_TYPE_HEADER = 0;
    private static final int ITEM_VIEW_TYPE_ITEM = 1;

    public AlbumAdapter(Context context, List<PhotoBean.PhotosBean.ListBean> datas) {
        mContext = context;
        mList = datas;
    }

    /**
     * An entry is a header exactly when getCt returns non-null; an empty string still makes a
     * header row.
     */
    public boolean isHeader(int position){
        return mList.get(position).getCt()!=null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if(viewType == ITEM_VIEW_TYPE_HEADER){
            View headerView  =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_text, parent, false);
            viewHolder = new TextHolder(headerView);
        } else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_grid, parent, false);
            final AlbumHolder holder = new AlbumHolder(view);
            viewHolder = holder;

            // Gaining focus swaps in the white border and shows the play icon only for video
            // entries; losing focus restores the borderless frame and always hides the icon.
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    int position = holder.getAdapterPosition();
                    if (hasFocus) {
                        holder.img.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_white_focus));
                        // The border changes before this check, so a holder with no position still
                        // gets its focus frame, but its icon is left unchanged.
                        if (position == RecyclerView.NO_POSITION) return;
                        holder.type_icon.setVisibility(View.VISIBLE);
                        String type = mList.get(position).getType();
                        // Calling equals on the literal keeps a null type from throwing; null and
                        // any other value fall to the hiding branch.
                        if("v".equals(type)){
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
                    // The position counts header rows too, matching the JSON list sent along. For
                    // example, a tile right after one header sits at row 1, so "1" is sent.
                    int position = holder.getLayoutPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    boolean isHeader = isHeader(position);
                    if(!isHeader){
                        Gson gson = new Gson();
                        Intent intent = new Intent(mContext, AlbumPhotoPlayActivity.class);
                        intent.putExtra("listJson",gson.toJson(mList));
                        intent.putExtra("position",position+"");
                        mContext.startActivity(intent);
                    }
                }
            });
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Header rows only show the entry's ct text; they have no image or listeners.
        if(getItemViewType(position) == ITEM_VIEW_TYPE_HEADER){
            TextHolder textHolder = (TextHolder)holder;
            TextView textview = textHolder.date;
            textview.setText(mList.get(position).getCt());
        }else if(getItemViewType(position) == ITEM_VIEW_TYPE_ITEM){
            AlbumHolder albumHolder = (AlbumHolder)holder;
            ImageView img = albumHolder.img;
            String coverUrl = mList.get(position).getCoverUrl();
            // Both branches load through displayTmb; an empty or null cover URL is passed on as
            // "".
            if(!TextUtils.isEmpty(coverUrl)){
                GlideLoader.displayTmb(mContext,img,coverUrl);
            }else{
                GlideLoader.displayTmb(mContext,img,"");
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? ITEM_VIEW_TYPE_HEADER : ITEM_VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // The count covers headers and tiles alike, since both come from mList.
        return Utils.size(mList);
    }

    class TextHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date)
        TextView date;

        public TextHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class AlbumHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.type_icon)
        ImageView type_icon;

        public AlbumHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
