/*
 * Lists friends fetched from Apis.FRIEND_LIST in a vertical RecyclerView, switching to the no_data
 * view when there are none. It also sends remove, agree and reject requests for a friend id. Each
 * of these opens FriendAddNoticeActivity with a message on success. onResume calls
 * initRecyclerView, which sets up the list, empties the held rows and calls loadDatas, so the list
 * reloads every time the screen returns to the foreground, including after the notice screen
 * closes. Each network callback checks recyclerView, which onDestroy nulls, so a response arriving
 * after destruction changes nothing.
 */
package com.galneren.xiaoitv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.FriendManageAdapter;
import com.galneren.xiaoitv.bean.FriendManageBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class FriendManageActivity extends XiaoiTVSwitchActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    LinearLayout no_data;
    /**
     * Rebuilt on each successful load; null until the first load with rows succeeds and again
     * after onDestroy.
     */
    FriendManageAdapter friendManageAdapter;
    List<String> list = new ArrayList<>();
    /**
     * Holds the same list object the adapter was given, not a copy, once a load has replaced it.
     */
    private List<FriendManageBean.FriendsBean> friendManageList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_manage);
        ButterKnife.bind(this);
        setTitle("好友管理");
    }

    private void initRecyclerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.removeAllViews();
        // Empties the held list before the reload replaces it with the response's list, and tells
        // the adapter that holds it.
        friendManageList.clear();
        // On the first resume no load has yet succeeded, so there is no adapter to notify.
        if (friendManageAdapter != null) {
            friendManageAdapter.notifyDataSetChanged();
        }
        loadDatas();
    }
    @Override
    public void onDestroy() {
        // Nulling recyclerView here is the signal every pending callback tests before touching
        // views or starting a screen.
        super.onDestroy();
        recyclerView = null;
        friendManageAdapter = null;
    }

    public void loadDatas() {

        // Rows are shown only for a non-empty friends list. A null or empty list hides the list
        // and shows the no_data view instead; a later load with rows shows the list again.
        OkHttpUtils.get().tag(this).url(Apis.FRIEND_LIST).build().execute(new AbstractCallBack<FriendManageBean>(GetProgress.obtain(this)) {

            @Override
            public void success(FriendManageBean response, int id) {
                // Null only after onDestroy, so a late response is dropped.
                if (recyclerView != null) {
                    if (response.getFriends() != null && response.getFriends().size() > 0) {

                        // Takes the response's list itself, so the clear in initRecyclerView on
                        // the next resume empties the list the current adapter shows.
                        friendManageList = response.getFriends();
                        recyclerView.setVisibility(View.VISIBLE);
                        no_data.setVisibility(View.GONE);
                        friendManageAdapter = new FriendManageAdapter(FriendManageActivity.this, friendManageList);
                        recyclerView.setAdapter(friendManageAdapter);
                        Utils.delayRequestFocus(recyclerView);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }

    /**
     * Posts the id as fuid to FRIEND_REMOVE. The response body is not read. Success only opens the
     * notice screen, and the list refreshes when this activity resumes afterward.
     */
    public void loadDeleteDatas(String fuid) {

        OkHttpUtils.post().tag(this).url(Apis.FRIEND_REMOVE).addParams("fuid", fuid).build().execute(new AbstractCallBack<FriendManageBean>(GetProgress.obtain(this)) {
            @Override
            public void success(FriendManageBean response, int id) {
                if (recyclerView != null) {
                    Intent intent = new Intent(FriendManageActivity.this, FriendAddNoticeActivity.class);
                    intent.putExtra("title", "管理好友");
                    intent.putExtra("info", "删除好友成功");
                    startActivity(intent);
                }
            }
        });

    }
    /**
     * Same flow as loadDeleteDatas, posting fuid to FRIEND_AGREE with an added-friend message.
     */
    public void loadAgreeDatas(String fuid) {

        OkHttpUtils.post().tag(this).url(Apis.FRIEND_AGREE).addParams("fuid", fuid).build().execute(new AbstractCallBack<FriendManageBean>(GetProgress.obtain(this)) {
            @Override
            public void success(FriendManageBean response, int id) {
                if (recyclerView != null) {
                    Intent intent = new Intent(FriendManageActivity.this, FriendAddNoticeActivity.class);
                    intent.putExtra("title", "管理好友");
                    intent.putExtra("info", "添加好友成功");
                    startActivity(intent);
                }
            }
        });

    }
    /**
     * Same flow as loadDeleteDatas, posting fuid to FRIEND_REJECT with a request-rejected message.
     */
    public void loadIgnoreDatas(String fuid) {

        OkHttpUtils.post().tag(this).url(Apis.FRIEND_REJECT).addParams("fuid", fuid).build().execute(new AbstractCallBack<FriendManageBean>(GetProgress.obtain(this)) {
            @Override
            public void success(FriendManageBean response, int id) {
                if (recyclerView != null) {
                    Intent intent = new Intent(FriendManageActivity.this, FriendAddNoticeActivity.class);
                    intent.putExtra("title", "管理好友");
                    intent.putExtra("info", "已拒绝好友请求");
                    startActivity(intent);
                }
            }
        });

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so each return to this screen refetches the
        // list.
        initRecyclerView();
    }
}
