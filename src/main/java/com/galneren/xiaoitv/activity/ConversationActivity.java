/*
 * Shows one chat with a contact or group on a TV, driven by the remote. The intent's data URI
 * gives the title, the target id and the conversation type, and the TvConversationFragment from
 * the layout shows the messages. A row of voice, phone and video icons is moved with D-pad left
 * and right, through change, which also updates the hint text below. The F5 key acts on the
 * selected icon: held on voice it records a voice message, with a repeating 500 ms check that ends
 * the recording once key-downs stop; released on phone or video it clicks that icon, which starts
 * a RongCallKit call.
 */
package com.galneren.xiaoitv.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.common.CompactUtils;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;
import com.galneren.xiaoitv.fragment.TvConversationFragment;

import io.rong.callkit.RongCallKit;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.manager.AudioRecordManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;
import java.util.Locale;

import org.evilbinary.tv.widget.BorderView;

public class ConversationActivity extends XiaoiTVSwitchActivity {

    /**
     * Static, so it holds the target of the chat in front: each instance sets it when created and
     * when it comes back to the front, and clears it at destroy only if it still holds its own.
     */
    public static String tagertId;
    /**
     * The target this instance was opened for, used to restore and release the static tagertId.
     */
    private String ownTargetId;
    @BindView(R.id.relativelayout)
    RelativeLayout relativelayout;
    protected TvConversationFragment conversationFragment;
    protected LinearLayout no_chat;
    protected Button button1, button2;
    /**
     * Index order matches selected: 0 voice, 1 phone, 2 video.
     */
    ImageView[] iconBtns;
    /**
     * Starts on voice, which onCreate draws with its selected image.
     */
    int selected = 0;
    BorderView border;
    protected Dialog cardDLG;
    protected TextView titleTv;
    protected Conversation.ConversationType conversationType;
    @BindView(R.id.f_img)
    ImageView f_img;
    @BindView(R.id.txt_bottom)
    TextView txtBottom;
    @BindView(R.id.voice)
    ImageView voice;
    @BindView(R.id.phone)
    ImageView phone;
    @BindView(R.id.video)
    ImageView video;

