/*
 * Builds the rows of a sidebar list that can hold up to four kinds of entry: a horizontal strip of
 * unread messages, an incoming call, one pending short video or voice clip, and one pending
 * reminder. getItemCount rebuilds the row-type list from live state each time it is asked: the
 * nested adapter's size, the application's call session, and the static video and tips messages.
 * getItemViewType and onBindViewHolder then read that list by position. Each row's click handler
 * clears its own source state, calls notifyDataSetChanged so the list rebuilds without that row,
 * dismisses the shared message box, and opens any follow-up screen.
 */
package com.galneren.xiaoitv.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.activity.VideoPlayerActivity;
import com.galneren.xiaoitv.activity.VideoVoicePlayerActivity;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.MessageBoxDlg;
import com.galneren.xiaoitv.common.XiaoiTVApplication;
import com.galneren.xiaoitv.rong.CustomizeMPMessage;
import com.galneren.xiaoitv.rong.CustomizeTipMessage;
import com.galneren.xiaoitv.rong.CustomizeVPMessage;

import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The outer adapter owns one nested SideBarRecyclerItemViewAdapter for the whole message strip.
 * Row order is decided only by getItemCount, so any code that changes the nested adapter, the call
 * session, video or tips must call notifyDataSetChanged for the rows to match.
 */
