/*
 * Keeps one full-screen notification dialog per context that lists incoming Rong IM messages and
 * opens the one picked. The static newMessage, newTips and newVideo route messages through
 * get(cContext) into the dialog's NoticeAdapter. get rebuilds the single instance whenever the
 * context changes. Picking an item removes it, dismisses the dialog, and starts either a Rong
 * conversation screen by URI or one of two player activities. toggle shows or hides the dialog,
 * and F1 closes it.
 */
package com.galneren.xiaoitv.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.NoticeAdapter;
import com.galneren.xiaoitv.common.Utils;
import com.galneren.xiaoitv.rong.CustomizeMPMessage;
import com.galneren.xiaoitv.rong.CustomizeVPMessage;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class NoticeActivity extends Dialog implements NoticeAdapter.OnItemClickListener{
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.no_data) LinearLayout no_data;

    /**
     * Built as the instance is created. get sets mContext before constructing, so the adapter
     * receives that same context.
     */
    NoticeAdapter noticeAdapter = new NoticeAdapter(NoticeActivity.mContext);
    /**
     * The context the static new* methods pass to get. While it is null, incoming messages are
     * dropped.
     */
    public static Context cContext;
    /**
     * mContext and noticeActivity form the one-entry cache kept by get. mContext also starts the
     * screens opened from items.
     */
    private static Context mContext = null;
    public static String targetId = null;
    public static NoticeActivity noticeActivity = null;
    /**
     * At most one watcher is held; performWatch reports NoticeAdapter.count() to it.
     */
    public static Watcher watcher = null;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        // Stretches the window to fill the screen both ways once the content is set.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.bottom_menu_animation);
        initRecyclerView();
    }
    @Override
    public boolean onItemClick(final Message message){
        MessageContent messageContent = message.getContent();
        // The two custom message types open a player, and any other content opens a conversation
        // screen.
        boolean isVedio = (messageContent instanceof CustomizeMPMessage) || (messageContent instanceof CustomizeVPMessage) ;
        if(!isVedio){
            String title = "家";
            String avatar = null;
            // Private chats take the sender's cached name and portrait. If the cached user has no
            // name, ids starting with u_ get one fallback title and other ids get another.
            if(message.getConversationType() == Conversation.ConversationType.PRIVATE){
                UserInfo info = RongContext.getInstance().getUserInfoFromCache(message.getSenderUserId());
                if(info != null){
                    title = info.getName();
                    if(info.getPortraitUri() != null){
                        avatar = info.getPortraitUri().toString();
                    }
                }
                if(title == null){
                    if(info.getUserId().startsWith("u_")){
                        title = "家人";
                    }
                    else{
                        title = "好友";
                    }
                }
            }
            // Group chats use the cached group name and fall back to the default title.
            if(message.getConversationType() == Conversation.ConversationType.GROUP){
                Group info = RongContext.getInstance().getGroupInfoFromCache(message.getTargetId());
                if(info != null){
                    title = info.getName();
                }
                if(title == null){
                    title = "家";
                }
            }
            Uri uri = Uri.parse("rong://" + mContext.getApplicationInfo().packageName).buildUpon()
            .appendPath("conversation").appendPath(message.getConversationType().getName())
            .appendQueryParameter("targetId", message.getTargetId())
            .appendQueryParameter("title", title).build();
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            if(avatar != null){
                intent.putExtra("avatar", avatar);
            }
            // NEW_TASK is required because mContext need not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The item is removed and the dialog dismissed before the new screen starts, in every
            // branch.
            noticeAdapter.removeMessage(message);
            dismiss();
            mContext.startActivity(intent);
        }
        else{
            if(messageContent instanceof CustomizeMPMessage){
                // The movie message's path and first-frame fields go into a bundle for
                // VideoPlayerActivity.
                String curl = ((CustomizeMPMessage)messageContent).moviePath;
                String coverUrl = ((CustomizeMPMessage)messageContent).movieOneFps;
                Bundle bundle = new Bundle();
                bundle.putString("url",coverUrl);
                bundle.putString("coverUrl",curl);
                Intent intent = new Intent();
                intent.setClass(mContext, VideoPlayerActivity.class);
                intent.putExtras(bundle);
                noticeAdapter.removeMessage(message);
                dismiss();
                mContext.startActivity(intent);
            }
            if(messageContent instanceof CustomizeVPMessage){
                // The voice message's audio URL and picture path go into a bundle for
                // VideoVoicePlayerActivity.
                String curl = ((CustomizeVPMessage)messageContent).voiUrl;
                String coverUrl = ((CustomizeVPMessage)messageContent).picPath;
                Bundle bundle = new Bundle();
                bundle.putString("url",coverUrl);
                bundle.putString("coverUrl",curl);
                Intent intent = new Intent();
                intent.setClass(mContext, VideoVoicePlayerActivity.class);
                intent.putExtras(bundle);
                noticeAdapter.removeMessage(message);
                dismiss();
                mContext.startActivity(intent);
            }
        }
        // The click counts as handled in every branch.
        return true;
    }
    /**
     * Private, so instances come only from get, which also stores them. The dialog uses the
     * LoadingDialog theme and listens to its own adapter's clicks.
     */
    private NoticeActivity(Context context){
        super(context, R.style.LoadingDialog);
        noticeAdapter.setOnItemClickListener(this);
    }

    /**
     * The parameter shadows the static targetId field, which stays unchanged. A null id is
     * ignored.
     */
    public static void clearTarget(String targetId){
        if(targetId != null){
            NoticeAdapter.clearTarget(targetId);
        }
    }

    public static interface Watcher{
        public void onMessageReaded(int count);
    }

    /**
     * Does nothing when no watcher is set.
     */
    public static void performWatch(){
        if(watcher != null){
            watcher.onMessageReaded(NoticeAdapter.count());
        }
    }

    private void initRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(noticeAdapter);
        // Only onChanged is overridden, so only whole-set notifications, such as the ones the
        // onNew* methods send, update no_data. The explicit check below covers the count already
        // present when the list is set up.
        noticeAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onChanged() {
                int count = noticeAdapter.getItemCount();
                no_data.setVisibility(count > 0 ? View.INVISIBLE : View.VISIBLE);
            }
        });
        Utils.delayRequestFocus(recyclerView);
        int count = noticeAdapter.getItemCount();
        no_data.setVisibility(count > 0 ? View.INVISIBLE : View.VISIBLE);
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event){
        boolean has = false;
        switch(keyCode){
            default:
            break;
            case KeyEvent.KEYCODE_F1:
                has = true;
                dismiss();
            break;
        }
        // F1 dismisses the dialog and consumes the release. Other keys fall through to Dialog's
        // handling.
        return has == true ? has : super.onKeyUp(keyCode, event);
    }

    /**
     * A null context yields no dialog, so nothing happens.
     */
    public static void toggle(Context context){
        NoticeActivity dialog = NoticeActivity.get(context);
        if(dialog != null){
            if(dialog.isShowing()){
                dialog.dismiss();
            }
            else{
                dialog.show();
            }
        }
    }

    /**
     * One-entry cache compared by identity. The same context returns the stored dialog, and a
     * different context replaces both mContext and the dialog. A null context returns null without
     * touching the cache.
     */
    public static NoticeActivity get(Context context){
        NoticeActivity rlt = null;
        if(context == null){
            rlt = null;
        }
        else if(mContext == context){
            rlt = noticeActivity;
        }
        else{
            mContext = context;
            noticeActivity = new NoticeActivity(context);
            rlt = noticeActivity;
        }
        return rlt;
    }

    public static void newMessage(Message message){
        // Messages go to whatever dialog get returns for cContext, which creates one if needed,
        // even when it is not showing.
        if(cContext != null){
            NoticeActivity boxDlg = NoticeActivity.get(cContext);
            boxDlg.onNewMessage(message);
        }
    }

    public static void newVideo(Message message){
        if(cContext != null){
            NoticeActivity boxDlg = NoticeActivity.get(cContext);
            boxDlg.onNewVideo(message);
        }
    }

    public static void newTips(Message message){
        if(cContext != null){
            NoticeActivity boxDlg = NoticeActivity.get(cContext);
            boxDlg.onNewTips(message);
        }
    }

    /**
     * Ordinary messages use addMessage, while tips and videos use addRepeatMessage. The no_data
     * observer is registered in initRecyclerView, so it reacts only after the dialog's first
     * onCreate.
     */
    public void onNewMessage(Message message){
        noticeAdapter.addMessage(message);
        noticeAdapter.notifyDataSetChanged();
    }

    public void onNewTips(Message message){
        noticeAdapter.addRepeatMessage(message);
        noticeAdapter.notifyDataSetChanged();
    }

    public void onNewVideo(Message message){
        noticeAdapter.addRepeatMessage(message);
        noticeAdapter.notifyDataSetChanged();
    }
}
