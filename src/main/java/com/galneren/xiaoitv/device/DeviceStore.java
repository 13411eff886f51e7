/*
 * Persists bound DeviceInfos in one SharedPreferences file, one entry per device type under the
 * key "_bind_" plus the type, so storing a second device of the same type replaces the first.
 * deviceInfos parses every entry back into objects. primose2Binded runs synch, which fetches the
 * server's device list only when nothing is stored locally, saves each device and attaches it to
 * its expert, and then shows the bind dialog if the store is still empty.
 */
package com.galneren.xiaoitv.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;

import com.galneren.xiaoitv.bean.DevicesBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.LoginBiz;
import com.galneren.xiaoitv.view.DialogEquBind;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class DeviceStore {
    private Context context;
    private String fileName = "xy_deivce_infos";
    /**
     * Singleton; the first context passed to the() is used for every later call.
     */
    private static DeviceStore deviceStore;

    public static DeviceStore the(Context context) {
        if (deviceStore == null) {
            deviceStore = new DeviceStore(context);
        }
        return deviceStore;
    }

    private DeviceStore(Context context) {
        this.context = context;
    }

    /**
     * Entries that do not parse into three fields are skipped, so an empty file gives an empty
     * list. The order follows the preferences map and is not fixed.
     */
    public List<DeviceInfo> deviceInfos() {
        List<DeviceInfo> deviceInfos = null;
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        Map<String, ?> datas = sharedPreferences.getAll();
        if (datas != null) {
            deviceInfos = new ArrayList<>();
            for (Object info : datas.values()) {
                DeviceInfo deviceInfo = DeviceInfo.from(String.valueOf(info));
                if (deviceInfo != null) {
                    deviceInfos.add(deviceInfo);
                }
            }
        }
        return deviceInfos;
    }

    public void primose2Binded() {
        synch();
    }

    public void store(DeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            String is = deviceInfo.toString();
            // A DeviceInfo with type "T" is stored under "_bind_T".
            String key = "_bind_" + deviceInfo.getDeviceType();
            SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            sharedPreferences.edit().putString(key, is).commit();
        }
    }

    /**
     * Checks only that the key exists, not that its value parses.
     */
    public boolean hasInfo(String deviceType) {
        String key = "_bind_" + deviceType;
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sharedPreferences.contains(key);
    }

    public void remove(DeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            remove(deviceInfo.getDeviceType());
        }
    }

    public void remove(String deviceType) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        String key = "_bind_" + deviceType;
        sharedPreferences.edit().remove(key).commit();
    }

    /**
     * Any locally stored device skips the network call entirely.
     */
    protected void synch() {
        List<DeviceInfo> deviceList = deviceInfos();
        if (deviceList == null || deviceList.size() <= 0) {
            // Errors and failed responses are ignored, so nothing is stored and no dialog appears.
            OkHttpUtils.get().url(Apis.DEVICE_LIST).addParams("fid", LoginBiz.getFid()).build().execute(new AbstractCallBack<DevicesBean>(null) {
                @Override
                public void success(DevicesBean response, int id) {
                    List<DevicesBean.DeviceBean> devices = response.devices;
                    // Saving first lets the dialog check see the devices just stored. The dialog
                    // therefore opens only when the server returned no devices other than the box.
                    _saveRemote(devices);
                    _checkorOpenGdDlg();
                }

                @Override
                public void fail(DevicesBean bean, int id) {

                }

                @Override
                public void onError(Call call, Exception e, int id) {
                }
            });
        }
    }

    public void _saveRemote(List<DevicesBean.DeviceBean> devices) {
        if (devices != null && devices.size() != 0) {
            for (DevicesBean.DeviceBean bean : devices) {
                // the box itself is not a measuring device
                if ("盒子".equals(bean.d_type)) continue;
                DeviceInfo dInfo = new DeviceInfo();
                dInfo.setDeviceMac(bean.device_id);
                dInfo.setDeviceType(bean.d_type);
                dInfo.setDeviceName(bean.d_name);
                store(dInfo);
                // This may create the DeviceManager with this store's context. attach succeeds
                // only when the name matches the expert's target and the expert is not already
                // bound, so a device can be stored without being attached.
                DeviceExpert expert = DeviceManager.the(context).expert(bean.d_type);
                if (expert != null) {
                    expert.attach(dInfo);
                }
            }
        }
    }

    protected void _checkorOpenGdDlg() {
        List<DeviceInfo> deviceList = deviceInfos();
        // The dialog needs a FragmentActivity; with any other context nothing is shown.
        if ((deviceList == null || deviceList.size() == 0) && context instanceof FragmentActivity) {
            DialogEquBind dialog = new DialogEquBind();
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "");
        }
    }
}
