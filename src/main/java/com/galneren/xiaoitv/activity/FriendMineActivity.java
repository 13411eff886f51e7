/*
 * onCreate binds the views, attaches a BorderView to the rel container and writes the number from
 * LoginBiz.getUid. onResume fetches the profile for that uid and fills nick and avatar. Focus on
 * an entry sets the bottom hint, and a click starts that entry's screen. The profile request is
 * tagged with the activity. onDestroy cancels it and nulls mineNick, which the reply checks.
 */
package com.galneren.xiaoitv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.bean.UserProfileBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.LoginBiz;
import com.galneren.xiaoitv.common.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.evilbinary.tv.widget.BorderView;

/**
 * "我的老友圈": the user's own card (avatar, nick and the number friends type to add them) and the
 * three friend entries: add a friend, manage friends, and avatar and nick.
 */
public class FriendMineActivity extends XiaoiTVSwitchActivity {

    @BindView(R.id.mine_avatar)
    ImageView mineAvatar;
    @BindView(R.id.mine_nick)
    TextView mineNick;
    @BindView(R.id.mine_num)
    TextView mineNum;
    @BindView(R.id.txt_bottom)
    TextView txtBottom;
    @BindView(R.id.rel)
    RelativeLayout rel;
    /**
     * Not bound by ButterKnife; it is created in onCreate.
     */
    BorderView border;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_mine);
        ButterKnife.bind(this);
        setTitle("我的老友圈");

        // This runs after ButterKnife.bind because attachTo needs rel, which is null before
        // binding.
        border = new BorderView<>(this);
        border.setBackgroundResource(R.drawable.border_noborder_focus);
        border.attachTo(rel);

        // The number is the login uid; FriendAddActivity looks a user up by exactly this value.
        Utils.injectTextDefalut(mineNum, "号码：" + LoginBiz.getUid(), "");
    }

    /**
     * Loaded on every return to the front, so a nick or avatar changed under "头像与昵称" shows at
     * once when the "修改成功" notice brings this screen back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadDatas();
    }

    public void loadDatas() {
        // Each resume sends a new request under the same tag, so one cancelTag in onDestroy covers
        // all of them.
        OkHttpUtils.get()
                .tag(this)
                .url(Apis.API_USER_PROFILE)
                .addParams("uid", LoginBiz.getUid())
                .build()
                .execute(new AbstractCallBack<UserProfileBean>(GetProgress.obtain(this)) {
                    @Override
                    public void success(UserProfileBean response, int id) {
                        // A late answer after destroy changes nothing.
                        if (null == mineNick) return;
                        // When the profile is absent, nick and avatar keep what was shown before;
                        // on first load that is the layout's own content.
                        if (response.getProfile() != null) {
                            Utils.injectTextDefalut(mineNick, response.getProfile().getNick(), "");
                            GlideLoader.displayCirclePhoto(FriendMineActivity.this, mineAvatar,
                                    response.getProfile().getAvatar(), R.drawable.avatar_default_circle);
                        }
                    }
                });
    }

    @OnFocusChange({R.id.add_friend, R.id.manage_friend, R.id.icon_name})
    public void onFocusChange(View view, boolean isFocus) {
        // Losing focus leaves the hint as it is; the next entry that gains focus overwrites it.
        if (!isFocus) return;
        switch (view.getId()) {
            case R.id.add_friend:
                Utils.injectTextDefalut(txtBottom, "点击“确定”进入“添加好友”", "");
                break;
            case R.id.manage_friend:
                Utils.injectTextDefalut(txtBottom, "点击“确定”进入“好友管理”", "");
                break;
            case R.id.icon_name:
                Utils.injectTextDefalut(txtBottom, "点击“确定”进入“头像与昵称”", "");
                break;
        }
    }

    @OnClick({R.id.add_friend, R.id.manage_friend, R.id.icon_name})
    public void onViewClicked(View view) {
        // The next screen starts on top without this one finishing, so back returns here and
        // onResume loads the profile again.
        switch (view.getId()) {
            case R.id.add_friend:
                startActivity(new Intent(FriendMineActivity.this, FriendAddActivity.class));
                break;
            case R.id.manage_friend:
                startActivity(new Intent(FriendMineActivity.this, FriendManageActivity.class));
                break;
            case R.id.icon_name:
                startActivity(new Intent(FriendMineActivity.this, FriendIconNameActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any profile request still running before mineNick is cleared.
        OkHttpUtils.getInstance().cancelTag(this);
        mineNick = null;
    }
}
