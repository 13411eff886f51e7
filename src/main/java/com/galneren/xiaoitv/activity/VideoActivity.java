/*
 * Shows a horizontal, focus-highlighted list of videos fetched from the voice-combo API for the
 * current fid. onCreate binds the view and attaches the border, then sets up the list and starts
 * the request. The success callback builds the adapter and requests focus. onDestroy nulls the
 * list and adapter so that a response arriving later is dropped.
 */
package com.galneren.xiaoitv.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.VideoVoiceAdapter;
import com.galneren.xiaoitv.bean.VideoBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.LoginBiz;
import com.galneren.xiaoitv.common.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.evilbinary.tv.widget.BorderView;

public class VideoActivity extends XiaoiTVSwitchActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    VideoVoiceAdapter adapter;
    BorderView border;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_activity);
        ButterKnife.bind(this);
        setTitle("欢乐时光");
        border = new BorderView(this);
        border.setBackgroundResource(R.drawable.border_highlight);
        // The border must be attached after ButterKnife.bind, since recyclerView is null until
        // then.
        border.attachTo(recyclerView);
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recyclerView = null;
        adapter = null;
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The list itself takes no focus. Focus goes to it only after data arrives, through
        // Utils.delayRequestFocus.
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        loadData();
    }

    public void loadData() {

        // The request is tagged with this activity, and the dialog from GetProgress.obtain goes to
        // the callback base.
        OkHttpUtils.get().tag(this).url(Apis.VOICE_COMBO)
                .addParams("fid", LoginBiz.getFid())
                .build()
                .execute(new AbstractCallBack<VideoBean>(GetProgress.obtain(this)) {

                    @Override
                    public void success(VideoBean response, int id) {
                        // recyclerView is null once onDestroy has run, so a late response touches
                        // no views.
                        if (recyclerView != null) {
                            adapter = new VideoVoiceAdapter(response.getVideos(), VideoActivity.this);
                            recyclerView.setAdapter(adapter);
                            Utils.delayRequestFocus(recyclerView);
                        }
                    }
                });
    }


}