    /**
     * Comes from the "avatar" extra and is shown only in non-group chats.
     */
    private String avatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation_activity);
        ButterKnife.bind(this);
        avatar = getIntent().getStringExtra("avatar");

        // Draws the focus border over children of relativelayout, scaled 1.5 times in width and
        // height.
        border = new BorderView<>(this);
        border.setBackgroundResource(R.drawable.border_noborder_focus);
        border.getEffect().setWidthScale(1.5f);
        border.getEffect().setHeightScale(1.5f);
        border.getEffect().setFirstFocus(false);
        border.attachTo(relativelayout);

        titleTv = (TextView) findViewById(R.id.title);
        button1 = (Button) findViewById(R.id.button1);
        button2 = (Button) findViewById(R.id.button2);
        no_chat = (LinearLayout) findViewById(R.id.no_chat);

        // The fragment is declared in the layout, so it can only be found after setContentView.
        conversationFragment = (TvConversationFragment) getSupportFragmentManager()
                .findFragmentById(R.id.conversation);
        Intent intent = getIntent();
        // getData must be non-null here, or this throws. The URI carries title and targetId as
        // query parameters, and its last path segment is the type: "private" becomes PRIVATE
        // through toUpperCase with Locale.US, so the conversion does not depend on the device
        // locale.
        String title = intent.getData().getQueryParameter("title");
        tagertId = ownTargetId = intent.getData().getQueryParameter("targetId");
        NoticeActivity.clearTarget(tagertId);

        conversationType = Conversation.ConversationType
                .valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));

        titleTv.setText(title);

        // Only non-group chats make phone and video visible and load the avatar as a circle, with
        // a default drawable as fallback; group chats get a fixed image.
        if (conversationType == Conversation.ConversationType.GROUP) {
            f_img.setImageResource(R.drawable.home_chat);
        } else {
            phone.setVisibility(View.VISIBLE);
            video.setVisibility(View.VISIBLE);
            // They are not focusable, so the highlight is moved by change from key events rather
            // than by view focus.
            phone.setFocusable(false);
            video.setFocusable(false);
            GlideLoader.displayCirclePhoto(this, f_img, avatar, R.drawable.avatar_default_circle);
        }

        initTextview();

        voice.setImageResource(R.drawable.chat_voice_selected);
        iconBtns = new ImageView[3];
        iconBtns[0] = voice;
        iconBtns[1] = phone;
        iconBtns[2] = video;

        txtBottom.setGravity(Gravity.CENTER_VERTICAL);

        // Asks for just the latest message; if none comes back, the no_chat placeholder is shown.
        // On error it stays as the layout set it.
        RongIM.getInstance().getLatestMessages(conversationType, tagertId, 1, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                boolean isHave = true;
                if (messages==null||messages.size()==0){
                    isHave= false;
                }
                if (!isHave){
                    no_chat.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

    }


    /**
     * The hint has five spaces at indexes 2 to 6, and the span at 4 to 5 replaces the middle one
     * with the icon, so the icon sits centred in the gap. The drawable depends on
     * CompactUtils.isDongo, and its bounds are 33 dp square in pixels.
     */
    public void initTextview() {
        String text = "点击     说话";
        SpannableString spanString = new SpannableString(text);
        Drawable drwable;
        if (CompactUtils.isDongo(this)){
            drwable= ContextCompat.getDrawable(this, R.drawable.icon_voice_dongle);
        }else {
            drwable= ContextCompat.getDrawable(this, R.drawable.icon_audio_circle);
        }
        drwable.setBounds(0, 0, Utils.dip2px(this, 33), Utils.dip2px(this, 33));// 设置图片宽度高度
        ImageSpan span1 = new ImageSpan(drwable, ImageSpan.ALIGN_BASELINE);
        spanString.setSpan(span1, 4, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtBottom.setText(spanString);
    }

    /**
     * The voice id has no case, so a click on voice does nothing here. onKeyUp reaches the phone
     * and video cases through performClick.
     */
    @OnClick({R.id.voice, R.id.phone, R.id.video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone:
                startAudio();
                break;
            case R.id.video:
                startVideo();
                break;
        }
    }

    /**
     * delta comes from the D-pad as -1 or +1. The value clamps and does not wrap: pressing right at
     * 2 stays at 2.
     */
    public void change(int delta) {
        // Example: at 2, pressing right gives 3, which clamps back to 2; at 0, pressing left gives
        // -1, which clamps to 0.
        selected += delta;
        if (selected < 0) {
            selected = 0;
        }
        if (selected > 2) {
            selected = 2;
        }
        // All three icons are reset to their plain images first, so only the one in the switch
        // below ends up highlighted.
        iconBtns[0].setImageResource(R.drawable.chat_voice);
        iconBtns[1].setImageResource(R.drawable.chat_phone);
        iconBtns[2].setImageResource(R.drawable.chat_video);

        switch (selected) {
            case 0:
                // This restores the hint that cases 1 and 2 hide in group chats, and rebuilds the
                // same text as initTextview.
                txtBottom.setVisibility(View.VISIBLE);
                voice.setImageResource(R.drawable.chat_voice_selected);
                String text = "点击     说话";
                SpannableString spanString = new SpannableString(text);
                Drawable drwable;
                if (CompactUtils.isDongo(this)){
                    drwable= ContextCompat.getDrawable(this, R.drawable.icon_voice_dongle);
                }else {
                    drwable= ContextCompat.getDrawable(this, R.drawable.icon_audio_circle);
                }
                drwable.setBounds(0, 0, Utils.dip2px(this, 33), Utils.dip2px(this, 33));// 设置图片宽度高度
                ImageSpan span1 = new ImageSpan(drwable, ImageSpan.ALIGN_BASELINE);
                spanString.setSpan(span1, 4, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                txtBottom.setText(spanString);
                break;
            case 1:
                // In a group chat the hint is hidden while phone or video is selected.
                if (conversationType == Conversation.ConversationType.GROUP) {
                    txtBottom.setVisibility(View.GONE);
                }
                phone.setImageResource(R.drawable.chat_phone_selected);
                // Same layout as the voice hint with only the last word changed, so index 4 still
                // falls in the five-space gap.
                text = "点击     语音";
                spanString = new SpannableString(text);
                if (CompactUtils.isDongo(this)){
                    drwable= ContextCompat.getDrawable(this, R.drawable.icon_voice_dongle);
                }else {
                    drwable= ContextCompat.getDrawable(this, R.drawable.icon_audio_circle);
                }
                drwable.setBounds(0, 0, Utils.dip2px(this, 33), Utils.dip2px(this, 33));// 设置图片宽度高度
                span1 = new ImageSpan(drwable, ImageSpan.ALIGN_BASELINE);
                spanString.setSpan(span1, 4, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                txtBottom.setText(spanString);
                break;

            case 2:
                if (conversationType == Conversation.ConversationType.GROUP) {
                    txtBottom.setVisibility(View.GONE);
                }
                video.setImageResource(R.drawable.chat_video_selected);
                text = "点击     视频";
                spanString = new SpannableString(text);
                if (CompactUtils.isDongo(this)){
                    drwable= ContextCompat.getDrawable(this, R.drawable.icon_voice_dongle);
                }else {
                    drwable= ContextCompat.getDrawable(this, R.drawable.icon_audio_circle);
                }
                drwable.setBounds(0, 0, Utils.dip2px(this, 33), Utils.dip2px(this, 33));// 设置图片宽度高度
                span1 = new ImageSpan(drwable, ImageSpan.ALIGN_BASELINE);
                spanString.setSpan(span1, 4, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                txtBottom.setText(spanString);
                break;

        }
    }

    /**
     * Starts a call only in private chats; any other type does nothing. It calls the static
     * tagertId, which onResume sets back to this instance's target.
     */
    public void startVideo() {
        // 单聊
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            RongCallKit.startSingleCall(this, tagertId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
        }
    }

    public void startAudio() {
        // 单聊
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            RongCallKit.startSingleCall(this, tagertId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
        }
    }

    /**
     * The Handler is created on first use, on the thread handling keys, and the first check runs
     * 500 ms after recording starts.
     */
    protected void delaystopRecord() {
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(taskVoiceSend, 500);
    }

    Handler handler;
    /**
     * isVoiceSend stays true while recording, so the repeated key-downs of a held key do not
     * restart it. lastF5Down is -1 until F5 is first pressed on voice.
     */
    private boolean isVoiceSend = false;
    private long lastF5Down = -1;

    // Stops recording once no F5 key-down has arrived for 500 ms
    private Runnable taskVoiceSend = new Runnable() {
        @Override
        public void run() {
            // Example: while F5 is held, auto-repeat key-downs keep cur - lastF5Down under 500, so
            // the check posts itself again. After release, a later check finds a gap of 500 ms or
            // more and stops the recording.
            if (lastF5Down != -1 && isVoiceSend) {
                long cur = System.currentTimeMillis();
                if (cur - lastF5Down >= 500) {
                    isVoiceSend = false;
                    AudioRecordManager.getInstance().stopRecord();
                } else {
                    handler.postDelayed(taskVoiceSend, 500);
                }
            }
        }
    };

    // Holding F5 on the voice item records a voice message
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean v = true;
        if (keyCode == KeyEvent.KEYCODE_F5) {
            // F5 on phone or video is consumed here without calling super; its action runs on
            // key-up.
            if (selected == 0) {
                lastF5Down = System.currentTimeMillis();
                if (!isVoiceSend) {
                    isVoiceSend = true;
                    // Any voice message that is playing is stopped before recording starts in this
                    // conversation.
                    AudioPlayManager.getInstance().stopPlay();
                    AudioRecordManager.getInstance().startRecord(titleTv.getRootView(), conversationType, tagertId);
                    delaystopRecord();
                }
            }
        } else {
            v = super.onKeyDown(keyCode, event);
        }
        return v;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean v = true;
        // Left and right are handled on key-up and return true, so super never sees them. In group
        // chats they are consumed but change nothing.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (conversationType == Conversation.ConversationType.PRIVATE)
                change(-1);
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (conversationType == Conversation.ConversationType.PRIVATE)
                change(1);
        } else if (keyCode == KeyEvent.KEYCODE_F5) {
            if (selected == 0) {
            }
            // Releasing F5 on voice does nothing here; the recording is ended by taskVoiceSend's
            // timer.
            if (selected == 1) {
                phone.performClick();
            }
            if (selected == 2) {
                video.performClick();
            }
        } else {
            v = super.onKeyUp(keyCode, event);
        }
        return v;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Takes the shared target back when this chat returns to the front, since another
        // ConversationActivity may have set it meanwhile.
        tagertId = ownTargetId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared static target unless another chat has taken it since.
        if (ownTargetId != null && ownTargetId.equals(tagertId)) {
            tagertId = null;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

}
