/*
 * Lists videos and voice clips as thumbnails. A click opens a player chosen by the item's type,
 * and focus reveals the date and type icon. The list is given at construction and never replaced,
 * so it is held by reference and read again on each bind and click.
 */
package com.galneren.xiaoitv.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.galneren.xiaoitv.activity.VideoPlayerActivity;
import com.galneren.xiaoitv.activity.VideoVoicePlayerActivity;
import com.galneren.xiaoitv.bean.VideoBean;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;

import java.util.List;

public class VideoVoiceAdapter extends RecyclerView.Adapter<VideoVoiceAdapter.VideoVoiceHolder> {

    private List<VideoBean.VideosBean> data;
    private Context context;

    public VideoVoiceAdapter(List<VideoBean.VideosBean> data, Context context) {
        this.data = data;
        this.context = context;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return Utils.size(data);
    }

    @Override
    public VideoVoiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voivic, parent, false);
        final VideoVoiceHolder holder = new VideoVoiceHolder(view);
        // Opens VideoVoicePlayerActivity when the type is exactly "voice" and VideoPlayerActivity
        // for any other type, null included; both get "url" and "coverUrl" extras taken from the
        // clicked item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at click time; NO_POSITION means the item is no longer laid
                // out, so the click is ignored.
                int position = holder.getLayoutPosition();
                if (position == RecyclerView.NO_POSITION) return;
                VideoBean.VideosBean videosBean = data.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("url", videosBean.getUrl());
                bundle.putString("coverUrl", videosBean.getCoverUrl());
                if ("voice".equals(videosBean.getType())) {
                    Intent intent = new Intent(context, VideoVoicePlayerActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, VideoPlayerActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }


            }
        });
        // The date and type icon are visible only while the item has focus; INVISIBLE keeps their
        // space so the item does not resize as focus moves.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.date.setVisibility(View.VISIBLE);
                    holder.ivAutoVic.setVisibility(View.VISIBLE);
                } else {
                    holder.date.setVisibility(View.INVISIBLE);
                    holder.ivAutoVic.setVisibility(View.INVISIBLE);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(VideoVoiceHolder holder, int position) {
        VideoBean.VideosBean entiry = data.get(position);
        // The type test matches the click handler: "voice" gets the audio icon and every other
        // value gets the play icon.
        if ("voice".equals(entiry.getType())) {
            holder.ivAutoVic.setImageResource(R.drawable.auto_voi);
        } else {
            holder.ivAutoVic.setImageResource(R.drawable.movie_play);
        }

        // The thumbnail is loaded from the item url, not coverUrl. A null or empty url loads "",
        // which shows the error image.
        if (!TextUtils.isEmpty(entiry.getUrl())) {
            GlideLoader.displayTmb(context, holder.mIvPhoto, entiry.getUrl());
        } else {
            GlideLoader.displayTmb(context, holder.mIvPhoto, "");
        }
        // Passes the item's getCt value to Utils.formatDate with a year-month-day pattern.
        holder.date.setText(Utils.formatDate("yyyy-MM-dd", entiry.getCt()));
    }


    /**
     * The three fields are filled by ButterKnife.bind in the constructor, through the matching
     * generated ViewBinder, and must not be private for it to assign them.
     */
    class VideoVoiceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPhoto)
        ImageView mIvPhoto;
        @BindView(R.id.ivAutoVic)
        ImageView ivAutoVic;
        @BindView(R.id.date)
        TextView date;

        public VideoVoiceHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
