/*
 * One-key emergency call. It takes the family member list from HomeActivity.homeFamilyBean, or
 * fetches it when that is null. A background thread then rings each member in turn with an audio
 * call until someone answers. The static isSosing flag stops a second round from starting while
 * one runs. tagertId and callId hold the member and call currently being tried.
 */
package com.galneren.xiaoitv.common;

import android.content.Context;
import android.util.Log;

import com.galneren.xiaoitv.bean.HomeFamilyBean;
import com.galneren.xiaoitv.activity.HomeActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import io.rong.callkit.RongCallKit;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallSession;

import java.util.List;

public class Sos {

    public static boolean isSosing = false;
    public static String tagertId = null;
    public static String callId = null;

    /***
     * 发送一键通话
     */
    public static void sos(final Context context) {

        // The fetched bean is passed straight to doCall and is not stored in HomeActivity here.
        if (HomeActivity.homeFamilyBean == null) {

            OkHttpUtils.get().url(Apis.HOME_FAMILY_URL).build().execute(new AbstractCallBack<HomeFamilyBean>(null) {

                @Override
                public void success(HomeFamilyBean homeFamilyBean, int id) {

                    doCall(context, homeFamilyBean);
                }
            });
        } else {
            doCall(context, HomeActivity.homeFamilyBean);
        }
    }

    public static void doCall(final Context context, HomeFamilyBean homeFamilyBean) {
        Log.i("SOS", "SOS!!!!!!!!!!");

        // A null argument falls back to the cached bean; if that is null too, nothing is called.
        if (homeFamilyBean == null) {
            homeFamilyBean = HomeActivity.homeFamilyBean;
        }
        if (homeFamilyBean == null) {
            Log.i("SOS", "SOS!!!!!!!!!!FAIL !!!!!!!!!!");

            return;
        }

        final List<HomeFamilyBean.UserSummaryEntiry> users = homeFamilyBean.getUsers();

        if (users == null || users.size() == 0) {
            Log.i("SOS", "SOS!!!!!!!!!!FAIL NO MEMEBER !!!!!!!!!!");
            return;
        }

        // Checked only after the member list is validated, so an early return never sets the flag.
        if (isSosing) {
            return;
        }
        isSosing = true;

        new Thread(new Runnable() {
            @Override
            public void run() {
                for (HomeFamilyBean.UserSummaryEntiry userSummaryEntiry : users) {
                    // Skips the entry nicknamed "家" and all group entries, so only individual
                    // members are rung.
                    if ("家".equals(userSummaryEntiry.getNick())) {
                        continue;
                    }
                    if (userSummaryEntiry.isGroup()) {
                        continue;
                    }

                    // Builds the "u_"-prefixed id, the form that ruid2ouid strips back to a uid.
                    tagertId = "u_" + userSummaryEntiry.getUid();

                    Log.i("SOS", "SOS CALLING" + userSummaryEntiry.getNick());

                    RongCallKit.startSingleCall(context, tagertId, RongCallKit.CallMediaType
                            .CALL_MEDIA_TYPE_AUDIO);

                    try {
                        // Gives the SDK 3 s to create a call session; if none exists by then, this
                        // member is skipped.
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (RongCallClient.getInstance().getCallSession() != null) {
                        Log.i("SOS", "SOSOK CALLING" + userSummaryEntiry.getNick());

                        callId = RongCallClient.getInstance().getCallSession().getCallId();

                        // Checks up to 10 times, 1 s apart. A null session means the call ended,
                        // so the loop moves on to the next member. A positive active time means it
                        // was answered, which clears the flag and ends the whole round.
                        for (int i = 0; i < 10; i++) {

                            RongCallSession rongCallSession = RongCallClient.getInstance().getCallSession();

                            if (rongCallSession == null) break;
                            if (rongCallSession.getActiveTime() > 0) {
                                isSosing = false;
                                return;
                            }

                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                        }

                        // A session still open after about 10 s of polling is hung up by callId.
                        RongCallSession rongCallSession = RongCallClient.getInstance().getCallSession();
                        if (rongCallSession != null) {

                            RongCallClient.getInstance().hangUpCall(callId);
                        }
                    }

                    try {
                        // Pauses before the next member, so an unanswered member takes about 3 +
                        // 10 + 3 = 16 s.
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Reached only when no member answered; the flag is cleared so a new round can
                // start.
                isSosing = false;
                Log.i("SOS", "SOS!!!!!!!!!!END !!!!!!!!!!");
            }
        }).start();

    }
}