public class SideBarRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These view-type ids are final int fields set from constants, which lets the switch
     * statements use them as case labels. TYPE_VIDEO and TYPE_TIPS share one layout and one holder
     * class.
     */
    public final int TYPE_ONE = 0;
    public final int TYPE_TWO = 1;
    public final int TYPE_VIDEO = 2;
    public final int TYPE_TIPS = 3;

    private Context mContext;
    /**
     * Maps each position to a view type. It is cleared and refilled on every getItemCount call and
     * holds at most four entries.
     */
    private List<Integer> types = new ArrayList<>();
    private SideBarRecyclerItemViewAdapter itemViewAdapter = null;

    public SideBarRecyclerViewAdapter(Context context) {
        mContext = context;
        itemViewAdapter = new SideBarRecyclerItemViewAdapter(context);

    }

    /**
     * Exposes the nested message adapter so other code can add or remove messages in the strip.
     */
    public SideBarRecyclerItemViewAdapter itemViewAdapter() {
        return itemViewAdapter;
    }

    /**
     * Holder for the call row: avatar, caller text, an accept area (checkInfo) and a hang-up area
     * (offInfo) with two labels.
     */
    public static class ViewHolderOne extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView info;
        LinearLayout checkInfo;
        LinearLayout offInfo;
        TextView rightInfo;
        TextView rightInfot;

        public ViewHolderOne(View view) {
            super(view);
            info = (TextView) view.findViewById(R.id.tv_text_info);
            checkInfo = (LinearLayout) view.findViewById(R.id.checkInfo);
            offInfo = (LinearLayout) view.findViewById(R.id.offInfo);
            rightInfo = (TextView) view.findViewById(R.id.right_info);
            rightInfot = (TextView) view.findViewById(R.id.right_info_t);
            itemImage = (ImageView) view.findViewById(R.id.img_item);
        }
    }

    /**
     * Holder for the row that wraps the nested horizontal list of messages.
     */
    public static class ViewHolderTwo extends RecyclerView.ViewHolder {
        RecyclerView mRecyclerView;

        public ViewHolderTwo(View itemView) {
            super(itemView);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.rvcy);
        }
    }

    /**
     * Holder shared by the video and reminder rows: avatar, sender name, message line and a
     * clickable area.
     */
    public static class ViewHolderTips extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView info;
        LinearLayout checkInfo;
        TextView msg;

        public ViewHolderTips(View view) {
            super(view);
            info = (TextView) view.findViewById(R.id.tv_text_info);
            checkInfo = (LinearLayout) view.findViewById(R.id.checkInfo);
            msg = (TextView) view.findViewById(R.id.tv_text_msg);
            itemImage = (ImageView) view.findViewById(R.id.img_item);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the layout for the given type. The nested list's layout manager and click
        // handling are set up here, once per holder rather than on every bind.
        switch (viewType) {
            case TYPE_ONE:
                View viewOne = LayoutInflater.from(mContext).inflate(R.layout.sidebar_one_info_item, parent, false);
                return new ViewHolderOne(viewOne);
            case TYPE_TWO: {
                View viewTwo = LayoutInflater.from(mContext).inflate(R.layout.sidebar_more_info_layout, parent, false);
                final ViewHolderTwo holderTwo = new ViewHolderTwo(viewTwo);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holderTwo.mRecyclerView.setLayoutManager(manager);
                // Every strip holder shows the same nested adapter instance, so its items are the
                // same wherever the strip appears.
                holderTwo.mRecyclerView.setAdapter(itemViewAdapter);
                // Activates the nested list while its row has focus, so focus-dependent styling on
                // the list follows the row as the user moves focus.
                holderTwo.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            holderTwo.mRecyclerView.setActivated(true);
                        } else {
                            holderTwo.mRecyclerView.setActivated(false);
                        }
                    }
                });

                // The listener is stored on the shared nested adapter, so each new strip holder
                // replaces the previous listener. The listener does not use the holder, so the
                // replacements all behave the same.
                itemViewAdapter.setOnItemClickListener(
                        new SideBarRecyclerItemViewAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View v, int pos) {
                                // The title starts as a fallback string. A private chat uses the
                                // sender's cached name and a group chat uses the cached group
                                // name. A cache miss or a null name falls back to a default
                                // string, so the title is never null when it is added to the URI.
                                String title = "家";
                                Message message = itemViewAdapter.messageOfPostion(pos);
                                if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
                                    UserInfo userInfo = RongContext.getInstance().getUserInfoFromCache(message.getSenderUserId());
                                    if (userInfo != null) {
                                        title = userInfo.getName();
                                    }
                                    if (title == null) {
                                        title = "家人";
                                    }
                                }

                                if (message.getConversationType() == Conversation.ConversationType.GROUP) {
                                    Group groupInfo = RongContext.getInstance().getGroupInfoFromCache(message.getTargetId());
                                    if (groupInfo != null) {
                                        title = groupInfo.getName();
                                    }
                                    if (title == null) {
                                        title = "家";
                                    }
                                }

                                Uri uri = Uri.parse("rong://"
                                        + mContext.getApplicationInfo().packageName).buildUpon()
                                        .appendPath("conversation").appendPath(message.getConversationType().getName())
                                        .appendQueryParameter("targetId", message.getTargetId()).appendQueryParameter("title", title)
                                        .build();

                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is
                                // not an Activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                // The opened message is removed and the strip refreshed before the
                                // chat opens. Once the nested adapter is empty, the next
                                // getItemCount leaves out the TYPE_TWO row.
                                itemViewAdapter.removeMessage(message);
                                itemViewAdapter.notifyDataSetChanged();
                                mContext.startActivity(intent);
                            }

                            @Override
                            public void onItemLongClick(View v, int pos) {
                            }
                        }
                );

                return holderTwo;
            }
            case TYPE_TIPS:
            case TYPE_VIDEO:
                View viewTips = LayoutInflater.from(mContext).inflate(R.layout.sidebar_tips_item, parent, false);
                return new ViewHolderTips(viewTips);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type comes from the types list, which getItemCount filled, so each row binds the
        // state that existed at the last count.
        switch (getItemViewType(position)) {
            case TYPE_ONE: {
                final ViewHolderOne holderOne = (ViewHolderOne) holder;
                holderOne.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            holderOne.info.setActivated(true);
                        } else {
                            holderOne.info.setActivated(false);
                        }
                    }
                });

                // Precondition: a TYPE_ONE row exists only when getCallSession() returned non-null
                // during the last getItemCount.
                RongCallSession callSession = XiaoiTVApplication.getCallSession();
                // The caller id is used when set; otherwise the inviter id names the person shown.
                String targetId = callSession.getCallerUserId();
                if(targetId == null) {
                    targetId = callSession.getInviterUserId();
                }

                UserInfo userInfo = RongContext.getInstance().getUserInfoFromCache(targetId);
                Conversation.ConversationType conversationType = callSession.getConversationType();
                // Private calls show the other person's portrait, or the default portrait if none
                // is cached. Any other conversation type shows the family avatar.
                if(conversationType == Conversation.ConversationType.PRIVATE) {
                    if(userInfo != null && userInfo.getPortraitUri() != null) {
                        GlideLoader.displayCirclePhoto(mContext, holderOne.itemImage, userInfo.getPortraitUri().toString(), R.drawable.rc_default_portrait);
                    } else {
                        holderOne.itemImage.setImageResource(R.drawable.rc_default_portrait);
                    }
                } else {
                    holderOne.itemImage.setImageResource(R.drawable.xy_family_avatar);
                }

                // Uses the cached user's name, falling back to a default label when the user is
                // unknown or has no name.
                String title = "家人";
                if (userInfo != null) {
                    title = userInfo.getName();
                }
                if (title == null) {
                    title = "家人";
                }

                // The text names the call's media type: VIDEO gives a video label, and any other
                // type gives a voice label.
                RongCallCommon.CallMediaType type = callSession.getMediaType();
                if(type == RongCallCommon.CallMediaType.VIDEO) {
                    holderOne.info.setText(title + "发起视频");
                } else {
                    holderOne.info.setText(title + "发起语音");
                }

                holderOne.rightInfo.setText("挂");
                holderOne.rightInfot.setText("断");
                // Adds row-level click and long-click handlers that report this holder's position
                // to onItemClickListener.
                onItemEventClick(holderOne);
                holderOne.checkInfo.setClickable(true);

                // Accepting calls starCall, refreshes the rows so the call row reflects the
                // current session, and closes the message box.
                holderOne.checkInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        XiaoiTVApplication.starCall(mContext);
                        notifyDataSetChanged();
                        MessageBoxDlg.get(mContext).dismiss();
                    }
                });
                // Hanging up ends the call through the application, refreshes the rows and closes
                // the message box.
                holderOne.offInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        XiaoiTVApplication.me().stopCall();
                        notifyDataSetChanged();
                        MessageBoxDlg.get(mContext).dismiss();
                    }
                });
                break;
            }
            case TYPE_TWO: {
                final ViewHolderTwo holderTwo = (ViewHolderTwo) holder;
                // The strip row has nothing of its own to bind, so binding it only refreshes the
                // nested list.
                holderTwo.mRecyclerView.getAdapter().notifyDataSetChanged();
                break;
            }
            case TYPE_VIDEO: {
                final ViewHolderTips holderVideo = (ViewHolderTips) holder;
                // Reads the static video message. It must be non-null here because getItemCount
                // only adds TYPE_VIDEO when it is set.
                String targetId = video.getSenderUserId();
                UserInfo userInfo = RongContext.getInstance().getUserInfoFromCache(targetId);
                if(userInfo != null && userInfo.getPortraitUri() != null) {
                    GlideLoader.displayCirclePhoto(mContext, holderVideo.itemImage, userInfo.getPortraitUri().toString(), R.drawable.rc_default_portrait);
                } else {
                    holderVideo.itemImage.setImageResource(R.drawable.rc_default_portrait);
                }

                // what, url and coverUrl keep their defaults unless the content is a movie message
                // or a voice message. A movie message fills them from moviePath and movieOneFps,
                // and a voice message fills them from voiUrl and picPath.
                String what = "[]";
                String url = "";
                String coverUrl = "";
                if(video.getContent() instanceof CustomizeMPMessage) {
                    what = "[小视频]";
                    url = ((CustomizeMPMessage)video.getContent()).moviePath;
                    coverUrl = ((CustomizeMPMessage)video.getContent()).movieOneFps;
                }

                if(video.getContent() instanceof CustomizeVPMessage) {
                    what = "[小语音]";
                    url = ((CustomizeVPMessage)video.getContent()).voiUrl;
                    coverUrl = ((CustomizeVPMessage)video.getContent()).picPath;
                }

                String title = "家人";
                if (userInfo != null) {
                    title = userInfo.getName();
                }
                if (title == null) {
                    title = "家人";
                }
                holderVideo.info.setText(title);

                holderVideo.msg.setText(what+" 点击查看");

                final String url1 = url;
                final String coverUrl1 = coverUrl;
                // Only the short-video label selects "video". A voice clip selects "voice", and so
                // does content of neither kind, which still shows the default label.
                final String type = "[小视频]".equals(what) ? "video" : "voice";
                holderVideo.checkInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the static video before notifyDataSetChanged drops the
                        // TYPE_VIDEO row on the rebuild. The clip's values were copied into final
                        // locals beforehand, so the player still receives them.
                        video = null;
                        notifyDataSetChanged();
                        MessageBoxDlg.get(mContext).dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putString("url", coverUrl1);
                        bundle.putString("coverUrl", url1);
                        Intent intent = new Intent();
                        // A video opens VideoPlayerActivity and anything else opens
                        // VideoVoicePlayerActivity, both with the same bundle.
                        if (type.equals("video")) {
                            intent.setClass(mContext, VideoPlayerActivity.class);
                            intent.putExtras(bundle);
                        } else {
                            intent.setClass(mContext, VideoVoicePlayerActivity.class);
                            intent.putExtras(bundle);
                        }

                        mContext.startActivity(intent);
                    }
                });

                break;
            }
            case TYPE_TIPS: {
                final ViewHolderTips holderTips = (ViewHolderTips) holder;
                // Reads the static tips message, which is non-null for the same reason as video
                // above.
                String targetId = tips.getSenderUserId();
                UserInfo userInfo = RongContext.getInstance().getUserInfoFromCache(targetId);
                if(userInfo != null && userInfo.getPortraitUri() != null) {
                    GlideLoader.displayCirclePhoto(mContext, holderTips.itemImage, userInfo.getPortraitUri().toString(), R.drawable.rc_default_portrait);
                } else {
                    holderTips.itemImage.setImageResource(R.drawable.rc_default_portrait);
                }


                String what = "提醒";
                // Precondition: the tips content must be a CustomizeTipMessage, because the cast
                // fails otherwise.
                CustomizeTipMessage tipMessage = (CustomizeTipMessage)tips.getContent();
                // Matches the known tip types "health", "drink" and "sport" to their labels. Any
                // other type keeps the generic reminder label. For example, type "drink" with
                // tipContent "water" shows the drink label, a colon, then "water".
                if("health".equals(tipMessage.type)) {
                    what = "检测提醒";
                }

                if("drink".equals(tipMessage.type)) {
                    what = "饮水提醒";
                }

                if("sport".equals(tipMessage.type)) {
                    what = "运动提醒";
                }


                String title = "家人";
                if (userInfo != null) {
                    title = userInfo.getName();
                }
                if (title == null) {
                    title = "家人";
                }
                holderTips.info.setText(title);

                holderTips.msg.setText(what + ":" + tipMessage.tipContent);

                holderTips.checkInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the static tip makes the next getItemCount leave out the
                        // reminder row.
                        tips = null;
                        notifyDataSetChanged();
                        MessageBoxDlg.get(mContext).dismiss();
                    }
                });

                break;
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Relies on getItemCount having run since the last state change. RecyclerView asks for the
        // count before it asks for types, so the two stay in step.
        return types.get(position);
    }

    @Override
    public int getItemCount() {
        // Rebuilds the types in a fixed order: strip, call, video, tip. For example, with unread
        // messages, an active call, no video and a tip, types is [TYPE_TWO, TYPE_ONE, TYPE_TIPS]
        // and the count is 3. Position 2 then maps to TYPE_TIPS.
        types.clear();
        if(itemViewAdapter.getItemCount() > 0) {
            types.add(TYPE_TWO);
        }

        if(XiaoiTVApplication.getCallSession() != null) {
            types.add(TYPE_ONE);
        }

        if(video != null) {
            types.add(TYPE_VIDEO);
        }

        if(tips != null) {
            types.add(TYPE_TIPS);
        }

        return types.size();
    }


    protected void onItemEventClick(RecyclerView.ViewHolder holder) {
        // The position is captured when the row is bound, not when it is clicked, so the reported
        // position is the one from that bind.
        final int position = holder.getLayoutPosition();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnItemClick(v, position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickListener.OnItemLongClick(v, position);
                return true;
            }
        });
    }

    /**
     * Static, so the pending tip and video are shared by every instance of this adapter and
     * outlive any single adapter. Each holds only one message, so a new one replaces the old.
     */
    public static Message tips = null;
    public static Message video = null;
    /**
     * Stores the reminder to show. The row appears only after the next getItemCount, which
     * notifyDataSetChanged triggers.
     */
    public void addTips(Message message) {
        tips = message;
    }

    public void addVideo(Message message) {
        video = message;
    }

    public interface OnItemClickListener {
        void OnItemClick(View v, int position);
        void OnItemLongClick(View v, int position);
    }
}
