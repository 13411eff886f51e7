/*
 * Keeps the latest incoming chat messages, newest first, and shows each as a row with avatar,
 * sender name and a short summary. The message list is static, so every adapter instance and the
 * static clearTarget and count methods share the same entries. Each change calls
 * NoticeActivity.performWatch. Only the two removeMessage methods also call notifyDataSetChanged;
 * addMessage, addRepeatMessage and clearTarget leave the RecyclerView un-notified.
 */
package com.galneren.xiaoitv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.activity.NoticeActivity;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.rong.CustomizeBPMessage;
import com.galneren.xiaoitv.rong.CustomizeBQMessage;
import com.galneren.xiaoitv.rong.CustomizeBSMessage;
import com.galneren.xiaoitv.rong.CustomizeMPMessage;
import com.galneren.xiaoitv.rong.CustomizeVPMessage;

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

/**
 * 消息提示适配器
 */

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeHolder> {

	/**
	 * The list is static and shared by all instances; index 0 always holds the most recently added
	 * message.
	 */
	private static List<Message> newMessages = new ArrayList<>();
	private Context mContext;
	private OnItemClickListener mListener;

	public NoticeAdapter(Context context) {
		this.mContext = context;
	}

	@Override
	public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice, parent, false);
		final NoticeHolder holder = new NoticeHolder(view);
		// The delete button removes the row at the holder's current position, checked against
		// NO_POSITION first.
		holder.delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
				removeMessage(holder.getAdapterPosition());
			}
		});

		// Tapping the row body hands its message to the listener, if one is set; the boolean that
		// onItemClick returns is ignored here.
		holder.rel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
					// messageOfPostion returns null for any other position out of range, so the
					// listener can receive null.
					mListener.onItemClick(messageOfPostion(holder.getAdapterPosition()));
				}
			}
		});

		return holder;
	}

	@Override
	public void onBindViewHolder(NoticeHolder holder, int position) {

		Message message = newMessages.get(position);
		Conversation.ConversationType conversationType = message.getConversationType();

		// The sender is looked up only in the IM library's user cache, with no fetch here, so an
		// uncached sender gets the "家人" name and the default portrait.
		UserInfo userInfo = RongContext.getInstance().getUserInfoFromCache(message.getSenderUserId());

		if (userInfo != null) {
			String name = userInfo.getName();
			if (name == null) name = "家人";
			holder.name.setText(name + ":");
		} else {
			holder.name.setText("家人:");
		}

		// Private conversations show the sender's circular portrait; any other conversation type
		// shows the fixed family avatar.
		if (conversationType == Conversation.ConversationType.PRIVATE) {
			if (userInfo == null || userInfo.getPortraitUri() == null)
				holder.img.setImageResource(R.drawable.rc_default_portrait);
			else
				GlideLoader.displayCirclePhoto(mContext, holder.img, userInfo.getPortraitUri().toString(), R.drawable.rc_default_portrait);
		} else {
			holder.img.setImageResource(R.drawable.xy_family_avatar);
		}

		// This default summary stays for any content type not matched below.
		String msg = "[新消息]";

		MessageContent messageContent = message.getContent();

		// The type checks run one after another without else, so a later match overwrites msg. The
		// three health-data types also replace the sender name set above with "系统:".
		if (messageContent instanceof TextMessage) {
			msg = ((TextMessage) messageContent).getContent();
		}
		if (messageContent instanceof VoiceMessage) {
			msg = "[语音]";
		}
		if (messageContent instanceof ImageMessage) {
			msg = "[图片]";
		}
		if (messageContent instanceof CustomizeBPMessage) {
			msg = "[血压数据]";
			holder.name.setText("系统:");
		}
		if (messageContent instanceof CustomizeBSMessage) {
			msg = "[血糖数据]";
			holder.name.setText("系统:");
		}
		if (messageContent instanceof CustomizeBQMessage) {
			msg = "[血氧数据]";
			holder.name.setText("系统:");
		}
		// Video messages show the sender's portrait even in non-private conversations, overriding
		// the family avatar set above.
		if (messageContent instanceof CustomizeMPMessage || messageContent instanceof CustomizeVPMessage) {
			msg = "[小视频]";
			if (userInfo == null || userInfo.getPortraitUri() == null)
				holder.img.setImageResource(R.drawable.rc_default_portrait);
			else
				GlideLoader.displayCirclePhoto(mContext, holder.img, userInfo.getPortraitUri().toString(), R.drawable.rc_default_portrait);
		}

		holder.detail.setText(msg);

	}

	@Override
	public int getItemCount() {
		return newMessages == null ? 0 : newMessages.size();
	}

	/**
	 * Keeps one entry per target: the first existing message with the same target id is removed,
	 * then the new one is put at the front. For example, [A1, B1] plus A2 gives [A2, B1]. Null
	 * input is ignored.
	 */
	public void addMessage(Message message) {
		if (message != null) {
			Message old = null;
			for (Message item : newMessages) {
				if (item.getTargetId().equals(message.getTargetId())) {
					old = item;
					break;
				}
			}
			if (old != null) newMessages.remove(old);
			newMessages.add(0, message);
			NoticeActivity.performWatch();
		}
	}

	/**
	 * Matches are collected into a separate list and then removed with removeAll, because removing
	 * during the for-each would throw ConcurrentModificationException. For example, [A-text,
	 * A-video, B-text] cleared for A gives [A-video, B-text].
	 */
	public static void clearTarget(String targetId) {
		if (targetId != null) {
			List<Message> toRemove = new ArrayList<>();
			for (Message item : newMessages) {
				if (item.getTargetId().equals(targetId)) {
					MessageContent messageContent = item.getContent();
					// video messages stay in the list
					if (messageContent instanceof CustomizeMPMessage || messageContent instanceof CustomizeVPMessage)
					{}else{
						toRemove.add(item);
					}
				}
			}
			newMessages.removeAll(toRemove);
			NoticeActivity.performWatch();
		}
	}

	/**
	 * Static, so the shared count can be read without an adapter instance.
	 */
	public static int count() {
		return newMessages == null ? 0 : newMessages.size();
	}

	/**
	 * Unlike addMessage, no duplicate check is made, so several entries for one target can sit
	 * side by side.
	 */
	public void addRepeatMessage(Message message) {
		if (message != null) {
			newMessages.add(0, message);
			NoticeActivity.performWatch();
		}
	}

	public Message messageOfPostion(int postion) {
		// Returns null for a negative index or one at or past the end, instead of throwing.
		return postion >= 0 && newMessages.size() > postion ? newMessages.get(postion) : null;
	}

	public void removeMessage(Message message) {
		if (message != null) {
			// List.remove(Object) drops only the first entry equal to the message.
			newMessages.remove(message);
			NoticeActivity.performWatch();
			notifyDataSetChanged();
		}
	}

	public void removeMessage(int index) {
		// The index must be within the list; List.remove(int) throws IndexOutOfBoundsException
		// otherwise. The delete button passes an adapter position already checked against
		// NO_POSITION.
		newMessages.remove(index);
		NoticeActivity.performWatch();
		notifyDataSetChanged();
	}

	class NoticeHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.img)
		ImageView img;
		@BindView(R.id.name)
		TextView name;
		@BindView(R.id.detail)
		TextView detail;
		@BindView(R.id.delete)
		Button delete;
		@BindView(R.id.rel)
		RelativeLayout rel;

		public NoticeHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);

		}
	}


	public void setOnItemClickListener(OnItemClickListener listener) {
		this.mListener = listener;
	}

	public interface OnItemClickListener {
		boolean onItemClick(Message msg);
	}

}
