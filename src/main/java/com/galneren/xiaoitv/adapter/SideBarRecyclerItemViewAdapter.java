/*
 * Shows a side bar of recent chat messages, keeping at most one entry per target id with the
 * newest at the top. The message list is static, so every instance of this adapter reads and
 * writes the same entries. addMessage and removeMessage only change that list and do not notify
 * the adapter, so callers must trigger a refresh after them. Each row shows the sender's cached
 * name, an avatar chosen by conversation type, and a short summary of the content. Clicks and long
 * clicks are passed, with the adapter position, to the listener set through
 * setOnItemClickListener.
 */
package com.galneren.xiaoitv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.rong.CustomizeBPMessage;
import com.galneren.xiaoitv.rong.CustomizeBQMessage;
import com.galneren.xiaoitv.rong.CustomizeBSMessage;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

public class SideBarRecyclerItemViewAdapter extends RecyclerView.Adapter<SideBarRecyclerItemViewAdapter.MyViewHolder> {

    private LayoutInflater mLayoutInflater;
    /**
     * Because this list is static, entries outlive any single adapter and are shared by every
     * instance.
     */
    private static List<Message> newMessages = new ArrayList<>();
    private Context mContext;

    public SideBarRecyclerItemViewAdapter(Context context) {
        this.mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Listeners are attached once per holder. getAdapterPosition is read at click time, so it
        // follows moves; a click while it is -1 (after a removal) is dropped.
        final MyViewHolder myViewHolder = new MyViewHolder(mLayoutInflater.inflate(R.layout.sidebar_more_info_item, parent, false));
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && myViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mListener.onItemClick(v, myViewHolder.getAdapterPosition());
                }
            }
        });
        myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The position is passed unchecked, so the listener can receive
                // RecyclerView.NO_POSITION (-1) here.
                if (mListener != null) {
                    mListener.onItemLongClick(v, myViewHolder.getAdapterPosition());
                }
                // Returning true consumes the long press.
                return true;
            }
        });
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Message message = newMessages.get(position);
        Conversation.ConversationType conversationType = message.getConversationType();
        // The user info comes only from the Rong cache; if the sender is not cached, the row falls
        // back to the label "家人".
        UserInfo userInfo = RongContext.getInstance().getUserInfoFromCache(message.getSenderUserId());
        if (null != userInfo) {
            String name = userInfo.getName();
            if (null == name) name = "家人";
            holder.mTextView.setText(name + ":");
        } else {
            holder.mTextView.setText("家人:");
        }

        // Private chats show the sender's portrait, or the default portrait when none is known;
        // every other conversation type shows the family avatar.
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            if (null != userInfo && null != userInfo.getPortraitUri()) {
                GlideLoader.displayCirclePhoto(mContext, holder.moreImage, userInfo.getPortraitUri().toString(), R.drawable.rc_default_portrait);
            } else {
                holder.moreImage.setImageResource(R.drawable.rc_default_portrait);
            }
        } else {
            holder.moreImage.setImageResource(R.drawable.xy_family_avatar);
        }
        // The type checks run in order and the last match sets the summary; content of none of
        // these types keeps "[新消息]".
        MessageContent messageContent = message.getContent();
        String msg = "[新消息]";

        if (messageContent instanceof TextMessage) {//文本消息
            msg = ((TextMessage) messageContent).getContent();
        }
        if (messageContent instanceof VoiceMessage) {//语音消息
            msg = "[语音]";
        }

        if (messageContent instanceof ImageMessage) {////图片消息
            msg = "[图片]";
        }

        if (messageContent instanceof CustomizeBPMessage) {////血压消息
            msg = "[血压数据]";
        }
        if (messageContent instanceof CustomizeBSMessage) {////血糖消息
            msg = "[血糖数据]";
        }
        if (messageContent instanceof CustomizeBQMessage) {////血氧消息
            msg = "[血氧数据]";
        }
        holder.mMsgTv.setText(msg);
        holder.itemView.setFocusable(true);
        // The tag records the position this row was bound at.
        holder.itemView.setTag(position);
        // The listener captures the bind-time position and is replaced on every bind.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Arrows change only when there are at least two messages. With three messages,
                // row 0 shows only the right arrow, row 1 shows both, and row 2 shows only the
                // left.
                if (newMessages.size() > 1) {
                    if (position == 0) {
                        holder.mLeft.setVisibility(View.GONE);
                        holder.mRight.setVisibility(View.VISIBLE);
                    } else {
                        if (position == newMessages.size() - 1) {
                            holder.mLeft.setVisibility(View.VISIBLE);
                            holder.mRight.setVisibility(View.GONE);
                        } else {
                            holder.mRight.setVisibility(View.VISIBLE);
                            holder.mLeft.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // The name view's activated state follows focus, both gaining and losing it.
                if (hasFocus) {
                    holder.mTextView.setActivated(true);
                } else {
                    holder.mTextView.setActivated(false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return newMessages.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView, mMsgTv;
        ImageView mLeft;
        ImageView mRight;
        ImageView moreImage;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.tv_text);
            mMsgTv = (TextView) itemView.findViewById(R.id.msg_text);
            mLeft = (ImageView) itemView.findViewById(R.id.left_image);
            mRight = (ImageView) itemView.findViewById(R.id.right_image);
            moreImage = (ImageView) itemView.findViewById(R.id.more_image);

        }
    }

    public Message messageOfPostion(int postion) {
        Message message = null;
        // An index that is negative or past the end returns null instead of throwing.
        if ((postion >= 0) && (newMessages.size() > postion)) {
            message = newMessages.get(postion);
        }
        return message;
    }

    public void removeMessage(Message message) {
        if (message != null) {
            // Removal relies on the Message's own equals, and only the first matching entry is
            // removed.
            newMessages.remove(message);
        }
    }

    public void addMessage(Message message) {
        if (message != null) {
            Message old = null;
            // Finds the first entry with the same target id. For example, adding C with target t2
            // to [A(t1), B(t2)] removes B and inserts C at the front, giving [C, A].
            for (Message item : newMessages) {
                if (item.getTargetId().equals(message.getTargetId())) {
                    old = item;
                    break;
                }
            }
            if (old != null) {
                newMessages.remove(old);
            }
            // New messages always go to index 0, so the list stays ordered newest first.
            newMessages.add(0, message);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);

        public void onItemLongClick(View view, int position);
    }

    /**
     * While this is null, clicks and long clicks are ignored.
     */
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
