/*
 * Shows a one-line result message that the launching intent passes under the extras "title" and
 * "info", with an icon chosen from that message. initPicShow maps five messages to the
 * pay_success_green drawable and two to no_smile. Any other text leaves the icon set by the
 * layout. Leaving through the back button goes through finish(), which also opens
 * FriendMineActivity for the "修改成功" and "申请成功" messages.
 */
package com.galneren.xiaoitv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.common.Utils;

import org.evilbinary.tv.widget.BorderView;

public class FriendAddNoticeActivity extends XiaoiTVSwitchActivity {

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.info)
    TextView info;
    BorderView border;

    private String title, infos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_add_notice);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        infos = getIntent().getStringExtra("info");
        setTitle(title);
        Utils.injectTextDefalut(info, infos, "");
        initPicShow();
    }

    private void initPicShow() {
        // The match is on the exact message text, so these strings must stay in step with what
        // callers send. For example, FriendIconNameActivity sends "修改成功", which selects
        // pay_success_green.
        switch (infos) {
            case "添加好友成功":
                icon.setImageResource(R.drawable.pay_success_green);
                break;
            case "已拒绝好友请求":
                icon.setImageResource(R.drawable.pay_success_green);
                break;
            case "删除好友成功":
                icon.setImageResource(R.drawable.pay_success_green);
                break;
            case "修改成功":
                icon.setImageResource(R.drawable.pay_success_green);
                break;
            case "申请成功":
                icon.setImageResource(R.drawable.pay_success_green);
                break;
            case "网络错误":
                icon.setImageResource(R.drawable.no_smile);
                break;
            case "请检查号码":
                icon.setImageResource(R.drawable.no_smile);
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked(View view) {
        // back_btn is the only view wired to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        // The screen closes first. For the two messages below, FriendMineActivity is then started,
        // so the user moves on to it instead of going back.
        super.finish();
        if ("修改成功".equals(infos)) {
            Intent startFriendMain = new Intent(FriendAddNoticeActivity.this, FriendMineActivity.class);
            startActivity(startFriendMain);
        }
        if ("申请成功".equals(infos)) {
            Intent startFriendMain = new Intent(FriendAddNoticeActivity.this, FriendMineActivity.class);
            startActivity(startFriendMain);
        }

    }

}
