/*
 * Fills the card from the intent extras, and focus starts on the confirm button. Confirm posts
 * fuid to FRIEND_APPLY. The request is tagged with this activity, so onDestroy can cancel it.
 * onDestroy also nulls confirmBtn, which the reply checks before it opens the notice screen.
 */
package com.galneren.xiaoitv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.bean.BaseBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * Shows the user found by FriendAddActivity (extras nick, avatar, fuid). Confirm sends the friend
 * request and opens the "申请成功" notice, whose close leads back to FriendMineActivity.
 */
public class FriendAddConfirmActivity extends XiaoiTVSwitchActivity {

    @BindView(R.id.confirm_avatar)
    ImageView confirmAvatar;
    @BindView(R.id.confirm_nick)
    TextView confirmNick;
    @BindView(R.id.confirm_num)
    TextView confirmNum;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;

    private String nick, avatar, fuid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_add_confirm);
        ButterKnife.bind(this);
        setTitle("添加好友");
        nick = getIntent().getStringExtra("nick");
        avatar = getIntent().getStringExtra("avatar");
        fuid = getIntent().getStringExtra("fuid");

        Utils.injectTextDefalut(confirmNick, nick, "");
        Utils.injectTextDefalut(confirmNum, "号码：" + fuid, "");
        GlideLoader.displayCirclePhoto(this, confirmAvatar, avatar, R.drawable.avatar_default_circle);
        // The remote's OK key can send the request at once, because the button starts focused.
        Utils.delayRequestFocus(confirmBtn);
    }

    @OnClick(R.id.confirm_btn)
    public void onViewClicked() {
        loadDatas();
    }

    public void loadDatas() {
        // The request is tagged with this activity, and onDestroy cancels by the same tag.
        OkHttpUtils.post()
                .tag(this)
                .url(Apis.FRIEND_APPLY)
                .addParams("fuid", fuid)
                .build()
                .execute(new AbstractCallBack<BaseBean>(GetProgress.obtain(this)) {
                    @Override
                    public void success(BaseBean response, int id) {
                        // confirmBtn is null only after onDestroy, so a reply that comes after the
                        // screen is gone starts nothing.
                        if (null == confirmBtn) return;
                        Intent intent = new Intent(FriendAddConfirmActivity.this, FriendAddNoticeActivity.class);
                        intent.putExtra("title", "添加好友");
                        intent.putExtra("info", "申请成功");
                        startActivity(intent);
                        // finish takes this screen off the stack, so leaving the notice does not
                        // land back on the confirm screen.
                        finish();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(this);
        // This is set after cancelTag, as the marker that success checks.
        confirmBtn = null;
    }
}
