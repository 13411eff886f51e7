/*
 * Shows the current family group's join QR code, its name and its members' avatars, plus a debug
 * line with the device id. onCreate binds the views, fills the debug text and calls loadData,
 * which fetches the family info for LoginBiz's fid. On success the callback fills the name and
 * feeds non-empty avatar URLs to the nine-grid view through an adapter that loads them with
 * GlideLoader. It then draws a QR code for the join string. onDestroy nulls qr_img, and the
 * callback checks it to skip updating a destroyed screen.
 */
package com.galneren.xiaoitv.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.NineGridImageViewAdapter;
import com.galneren.xiaoitv.bean.FamilyQrcodeBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.CompactUtils;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.LoginBiz;
import com.galneren.xiaoitv.common.Utils;
import com.galneren.xiaoitv.common.ZXingUtils;
import com.galneren.xiaoitv.view.NineGridImageView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class SettingQrCodeActivity extends XiaoiTVSwitchActivity {
    @BindView(R.id.qr_img)
    ImageView qr_img;
    @BindView(R.id.f_name)
    TextView f_name;
    @BindView(R.id.nineGrid)
    NineGridImageView mNineGrid;
    /**
     * Only the request callback adds to this list and nothing clears it; loadData runs once per
     * onCreate, so it holds one pass over the member list.
     */
    private List<String> mPostList = new ArrayList<>();
    @BindView(R.id.debug_did)
    TextView debug_did;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_qr_code);
        ButterKnife.bind(this);
        setTitle("家庭组二维码");
        String debug = "XYDID:"+CompactUtils.xyDid(this);
        debug_did.setText(debug);
        loadData();
    }
    //请求加入家庭组二维码及相关信息
    private void loadData() {
        OkHttpUtils
                .get()
                .url(Apis.FAMILY_QRINFO)
                .addParams("fid", LoginBiz.getFid())
                .build()
                .execute(new AbstractCallBack<FamilyQrcodeBean>(GetProgress.obtain(this)) {
                    @Override
                    public void success(FamilyQrcodeBean response, int id) {
                        // onDestroy nulls qr_img, so a reply that arrives after the activity is
                        // destroyed skips every view update here, not only the QR image.
                        if (qr_img != null) {
                            //设置家庭组名称显示
                            Utils.injectTextDefalut(f_name, response.getFamily().getFname(), "");
                            //设置家庭组成员头像列表ImageList显示
                            List<FamilyQrcodeBean.FamilyBean.UsersBean> beanList = response.getFamily().getUsers();
                            // Users whose avatar is null or empty are skipped, so the grid can
                            // show fewer images than the family has members.
                            for (FamilyQrcodeBean.FamilyBean.UsersBean user : beanList){
                                //显示中除去空头像
                                if (!TextUtils.isEmpty(user.getAvatar())){
                                    mPostList.add(user.getAvatar());
                                }
                            }
                            NineGridImageViewAdapter<String> mAdapter = new NineGridImageViewAdapter<String>() {
                                @Override
                                public void onDisplayImage(Context context, ImageView imageView, String s) {
                                    if (imageView != null) {
                                        GlideLoader.displayAvatar(context, imageView, s);
                                    }
                                }

                                @Override
                                public ImageView generateImageView(Context context) {
                                    return super.generateImageView(context);
                                }
                            };
                            mNineGrid.setAdapter(mAdapter);
                            mNineGrid.setImagesData(mPostList);
                            //设置加入家庭组二维码显示
                            String joinCode = "xiaoijoin:" + LoginBiz.getFid();
                            // Width and height both come from converting 300 with Utils.px2dip, so
                            // the bitmap is square.
                            Bitmap bitmapt = ZXingUtils.createQRImage(joinCode,
                                    Utils.px2dip(SettingQrCodeActivity.this, 300),
                                    Utils.px2dip(SettingQrCodeActivity.this, 300));
                            qr_img.setImageBitmap(bitmapt);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        qr_img = null;
    }
}
