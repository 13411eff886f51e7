/*
 * Loads the user's records and shows them in a horizontal list under the "头像与昵称" title. onCreate
 * binds the views, attaches a focus border to the list and calls initRecyclerView, which sets up
 * the layout and starts loadDatas. That request, keyed by LoginBiz.getFid(), either fills the list
 * through IconNameAdapter or replaces the bottom text with the no_icon panel. loadSelectDatas
 * posts a given rid and, on success, opens FriendAddNoticeActivity with "修改成功" and closes this
 * screen. Every request is tagged with the activity so that onDestroy can cancel it.
 */
package com.galneren.xiaoitv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.IconNameAdapter;
import com.galneren.xiaoitv.bean.BaseBean;
import com.galneren.xiaoitv.bean.HealthFileBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.LoginBiz;
import com.galneren.xiaoitv.common.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.evilbinary.tv.widget.BorderView;

public class FriendIconNameActivity extends XiaoiTVSwitchActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.text_bottom)
    TextView textBottom;
    @BindView(R.id.no_icon)
    LinearLayout noIcon;
    /**
     * Created in onCreate after binding, so recyclerView already exists when the border is
     * attached to it.
     */
    BorderView border;
    IconNameAdapter iconNameAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_icon_name);
        ButterKnife.bind(this);
        setTitle("头像与昵称");

        border = new BorderView<>(this);
        border.setBackgroundResource(R.drawable.border_noborder_focus);
        border.attachTo(recyclerView);

        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // The container itself is not focusable. Utils.delayRequestFocus is called on it only once
        // records have been set.
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        loadDatas();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every OkHttp request tagged with this activity. Nulling recyclerView afterwards
        // is what lets a callback that still runs see that the screen is gone and return early.
        OkHttpUtils.getInstance().cancelTag(this);
        recyclerView = null;
        iconNameAdapter = null;
    }

    public void loadDatas() {

        OkHttpUtils.get().tag(this).url(Apis.RSSELECT).addParams("fid", LoginBiz.getFid()).build()
                .execute(new AbstractCallBack<HealthFileBean>(GetProgress.obtain(this)) {
                    @Override
                    public void success(HealthFileBean response, int id) {
                        // the activity was destroyed while the request was running
                        if (null == recyclerView) return;
                        // A null record list and an empty one are handled the same way: the bottom
                        // text is hidden, no_icon is shown and no adapter is set.
                        if (response.getRecords() == null || response.getRecords().size() <= 0) {
                            textBottom.setVisibility(View.GONE);
                            noIcon.setVisibility(View.VISIBLE);
                        } else {
                            iconNameAdapter = new IconNameAdapter(FriendIconNameActivity.this, response.getRecords());
                            recyclerView.setAdapter(iconNameAdapter);
                            // Focus moves to the list only when it has records to focus.
                            Utils.delayRequestFocus(recyclerView);
                        }
                    }

                });

    }

    public void loadSelectDatas(String rid) {

        OkHttpUtils.post().tag(this).url(Apis.PROFILE_CPIFRCD).addParams("rid", rid).build()
                .execute(new AbstractCallBack<BaseBean>(GetProgress.obtain(this)) {
                    @Override
                    public void success(BaseBean response, int id) {
                        // This is the same destroyed-activity guard as in loadDatas.
                        if (null == recyclerView) return;
                        // The notice screen's finish() sends the user on to FriendMineActivity for
                        // the "修改成功" message. This screen finishes right away, so the flow does
                        // not come back here.
                        Intent iconNameActivity = new Intent(FriendIconNameActivity.this, FriendAddNoticeActivity.class);
                        iconNameActivity.putExtra("title", "头像与昵称");
                        iconNameActivity.putExtra("info", "修改成功");
                        startActivity(iconNameActivity);
                        finish();
                    }

                });

    }

}
