/*
 * Chat home screen on the TV. It loads the family's members from the server into a horizontal
 * RecyclerView through ConversationMainAdapter, and offers a home_chat entry that opens the family
 * group chat. A BorderView draws the focus border over both the list and rel, and txtBottom shows
 * a hint for whatever is focused. The network request is tagged with the activity, so onDestroy
 * can cancel it, and the callback checks whether the list is still there before using it.
 */
package com.galneren.xiaoitv.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.ConversationMainAdapter;
import com.galneren.xiaoitv.bean.HomeFamilyBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.LoginBiz;
import com.galneren.xiaoitv.common.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import io.rong.imkit.RongIM;

import org.evilbinary.tv.widget.BorderView;

public class ConversationMainActivity extends XiaoiTVSwitchActivity {

    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_bottom)
    TextView txtBottom;
    BorderView border;
    ConversationMainAdapter conversationAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_main);
        ButterKnife.bind(this);
        this.setTitle("聊天");

        border = new BorderView<>(this);
        border.setBackgroundResource(R.drawable.border_noborder_focus);
        border.attachTo(recyclerView);
        border.attachTo(rel);

        initRecyclerView();
    }

    /**
     * The prefix is 10 characters long, so for the name "Ann" both spans cover indexes 10 to 13.
     * Only the name is set at 35 sp and in the fixed colour.
     */
    public void initTextview(String name) {
        String text = "点击 “确定” 与 " + name + " 发起聊天";
        SpannableString spanString = new SpannableString(text);
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(Utils.sp2px(this, 35));
        spanString.setSpan(span2, "点击 “确定” 与 ".length(), "点击 “确定” 与 ".length() + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span3 = new ForegroundColorSpan(Color.parseColor("#ff35b5ff"));
        spanString.setSpan(span3, "点击 “确定” 与 ".length(), "点击 “确定” 与 ".length() + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtBottom.setText(spanString);
    }

    @OnFocusChange(R.id.home_chat)
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.home_chat:
                if (hasFocus) {
                    // Only gaining focus updates the hint; losing focus leaves the text as it is.
                    Utils.injectTextDefalut(txtBottom, "点击“确定”进入“家庭群聊”", "");
                }
                break;
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The list itself is not focusable, so focus goes to its item views.
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        // Until the response arrives, the list has no adapter and shows nothing.
        loadDatas();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the request tagged with this activity. recyclerView is then nulled so that a
        // response arriving afterwards is ignored by the check in success.
        OkHttpUtils.getInstance().cancelTag(this);
        recyclerView = null;
        conversationAdapter = null;
    }

    public void loadDatas() {
        OkHttpUtils.get()
                .tag(this)
                .url(Apis.CHAT_FUS)
                .addParams("fid", LoginBiz.getFid())
                .build()
                .execute(new AbstractCallBack<HomeFamilyBean>(GetProgress.obtain(this)) {
                    @Override
                    public void success(HomeFamilyBean response, int id) {
                        if (recyclerView != null) {
                            // A null or empty user list leaves the list without an adapter.
                            if (response.getUsers() != null && response.getUsers().size() > 0) {
                                conversationAdapter = new ConversationMainAdapter(ConversationMainActivity.this, response.getUsers());
                                recyclerView.setAdapter(conversationAdapter);
                            }
                        }
                    }
                });

    }

    @OnClick(R.id.home_chat)
    public void onViewClicked() {
        // Guests get a toast and no chat. Otherwise the group id is "g_" plus the family id, for
        // example fid 42 gives "g_42".
        if (LoginBiz.isGuest()) {
            Toast.makeText(ConversationMainActivity.this, "游客用户不可发起聊天，请绑定盒子", Toast.LENGTH_SHORT).show();
        } else {
            String targetId = "g_" + LoginBiz.getFid();
            RongIM.getInstance().startGroupChat(ConversationMainActivity.this, targetId, "家庭群聊");
        }
    }

}
