/*
 * Shows a family list in a RecyclerView where position 0 is always a group tile and every later
 * position is a single user. onCreateViewHolder picks the layout from getItemViewType.
 * onBindViewHolder fills the name, avatar and, for the tile, four small avatars taken from the
 * user entries after it. Each bind also asks RongIM for the unread count of that group or user to
 * toggle a new-message mask. The list is swapped through setDatas, and an optional click callback
 * receives the clicked layout position.
 */
package com.galneren.xiaoitv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.bean.HomeFamilyBean;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class VideoAdapater extends RecyclerView.Adapter<VideoAdapater.UserViewHolder>{
    /**
     * Held by reference: getDatas hands back this same list, and changes made through it only show
     * after a notify call.
     */
    private List<HomeFamilyBean.UserSummaryEntiry> users;
    /**
     * Read only while a holder is being built, so setOnItemClickLitener must be called before the
     * first layout; holders built earlier never get a click listener.
     */
    private OnItemClickLitener mOnItemClickLitener;
    private RecyclerView mRecyclerView;
    private Context mContext;
    public VideoAdapater(Context context,RecyclerView recyclerView) {
        mContext=context;
        mRecyclerView=recyclerView;
    }

    @Override
    public UserViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

            // Type 1 only comes from position 0 (see getItemViewType), so exactly one group holder
            // is bound at a time; every other type gets the user layout.
            return viewType==1?biuldGroupHolder(parent,viewType):biuldUserHolder(parent,viewType);
    }
    /**
     * Builds the group tile holder, which also finds the four extra avatar slots img1 to img4 that
     * only the group layout has.
     */
    protected UserViewHolder biuldGroupHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_holder_group,  parent, false);
        final GroupViewHolder holder = new GroupViewHolder(view);
        holder.tv=(TextView) view.findViewById(R.id.tv);
        holder.mImageView=view.findViewById(R.id.img);
        holder.mask=view.findViewById(R.id.new_msg_mask);
        holder.img1=view.findViewById(R.id.img1) ;
        holder.img2=view.findViewById(R.id.img2) ;
        holder.img3=view.findViewById(R.id.img3) ;
        holder.img4=view.findViewById(R.id.img4) ;
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, so it stays
                    // right after inserts or moves; NO_POSITION means the item is gone or not yet
                    // laid out, and the click is dropped.
                    int pos = holder.getLayoutPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
        // The avatar's activated state tracks item focus, so a state-based drawable can mark the
        // focused tile.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    holder.mImageView.setActivated(true);
                }else{
                    holder.mImageView.setActivated(false);
                }
            }
        });
        return holder;
    }
    /**
     * Same wiring as biuldGroupHolder, but with the single-user layout and no extra avatar slots.
     */
    protected UserViewHolder biuldUserHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_recycler_layout,  parent, false);
        final UserViewHolder holder = new UserViewHolder(view);
        holder.tv=(TextView) view.findViewById(R.id.tv);
        holder.mImageView=view.findViewById(R.id.img);
        holder.mask=view.findViewById(R.id.new_msg_mask);
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    holder.mImageView.setActivated(true);
                }else{
                    holder.mImageView.setActivated(false);
                }
            }
        });
        return holder;
    }
    @Override
    public void onBindViewHolder(final UserViewHolder holder, final int position) {
        // Position 0 is the group entry, so for it isGroup() is expected true and its own avatar
        // is skipped below.
        HomeFamilyBean.UserSummaryEntiry entiry=entiry(position);
        String nick=entiry.getNick();
        Utils.injectTextDefalut(holder.tv,nick,"家人");

        // Only non-group entries load an avatar here, with no placeholder (0).
        if (!entiry(position).isGroup()) {
            GlideLoader.displayCirclePhoto(mContext, (ImageView) holder.mImageView, entiry(position).getAvatar(),0);
        }
        // The group tile shows the avatars of the next four entries on each bind, so a new list
        // replaces them. A slot past the list's end loads null and shows video_qunzu: with 3
        // entries only img1 and img2 show avatars.
        if (holder instanceof GroupViewHolder) {
            GroupViewHolder group = (GroupViewHolder) holder;
            // vc counts the group entry too: with vc 5, entries 1 to 4 all exist and every slot
            // gets an avatar.
            int vc=getItemCount();
            GlideLoader.displayCirclePhoto(mContext, (ImageView) group.img1,vc>1?entiry(1).getAvatar():null,R.drawable.video_qunzu);
            GlideLoader.displayCirclePhoto(mContext, (ImageView) group.img2,vc>2?entiry(2).getAvatar():null,R.drawable.video_qunzu);
            GlideLoader.displayCirclePhoto(mContext, (ImageView) group.img3,vc>3?entiry(3).getAvatar():null,R.drawable.video_qunzu);
            GlideLoader.displayCirclePhoto(mContext, (ImageView) group.img4,vc>4?entiry(4).getAvatar():null,R.drawable.video_qunzu);
        }
        unReadMsg(holder,entiry);
    }
    /**
     * Sets the mask from RongIM's unread count, with target id "g_" or "u_" followed by the uid;
     * for example a user with uid 42 is looked up as PRIVATE "u_42".
     */
    protected void unReadMsg(UserViewHolder holder,HomeFamilyBean.UserSummaryEntiry entiry){
        int unReadMsg;
        if (entiry.isGroup()) {
            unReadMsg = RongIM.getInstance().getUnreadCount(Conversation.ConversationType.GROUP, "g_" + entiry.getUid());
        } else {
            unReadMsg = RongIM.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE, "u_" + entiry.getUid());
            Log.i("unReadMsg", "" + unReadMsg);
        }
        // INVISIBLE rather than GONE keeps the mask's space, so the item layout does not shift
        // when messages are read.
        holder.mask.setVisibility(unReadMsg > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    public HomeFamilyBean.UserSummaryEntiry entiry(int position){
        return users.get(position);
    }
    /**
     * notifyDataSetChanged rebinds every item, which also refreshes the group tile's four avatars
     * and all unread masks.
     */
    public void setDatas(List<HomeFamilyBean.UserSummaryEntiry> u){
        users=u;
        notifyDataSetChanged();
    }
    public List<HomeFamilyBean.UserSummaryEntiry> getDatas(){
        return users;
    }

    @Override
    public int getItemCount() {
        return Utils.size(users);
    }
    @Override
    public int getItemViewType(int position) {
        // Only position 0 maps to 1; every other position falls back to the default type 0, which
        // onCreateViewHolder treats as a user.
        return position==0?1: super.getItemViewType(position);
    }
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    /**
     * position is the holder's layout position at click time and can be passed to
     * entiry(position).
     */
    public static interface OnItemClickLitener {
        public void onItemClick(View view, int position);
    }
    /**
     * mImageView is typed as View. onBindViewHolder casts it to ImageView for non-group entries.
     */
    class UserViewHolder extends RecyclerView.ViewHolder {
        protected  TextView tv;
        protected View mImageView;
        protected View mask;
        public UserViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Adds the four avatar slots that onBindViewHolder fills only when the holder is of this type.
     */
    class GroupViewHolder extends UserViewHolder{
        private View img1,img2,img3,img4;
        public GroupViewHolder(View itemView) {
            super(itemView);
        }
    }

}
