/*
 * Screen listing child videos. It sets up a vertical RecyclerView with a BorderView highlight and
 * fetches the list from the CHILD_VIDEO endpoint. On success it shows the first record's title and
 * image, then hands all records plus those two views to a ChildVideoAdapter. An empty or missing
 * record list shows the no-video layout and hides the image instead. onDestroy nulls recyclerView,
 * and the response callback checks it before touching any view.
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
import com.galneren.xiaoitv.adapter.ChildVideoAdapter;
import com.galneren.xiaoitv.bean.ChildBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.evilbinary.tv.widget.BorderView;

public class ChildVideoListActivity extends XiaoiTVSwitchActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.advice_title)
    TextView advice_title;
    @BindView(R.id.advice_writer)
    TextView advice_writer;
    @BindView(R.id.no_video)
    LinearLayout noVideo;
    @BindView(R.id.img)
    ImageView img;
    BorderView border;
    ChildVideoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_video_list);
        ButterKnife.bind(this);
        setTitle("童话会");
        border = new BorderView(this);
        border.setBackgroundResource(R.drawable.border_highlight);
        border.attachTo(recyclerView);
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The request callback returns early when this is null, so a response that arrives after
        // destroy leaves the views alone.
        recyclerView = null;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The list itself is not focusable, and once the data arrives success calls
        // Utils.delayRequestFocus on it.
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        loadData();
    }

    private void loadData() {
        // The request is tagged with this activity, and success receives the parsed ChildBean.
        OkHttpUtils.get().tag(this).url(Apis.CHILD_VIDEO).build().execute(new AbstractCallBack<ChildBean>(GetProgress.obtain(this)) {


            @Override
            public void success(ChildBean response, int id) {
                if (recyclerView == null) return;
                if (response.getRecords() == null || response.getRecords().size() == 0) {
                    noVideo.setVisibility(View.VISIBLE);
                    img.setVisibility(View.GONE);
                    return;
                }
                // Record 0 seeds the title text and image before the adapter is built, and the
                // adapter is also given these same two views.
                Utils.injectTextDefalut(advice_title, response.getRecords().get(0).getTitle(), "");
                GlideLoader.displayTmb(ChildVideoListActivity.this, img, response.getRecords().get(0).getImg());
                adapter = new ChildVideoAdapter(ChildVideoListActivity.this, response.getRecords(), advice_title, img);
                recyclerView.setAdapter(adapter);
                Utils.delayRequestFocus(recyclerView);
            }
        });
    }
}
