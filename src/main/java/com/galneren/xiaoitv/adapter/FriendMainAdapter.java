/*
 * Lists friends as circular avatars and starts a video call with the friend who is tapped. Each
 * holder gets a click listener that calls RongCallKit.startSingleCall for that friend, and a focus
 * listener that passes the focused friend's nickname to initTextview on the hosting
 * FriendMainActivity, so the context must be that activity. onBindViewHolder only loads the avatar
 * through GlideLoader, with avatar_default_circle as the fallback image.
 */
package com.galneren.xiaoitv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.activity.FriendMainActivity;
import com.galneren.xiaoitv.bean.FriendManageBean;
import com.galneren.xiaoitv.common.GlideLoader;

import io.rong.callkit.RongCallKit;

import java.util.ArrayList;
import java.util.List;

public class FriendMainAdapter extends RecyclerView.Adapter<FriendMainAdapter.DoctorHolder> {

    private Context context;

    private List<FriendManageBean.FriendsBean> list = new ArrayList<>();

    public FriendMainAdapter(Context context, List<FriendManageBean.FriendsBean> list) {
        this.context = context;
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public DoctorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_friend, parent, false);
        final DoctorHolder holder = new DoctorHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is looked up when the click happens so a recycled holder calls the
                // friend it shows now; NO_POSITION skips the call.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                // The callee id is "d_" followed by the uid, e.g. uid 42 becomes "d_42".
                RongCallKit.startSingleCall(context, "d_" + list.get(position).getUid(), RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
            }
        });
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                int position = holder.getAdapterPosition();
                // Losing focus does nothing, so the shown nickname stays that of the last focused
                // friend until another item gains focus.
                if (hasFocus && position != RecyclerView.NO_POSITION) {
                    ((FriendMainActivity) context).initTextview(list.get(position).getNick());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(DoctorHolder holder, final int position) {
        GlideLoader.displayCirclePhoto(context, holder.friend_img, list.get(position).getAvatar(), R.drawable.avatar_default_circle);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class DoctorHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.friend_img)
        ImageView friend_img;

        public DoctorHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
