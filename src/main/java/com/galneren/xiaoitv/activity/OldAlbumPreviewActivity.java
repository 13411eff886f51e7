/*
 * Previews one album. onCreate reads the family id, album id and title from the launching intent,
 * attaches a highlight border to the thumbnail list and the rel layout, and requests that album's
 * photos. The success callback refills mPhotosList with each photo URL and passes it, with
 * imageSwitcher, to an ImageAdapter. It then shows the first photo in imageSwitcher and moves
 * focus to rel. The play button sends the same URL list as JSON to OldAlbumSlideshowActivity, and
 * its focus state toggles a notice text.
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

public class OldAlbumPreviewActivity extends XiaoiTVSwitchActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.player_notice)
    TextView player_notice;
    @BindView(R.id.imageSwitcher)
    ImageView imageSwitcher;
    ImageAdapter imageAdapter;
    /**
     * Filled only by the photo callback; until it runs, a play click sends an empty JSON array.
     */
    private List<String> mPhotosList = new ArrayList<>();
    BorderView border;
    private String fid;
    private String aid;
    private String name;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_preview_activity);
        ButterKnife.bind(this);

        // fid and aid must be read before initRecyclerView, which passes them to loadDatas.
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play_btn:
                Intent data = new Intent(this, OldAlbumSlideshowActivity.class);
                Gson gson = new Gson();
                // The whole URL list is serialized; for example, two photos become a two-element
                // JSON string array, which OldAlbumSlideshowActivity parses back into a
                // List<String>.
                String photos = gson.toJson(mPhotosList);
                data.putExtra("photos", photos);
                startActivity(data);
                break;
        }
    }

    @OnFocusChange({R.id.play_btn})
    public void onFocusChange(View view, boolean hasfocus) {
        switch (view.getId()) {
            case R.id.play_btn:
                // The notice is visible exactly while the play button holds focus.
                if (hasfocus) {
                    player_notice.setVisibility(View.VISIBLE);
                } else {
                    player_notice.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        loadDatas(fid, aid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending request tagged with this activity. Nulling recyclerView makes any
        // callback that still runs return early.
        OkHttpUtils.getInstance()
                .cancelTag(this);
        recyclerView = null;
        imageAdapter = null;
    }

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
                        if (recyclerView == null) return;
                        // Clearing first keeps the list from doubling if loadDatas is called
                        // again.
                        mPhotosList.clear();
                        for (int i = 0; i < response.getPhotos().size(); i++) {
                            String url = response.getPhotos().get(i).getUrl();
                            mPhotosList.add(url);
                        }

                        imageAdapter = new ImageAdapter(OldAlbumPreviewActivity.this, imageSwitcher, mPhotosList);
                        recyclerView.setAdapter(imageAdapter);

                        // With no photos, imageSwitcher is left unchanged; otherwise it shows the
                        // first URL.
                        if (mPhotosList.size() > 0) {
                            GlideLoader.displayImg(OldAlbumPreviewActivity.this, imageSwitcher, mPhotosList.get(0));
                        }
                        // Focus goes to rel rather than the list, which initRecyclerView made
                        // non-focusable.
                        Utils.delayRequestFocus(rel);
                    }
                });
    }


}
