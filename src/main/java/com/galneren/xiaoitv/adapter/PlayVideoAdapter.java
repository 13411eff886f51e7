/*
 * Lists health advice records as numbered, focusable rows. The caller passes in a title view and
 * an image view that sit outside the list, and focusing a row copies that record's title and image
 * into them as a preview. Focus also turns the row text white, and losing focus turns it grey. A
 * click opens the audio player with the record's title, image, author and URL, but only when the
 * URL is non-empty. Both listeners are attached once per holder and read the holder's current
 * position when they fire.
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
import com.galneren.xiaoitv.activity.PlayAudioPlayerActivity;
import com.galneren.xiaoitv.bean.HealthAdviceRecipeBean;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;

import java.util.List;

public class PlayVideoAdapter extends RecyclerView.Adapter<PlayVideoAdapter.AdviceHolder> {
    private Context mContext;

    private List<HealthAdviceRecipeBean.RecordsBean> list = null;

    /**
     * These preview views belong to the caller's screen, and the focus listener overwrites them
     * every time a row gains focus.
     */
    private TextView name;
    private ImageView img;

    public PlayVideoAdapter(Context context, List<HealthAdviceRecipeBean.RecordsBean> list, TextView name, ImageView img) {
        this.mContext = context;
        this.list = list;
        this.name = name;
        this.img = img;
        notifyDataSetChanged();
    }

    @Override
    public AdviceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_play_video, parent, false);
        final AdviceHolder holder = new AdviceHolder(view);


        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The position is read when focus changes, not when the listener is attached,
                // because holders are reused for other records.
                int position = holder.getAdapterPosition();
                if (hasFocus) {
                    holder.num.setTextColor(Color.parseColor("#ffffff"));
                    holder.item_title.setTextColor(Color.parseColor("#ffffff"));
                    holder.item_writer.setTextColor(Color.parseColor("#ffffff"));
                    // The colours change before this check, so a row with no valid position still
                    // turns white, but the preview views keep their old content.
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
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                // TextUtils.isEmpty is true for both null and empty strings, so a record without a
                // URL ignores the click.
                if (!TextUtils.isEmpty(list.get(position).getUrl())) {

                    Intent intent = new Intent(mContext, PlayAudioPlayerActivity.class);
                    intent.putExtra("title", list.get(position).getTitle());
                    intent.putExtra("img", list.get(position).getImg());
                    // The record's author is sent under the key "expert".
                    intent.putExtra("expert", list.get(position).getAuthor());
                    intent.putExtra("url", list.get(position).getUrl());
                    mContext.startActivity(intent);
                }
            }
        });
        return holder;
    }


    @Override
    public void onBindViewHolder(AdviceHolder holder, int position) {

        int num = position + 1;
        // Numbers below 10 get a leading zero. Position 0 shows "01", position 8 shows "09" and
        // position 9 shows "10".
        if (num >= 10) {
            Utils.injectTextDefalut(holder.num, num + "", "?");
        } else {
            Utils.injectTextDefalut(holder.num, "0" + num, "?");
        }
        Utils.injectTextDefalut(holder.item_title, list.get(position).getTitle(), "");
        // The second line shows the record's tag, not its author.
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
