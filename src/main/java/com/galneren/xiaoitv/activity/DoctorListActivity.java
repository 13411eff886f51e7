/*
 * Shows the list of doctors as a three-column grid for remote navigation, or an empty-state panel
 * when none come back. onCreate binds the views, attaches a BorderView highlight to the grid and
 * calls initRecyclerView, which sets the layout manager and then starts loadDatas. The success
 * callback builds a DoctorListAdapter from response.getRecords(). onDestroy cancels the tagged
 * request and nulls recyclerView, which the callback checks before touching any view.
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
import com.galneren.xiaoitv.adapter.DoctorListAdapter;
import com.galneren.xiaoitv.bean.DoctorListBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.evilbinary.tv.widget.BorderView;
import org.evilbinary.tv.widget.TvGridLayoutManagerScrolling;

public class DoctorListActivity extends XiaoiTVSwitchActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    LinearLayout no_data;
    BorderView border;
    DoctorListAdapter doctorAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_list);
        ButterKnife.bind(this);
        setTitle("名医堂");
        border = new BorderView(this);
        border.setBackgroundResource(R.drawable.border_highlight);
        border.attachTo(recyclerView);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Three columns: for example, seven records fill rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new TvGridLayoutManagerScrolling(this, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The list container itself is not focusable, so remote focus lands on its item views
        // rather than on the container.
        recyclerView.setFocusable(false);
        loadDatas();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request tagged with this activity. A callback that still arrives sees
        // recyclerView as null below and leaves the views alone.
        OkHttpUtils.getInstance().cancelTag(this);
        recyclerView = null;
        doctorAdapter = null;
    }

    public void loadDatas() {
        OkHttpUtils.get()
                .tag(this)
                .url(Apis.DOCTOR_LIST)
                .addParams("source", "app_tv")
                .build()
                .execute(new AbstractCallBack<DoctorListBean>(GetProgress.obtain(this)) {
                    @Override
                    public void success(final DoctorListBean response, int id) {
                        if (recyclerView != null) {
                            // A null or empty record list takes the else branch, which hides the
                            // grid with GONE and shows the no_data panel.
                            if(response.getRecords()!=null&&response.getRecords().size() > 0){
                                doctorAdapter = new DoctorListAdapter(DoctorListActivity.this, response.getRecords());
                                recyclerView.setAdapter(doctorAdapter);
                                Utils.delayRequestFocus(recyclerView);
                            }else{
                                recyclerView.setVisibility(View.GONE);
                                no_data.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }
}
