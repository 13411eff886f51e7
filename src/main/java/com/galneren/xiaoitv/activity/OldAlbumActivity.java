/*
 * Shows the family album as a horizontal list of the current family's photos. onCreate binds the
 * views, attaches a BorderView with the border_highlight background to the list, and configures
 * the list, which sends a single GET for the photo list. The success callback merges each month's
 * photos into one list for an AlbumAdapter. If there are no months, it replaces the list with the
 * no_album layout. recyclerView also serves as a liveness flag: onDestroy nulls it, so a late
 * response is ignored.
 */
package com.galneren.xiaoitv.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.galneren.xiaoitv.common.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.evilbinary.tv.widget.BorderView;

import java.util.ArrayList;
import java.util.List;

public class OldAlbumActivity extends XiaoiTVSwitchActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_album)
    LinearLayout no_album;
    AlbumAdapter adapter;
    BorderView border;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_activity);
        // Binding has to come before the BorderView setup and initRecyclerView, because both
        // dereference recyclerView.
        ButterKnife.bind(this);
        setTitle("家庭相册");
        border = new BorderView(this);
        border.setBackgroundResource(R.drawable.border_highlight);
        border.attachTo(recyclerView);
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recyclerView=null;
        adapter=null;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        loadData();
    }

    public void loadData() {
        // The request is tagged with this activity and sends the family id from LoginBiz as fid.
        OkHttpUtils
                .get()
                .tag(this)
                .url(Apis.PHOTO_LIST)
                .addParams("fid",LoginBiz.getFid())
                .build()
                .execute(new AbstractCallBack<PhotoBean>(GetProgress.obtain(this)) {
                    @Override
                    public void success(PhotoBean response, int id) {
                        // A response that arrives after onDestroy finds recyclerView null and is
                        // dropped.
                        if (recyclerView==null)return;
                        // Only a null or empty month list reaches the else branch. Months that
                        // exist but hold no photos still take this branch and produce an adapter
                        // with zero items.
                        if (response.getPhotos()!=null&&response.getPhotos().size()>0){
                            List<PhotoBean.PhotosBean.ListBean> photos = new ArrayList<>();
                            // Months are joined in response order; for example, months of 3 and 2
                            // photos give one list of 5.
                            for (PhotoBean.PhotosBean month : response.getPhotos()) {
                                photos.addAll(month.getList());
                            }
                            adapter = new AlbumAdapter(OldAlbumActivity.this, photos);
                            recyclerView.setAdapter(adapter);
                            Utils.delayRequestFocus(recyclerView);
                        }else {
                            no_album.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
