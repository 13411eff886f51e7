/*
 * Shows friends of type "0" in a horizontal list, next to a friend_mine entry that opens
 * FriendMineActivity. onCreate binds the views and attaches one focus border to both the list and
 * rel. initRecyclerView then starts loadDatas, whose filtered result feeds FriendMainAdapter.
 * initTextview sets the bottom text to a message naming a given friend, and onFocusChange sets it
 * to the entry's own message when friend_mine gains focus. The request is tagged with the activity
 * and cancelled in onDestroy, and a null recyclerView tells a late callback to stop.
 */
package com.galneren.xiaoitv.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.FriendMainAdapter;
import com.galneren.xiaoitv.bean.FriendManageBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.evilbinary.tv.widget.BorderView;

public class FriendMainActivity extends XiaoiTVSwitchActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_bottom)
    TextView txtBottom;
    @BindView(R.id.rel)
    RelativeLayout rel;
    /**
     * A single border is shared by the list and the rel layout. It is created after binding so
     * that both views exist.
     */
    BorderView border;
    FriendMainAdapter friendAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_main);
        ButterKnife.bind(this);
        setTitle("老友圈");

        border = new BorderView<>(this);
        border.setBackgroundResource(R.drawable.border_noborder_focus);
        border.attachTo(recyclerView);
        border.attachTo(rel);

        initRecyclerView();
    }

    public void initTextview(String item) {
        // For item "Ann", the text is the 10-character prefix, then Ann at indices 10 to 13 (end
        // exclusive), then the suffix. Both spans below cover exactly that range.
        SpannableString str = new SpannableString("点击 “确定” 与 " + item + " 发起聊天");
        // the name starts after the 10-character prefix and is enlarged and highlighted
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(Utils.sp2px(this, 35));
        str.setSpan(sizeSpan, 10, 10 + item.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // "#ff35b5ff" is read as ARGB, so the highlight colour is fully opaque.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff35b5ff"));
        str.setSpan(colorSpan, 10, 10 + item.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtBottom.setText(str);
    }

    @OnFocusChange(R.id.friend_mine)
    public void onFocusChange(View view, boolean isFocus) {
        switch (view.getId()) {
            case R.id.friend_mine:
                // Only gaining focus writes the message. Losing focus leaves the current text
                // until something else replaces it.
                if (isFocus) {
                    Utils.injectTextDefalut(txtBottom, "点击“确定”进入“我的老友圈”", "");
                }
                break;
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // The container itself is not focusable. Focus goes to the items the adapter supplies.
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        loadDatas();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the tagged list request. If its callback still runs, the null recyclerView set
        // below is what it checks.
        OkHttpUtils.getInstance().cancelTag(this);
        recyclerView = null;
        friendAdapter = null;
    }

    public void loadDatas() {
        OkHttpUtils.get().tag(this).url(Apis.FRIEND_LIST).build()
                .execute(new AbstractCallBack<FriendManageBean>(GetProgress.obtain(this)) {
                    @Override
                    public void success(FriendManageBean response, int id) {
                        if (null == recyclerView) return;
                        // When the server returns no friends, no adapter is set and the list stays
                        // empty.
                        if (response.getFriends() != null && response.getFriends().size() > 0) {
                            List<FriendManageBean.FriendsBean> listfriend = new ArrayList<>();
                            // Keeps only entries whose type is exactly "0", in server order. For
                            // example, types ["0","1","0"] give a two-item list. If none match,
                            // the adapter still receives an empty list.
                            for (int i = 0; i < response.getFriends().size(); i++) {
                                if ("0".equals(response.getFriends().get(i).getType())) {
                                    listfriend.add(response.getFriends().get(i));
                                }
                            }
                            friendAdapter = new FriendMainAdapter(FriendMainActivity.this, listfriend);
                            recyclerView.setAdapter(friendAdapter);
                        }
                    }

                });

    }

    @OnClick(R.id.friend_mine)
    public void onViewClicked() {
        // Opens FriendMineActivity without finishing this screen, so pressing back returns here.
        Intent startFriendMain = new Intent(FriendMainActivity.this, FriendMineActivity.class);
        startActivity(startFriendMain);
    }

}
