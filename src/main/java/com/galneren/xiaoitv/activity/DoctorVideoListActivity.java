/*
 * Lists the videos of the doctor whose id arrives in the Intent, with a header image and title
 * above a vertical list. onCreate binds the views, reads doctor_id, attaches the BorderView
 * highlight and calls initRecyclerView, which configures the list and then calls loadData. On
 * success the first video fills the header, and the adapter receives the full list along with the
 * same header views. A missing or empty list shows the noVideo panel instead.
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
import com.galneren.xiaoitv.adapter.DoctorVideoAdapter;
import com.galneren.xiaoitv.bean.DoctorListBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.evilbinary.tv.widget.BorderView;

public class DoctorVideoListActivity extends XiaoiTVSwitchActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.video_title)
    TextView video_title;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.no_video)
    LinearLayout noVideo;
    BorderView border;
    DoctorVideoAdapter adapter;
    /**
     * Read once from the Intent extra that DoctorDetailActivity puts under the same key; null if
     * absent.
     */
    private String doctor_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_video_list);
        ButterKnife.bind(this);
        setTitle("名医视频列表");
        doctor_id = getIntent().getStringExtra("doctor_id");
        border = new BorderView(this);
        border.setBackgroundResource(R.drawable.border_highlight);
        border.attachTo(recyclerView);
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setFocusable(false);
        // Declares that the list's own size does not depend on the adapter's contents, so
        // RecyclerView need not re-measure itself when items change.
        recyclerView.setHasFixedSize(true);
        loadData();
    }

    private void loadData() {
        OkHttpUtils.get()
                .tag(this)
                .url(Apis.DOCTOR_VIDEO)
                .addParams("doctor_id", doctor_id)
                .build()
                .execute(new AbstractCallBack<DoctorListBean>(GetProgress.obtain(this)) {
                    @Override
                    public void success(DoctorListBean response, int id) {
                        // The header and list are filled only when recyclerView is bound and at
                        // least one video came back. With three videos, index 0 supplies the
                        // header and the adapter gets all three.
                        if (recyclerView != null&&response.getVideos()!=null&&response.getVideos().size()>0) {
                            Utils.injectTextDefalut(video_title, response.getVideos().get(0).getVideo_title(),"");
                            GlideLoader.displayTmb(DoctorVideoListActivity.this, img, response.getVideos().get(0).getVideo_img());
                            // video_title and img also go to the adapter, so it holds the header
                            // views alongside the video list.
                            adapter = new DoctorVideoAdapter(DoctorVideoListActivity.this, response.getVideos(), video_title, img);
                            recyclerView.setAdapter(adapter);
                            Utils.delayRequestFocus(recyclerView);
                        } else if (response.getVideos()==null||response.getVideos().size() == 0) {
                            noVideo.setVisibility(View.VISIBLE);
                            img.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
