/*
 * Shows the family album as a four-column grid of photos and clips fetched for the logged-in
 * user's fid. onCreate binds the views, and initRecyclerView sets up the grid and starts loadData.
 * On success the month groups are flattened by getList and handed to an AlbumAdapter. With no
 * groups, the grid is swapped for the empty panel. The span lookup asks the adapter which rows are
 * month titles, so a title fills a whole row while each item takes one cell.
 */
package com.galneren.xiaoitv.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.AlbumAdapter;
import com.galneren.xiaoitv.bean.PhotoBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.LoginBiz;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends XiaoiTVSwitchActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_album)
    LinearLayout no_album;
    AlbumAdapter adapter;
    private GridLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_activity);
        // Must follow setContentView so the ids resolve, and precede initRecyclerView, which uses
        // recyclerView.
        ButterKnife.bind(this);
        setTitle("家庭相册");
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With recyclerView null, a reply that arrives late skips its UI work in success.
        recyclerView = null;
        adapter = null;
    }

    private void initRecyclerView() {
        layoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A title takes all 4 cells, so it sits on its own line. For the rows title, a, b
                // the spans are 4, 1 and 1.
                return adapter.isHeader(position) ? layoutManager.getSpanCount() : 1;
            }
        });
        loadData();
    }

    public void loadData() {
        OkHttpUtils
                .get()
                .tag(this)
                .url(Apis.ALBUM_LIST)
                .addParams("fid", LoginBiz.getFid())
                .build()
                .execute(new AbstractCallBack<PhotoBean>(GetProgress.obtain(this)) {
                    @Override
                    public void success(PhotoBean response, int id) {
                        // Skips the reply when onDestroy has already cleared the field.
                        if (recyclerView != null) {
                            // Both a null list and an empty list lead to the empty-album panel.
                            if (response.getPhotos() != null && response.getPhotos().size() > 0) {
                                List<PhotoBean.PhotosBean.ListBean> beanList = getList(response.getPhotos());
                                adapter = new AlbumAdapter(AlbumActivity.this, beanList);
                                recyclerView.setAdapter(adapter);
                            } else {
                                // 无相册时显示提示
                                no_album.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }

                    }
                });
    }

    /**
     * 将按月分组的数据展开为列表，每组前插入一个标题项
     */
    private List<PhotoBean.PhotosBean.ListBean> getList(List<PhotoBean.PhotosBean> photos) {
        // Two months holding 2 and 1 items give 5 entries: title, item, item, title, item. Only
        // the title entries get ct set here.
        List<PhotoBean.PhotosBean.ListBean> beanList = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            PhotoBean.PhotosBean.ListBean bean = new PhotoBean.PhotosBean.ListBean();
            bean.setCt(photos.get(i).getYm());
            beanList.add(bean);
            for (int j = 0; j < photos.get(i).getList().size(); j++) {
                PhotoBean.PhotosBean.ListBean dateBean = new PhotoBean.PhotosBean.ListBean();
                // Only type, url and coverUrl are copied, so ct stays unset on item entries.
                dateBean.setType(photos.get(i).getList().get(j).getType());
                dateBean.setUrl(photos.get(i).getList().get(j).getUrl());
                dateBean.setCoverUrl(photos.get(i).getList().get(j).getCoverUrl());
                beanList.add(dateBean);
            }
        }
        return beanList;
    }
}
