/*
 * Lists family members and one family group in a five-column grid, and opens a chat with whichever
 * item is clicked. loadData fetches the family from the server, caches each member's user info in
 * the chat library, drops the member named "家" and puts a group entry first. The base class
 * registers this fragment with EventBus, so any posted Message refreshes the grid. onDestroyView
 * cancels pending requests and clears the view references, so a late response is ignored.
 */
package com.galneren.xiaoitv.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.VideoAdapater;
import com.galneren.xiaoitv.bean.HomeFamilyBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.zhy.http.okhttp.OkHttpUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragment extends XiaoiTVBaseFragment {
    /**
     * Static, so the last successful response is shared across instances. It is set even when the
     * view is gone.
     */
    public static HomeFamilyBean homeFamilyBean = null;

    private RecyclerView mRecyclerView;

    private VideoAdapater mAdapter;

    @Override
    protected boolean eventAble() {
        return true;
    }

    @Override
    public View onCreateViewEx(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.video_content_tab1,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        mAdapter = new VideoAdapater(getActivity(),mRecyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickLitener(new VideoAdapater.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Chat ids use the prefix "g_" for groups and "u_" for users. The group entry's
                // uid is the family id set in loadData.
                HomeFamilyBean.UserSummaryEntiry entiry = mAdapter.getDatas().get(position);
                if (entiry.isGroup()) {
                    RongIM.getInstance().startGroupChat(getContext(),"g_" + entiry.getUid(),entiry.getNick());
                }else{
                    RongIM.getInstance().startPrivateChat(getContext(),"u_" + entiry.getUid(),entiry.getNick());
                }
            }
        });
        loadData();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests tagged with this fragment in loadData. Nulling mAdapter afterwards
        // makes any callback that still arrives stop at its null check.
        OkHttpUtils.getInstance().cancelTag(this);
        mRecyclerView = null;
        mAdapter = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the visible items on every resume, so the grid shows any change made while the
        // fragment was in the background.
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message event) {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }


    public void loadData() {
        OkHttpUtils.get()
                .tag(this)
                .url(Apis.HOME_FAMILY_URL)
                .build()
                .execute(new AbstractCallBack<HomeFamilyBean>(GetProgress.obtain(getActivity())) {
                    @Override
                    public void success(HomeFamilyBean response, int id) {
                        // Stored before the guard, so the shared copy is updated even when this
                        // fragment can no longer show it.
                        homeFamilyBean = response;
                        if (mAdapter == null || isRemoving() || isDetached()) return;
                        List<HomeFamilyBean.UserSummaryEntiry> list = response.getUsers();
                        HomeFamilyBean.UserSummaryEntiry home = null;
                        // The member nicknamed "家" is cached under a "d_" id with a bundled asset
                        // avatar. Every other member is cached under a "u_" id. If several members
                        // match, home ends up as the last one.
                        for (HomeFamilyBean.UserSummaryEntiry member : list) {
                            if ("家".equals(member.getNick())) {
                                home = member;
                                UserInfo userInfo = new UserInfo("d_" + member.getUid(), "家", null);
                                userInfo.setPortraitUri(Uri.parse("file:///android_asset/xy_family_avatar.png"));
                                RongIM.getInstance().refreshUserInfoCache(userInfo);
                            }else {
                                refreshUserInfo(member);
                            }
                        }
                        // Removes the matched member, so the grid leaves out the entry that was
                        // cached under the "d_" id.
                        list.remove(home);
                        // A synthetic group entry for the whole family is placed at position 0. It
                        // is flagged as a group so a click opens a group chat with "g_" plus the
                        // family id.
                        HomeFamilyBean.UserSummaryEntiry entiry = new HomeFamilyBean.UserSummaryEntiry();
                        entiry.setUid(response.getFamily().getFamily_id());
                        entiry.setFnick(response.getFamily().getF_name());
                        entiry.setGroup(true);
                        list.add(0,entiry);
                        mAdapter.setDatas(list);

                    }
                });
    }
    private void refreshUserInfo(HomeFamilyBean.UserSummaryEntiry entiry){
        // Stays null when the member has no avatar string, so the user info is cached without a
        // portrait.
        Uri avatar = null;
        if (entiry.getAvatar()!= null) {
            avatar = Uri.parse(entiry.getAvatar());
        }
        final UserInfo userInfo = new UserInfo("u_" + entiry.getUid(),entiry.getNick(),avatar);
        RongIM.getInstance().refreshUserInfoCache(userInfo);
    }
}
