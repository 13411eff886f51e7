/*
 * Plays a slideshow of photo URLs passed in by the preview screen. onCreate binds the banner view,
 * parses the photos extra from a JSON string array into a list, and hands that list, with this
 * activity, to RecyclerBanner.setDatas.
 */
package com.galneren.xiaoitv.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.view.RecyclerBanner;

import java.util.ArrayList;
import java.util.List;

public class OldAlbumSlideshowActivity extends XiaoiTVSwitchActivity {


    @BindView(R.id.recyclerBanner)
    RecyclerBanner recyclerBanner;
    private List<String> photoList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_slideshow_activity);
        ButterKnife.bind(this);
        Gson gson = new Gson();
        // The TypeToken keeps the List<String> element type, which a plain List.class would lose
        // at runtime.
        photoList = gson.fromJson(getIntent().getStringExtra("photos"), new TypeToken<List<String>>() {
        }.getType());
        recyclerBanner.setDatas(photoList, this);
    }

}
