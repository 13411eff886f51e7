/*
 * Preview of one album: a horizontal thumbnail strip above a large image, plus a play button that
 * starts a slideshow. onCreate reads the fid, aid and name extras, attaches a highlight border to
 * the strip and the focus area, and then loads the album's photo URLs. The reply fills
 * mPhotosList, which feeds the ImageAdapter, the first large image and the slideshow intent. Focus
 * on the play button shows a hint, and leaving it hides the hint.
 */
package com.galneren.xiaoitv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.gson.Gson;
import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.ImageAdapter;
import com.galneren.xiaoitv.bean.PhotoListBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.evilbinary.tv.widget.BorderView;

public class AlbumPreviewActivity extends XiaoiTVSwitchActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.player_notice)
    TextView player_notice;
    @BindView(R.id.imageSwitcher)
    ImageView imageSwitcher;
    /**
     * Draws the focus highlight for views inside the strip and inside rel, the two containers it
     * is attached to.
     */
    BorderView border;
    ImageAdapter imageAdapter;
    private String fid;
    private String aid;
    private String name;
    /**
     * Shared by the adapter and the slideshow intent, so both see the URLs from the latest load.
     */
    private List<String> mPhotosList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_preview_activity);
        ButterKnife.bind(this);
        // Extras missing from the intent come back null and are sent as request parameters anyway.
        fid = getIntent().getStringExtra("_fid");
        aid = getIntent().getStringExtra("_aid");
        name = getIntent().getStringExtra("name");
        setTitle(name);
        border = new BorderView(this);
        border.setBackgroundResource(R.drawable.border_highlight);
        border.attachTo(recyclerView);
        border.attachTo(rel);
        initRecyclerView();
    }

    @OnClick({R.id.play_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play_btn:
                Intent intent = new Intent(this, OldAlbumSlideshowActivity.class);
                Gson gson = new Gson();
                // The URL list is sent as JSON; with nothing loaded yet it becomes an empty array.
                String photos = gson.toJson(mPhotosList);
                intent.putExtra("photos", photos);
                startActivity(intent);
                break;
        }
    }

    @OnFocusChange({R.id.play_btn})
    public void onFocusChange(View v,boolean hasFocus) {
        switch (v.getId()) {
            case R.id.play_btn:
                // The hint is visible only while the button has focus.
                if (hasFocus) {
                    player_notice.setVisibility(View.VISIBLE);
                }else {
                    player_notice.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        // The strip itself does not take focus.
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);

        loadDatas(fid, aid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the request tagged in loadDatas, so its reply does not arrive after the screen
        // is gone.
        OkHttpUtils.getInstance().cancelTag(this);
        recyclerView = null;
        imageAdapter = null;
    }

    /**
     * 加载缩略图
     */
    public void loadDatas(String fid, String aid) {
        OkHttpUtils
                .get()
                .tag(this)
                .url(Apis.PHOTO_ITEM)
                .addParams("fid", fid)
                .addParams("aid", aid)
                .build()
                .execute(new AbstractCallBack<PhotoListBean>(GetProgress.obtain(this)) {
                    @Override
                    public void success(PhotoListBean response, int id) {
                        if (recyclerView != null) {
                            // Clearing first stops a repeat load from appending duplicates.
                            mPhotosList.clear();
                            for (int i = 0; i < response.getPhotos().size(); i++) {
                                mPhotosList.add(response.getPhotos().get(i).getUrl());
                            }
                            // The adapter gets the large image view, presumably so a selected
                            // thumbnail can change it.
                            imageAdapter = new ImageAdapter(AlbumPreviewActivity.this, imageSwitcher, mPhotosList);
                            recyclerView.setAdapter(imageAdapter);
                            // 加载第一张图片
                            if (mPhotosList.size()>0){
                                GlideLoader.displayImg(AlbumPreviewActivity.this,imageSwitcher,mPhotosList.get(0));
                            }
                            // 默认获取焦点
                            Utils.delayRequestFocus(rel);
                        }
                    }
                });
    }

}
