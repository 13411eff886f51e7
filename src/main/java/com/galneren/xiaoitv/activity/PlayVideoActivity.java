/*
 * Shows a vertical list of items loaded from XIAOYI_PLAY, next to a title and image panel that
 * starts on the first record. onCreate binds the views, attaches a highlight BorderView to the
 * list, and then initRecyclerView sets the layout and triggers loadData. A response that arrives
 * after onDestroy is ignored, because onDestroy nulls recyclerView and the callback checks it.
 */
package com.galneren.xiaoitv.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.PlayVideoAdapter;
import com.galneren.xiaoitv.bean.HealthAdviceRecipeBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.evilbinary.tv.widget.BorderView;

public class PlayVideoActivity extends XiaoiTVSwitchActivity  {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.advice_title)
    TextView advice_title;
    @BindView(R.id.advice_writer)
    TextView advice_writer;
    @BindView(R.id.img)
    ImageView img;
    BorderView border;
    PlayVideoAdapter adapter;
    @BindView(R.id.no_data)
    LinearLayout noData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video_list);
        ButterKnife.bind(this);
        setTitle("所依娱乐");
        border = new BorderView<>(this);
        border.setBackgroundResource(R.drawable.border_highlight);
        // The border must be attached after ButterKnife.bind, because recyclerView is null before
        // binding.
        border.attachTo(recyclerView);

        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling recyclerView is the signal that the request callback uses to skip updating a
        // destroyed screen.
        recyclerView = null;
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The list itself does not take focus. Focus is requested once data has arrived.
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        loadData();
    }

    private void loadData() {
        OkHttpUtils
                .get()
                .tag(this)
                .url(Apis.XIAOYI_PLAY)
                .build()
                .execute(new AbstractCallBack<HealthAdviceRecipeBean>(GetProgress.obtain(PlayVideoActivity.this)) {
                    @Override
                    public void success(final HealthAdviceRecipeBean response, int id) {
                        if (recyclerView != null) {
                            // The empty check guards get(0). A null list and a zero-size list both
                            // take the no-data branch.
                            if (response.getRecords() != null && response.getRecords().size() != 0) {
                                Utils.injectTextDefalut(advice_title, response.getRecords().get(0).getTitle(), "");
                                GlideLoader.displayTmb(PlayVideoActivity.this, img, response.getRecords().get(0).getImg());
                                // The adapter also receives the title and image views, so the
                                // panel is not tied only to record 0.
                                adapter = new PlayVideoAdapter(PlayVideoActivity.this, response.getRecords(), advice_title, img);
                                recyclerView.setAdapter(adapter);
                                Utils.delayRequestFocus(recyclerView);
                            } else {
                                // With no records, the image is hidden and the no-data layout is
                                // shown, and no adapter is set.
                                img.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }
}
