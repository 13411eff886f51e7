/*
 * Lists nearby Wi-Fi networks in a ListView, one row per scan result with a named SSID. Each row
 * shows the name, a four-step signal icon, a lock when WPA or WPA2 PSK is offered, and the
 * connection state for the access point currently in use. loadDatas refreshes both the scan list
 * and the Wi-Fi network snapshot, so it must run before connection states can show.
 */
package com.galneren.xiaoitv.adapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galneren.xiaoitv.R;

import java.util.ArrayList;
import java.util.List;

public class WifiListViewAdapter extends BaseAdapter {
    /**
     * Starts as the list passed in; loadDatas replaces it with a filtered copy, or with null when
     * there are no scan results.
     */
    private List<ScanResult> datas;
    private Context context;
    private WifiManager mWifiManager;
    private ConnectivityManager cm;
    /**
     * Stays null until loadDatas runs, and while null every row's connection text is blank.
     */
    private NetworkInfo networkInfo;

    /**
     * Keeps only results whose SSID is non-null and non-empty, so hidden networks never appear as
     * rows.
     */
    public void loadDatas() {
        List<ScanResult> scanResults = mWifiManager.getScanResults();

         if(scanResults!=null) {
             this.datas=new ArrayList<>();
             for (ScanResult scanResult:scanResults){
                 String ssid=scanResult.SSID;
                 if(ssid!=null&&!ssid.isEmpty()){
                     this.datas.add(scanResult);
                 }
             }
        }else{
             this.datas=null;
         }

       // A snapshot taken at load time and shared by all rows; it changes only when loadDatas is
       // called again.
       networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        notifyDataSetChanged();


    }


    public WifiListViewAdapter(Context context, List<ScanResult> datas) {
        this.datas = datas;
        this.context = context;
        mWifiManager = (WifiManager)
                context.getSystemService(Context.WIFI_SERVICE);
        cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);


    }

    @Override
    public int getCount() {
        // Null data counts as zero rows, so the ListView shows an empty list rather than failing.
        return datas==null?0:datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A recycled row already carries its Holder in the tag, so the views are looked up only
        // once for each inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.wifi_list_info_item, parent, false);
            Holder holder = new Holder();
            holder.txtWifiName = (TextView) convertView.findViewById(R.id.txt_wifi_name);
            holder.imgWifiLevelIco = (ImageView) convertView.findViewById(R.id.img_wifi_level_ico);
            holder.wiFi_Suo = (ImageView) convertView.findViewById(R.id.wifi_suo);
            holder.connect = (TextView) convertView.findViewById(R.id.connect_info);
            convertView.setTag(holder);
        }
        final Holder holder = (Holder) convertView.getTag();
        holder.txtWifiName.setText(datas.get(position).SSID);
        int level = datas.get(position).level;
        int imgId;
        // Uses the absolute dBm value: -85 gives signal_0, -75 signal_1, -65 signal_2, and -50
        // signal_3, since 50 is not above 50.
        if (Math.abs(level) > 80) {
            imgId = R.drawable.wifi_signal_0;
        } else if (Math.abs(level) > 70) {
            imgId = R.drawable.wifi_signal_1;
        } else if (Math.abs(level) > 50) {
            imgId = R.drawable.wifi_signal_2;
        } else {
            imgId = R.drawable.wifi_signal_3;
        }
        holder.imgWifiLevelIco.setImageResource(imgId);

        //WPA(TKIP), WPA-PSK[TKIP], [ESS]
        //WPA2-PSK[CCMP
        String desc = "";
        String descOri = datas.get(position).capabilities;

        // "WPA2-PSK" does not contain "WPA-PSK", so a WPA2-only network yields "WPA2"; when both
        // appear the third check overrides them with "WPA/WPA2".
        if (descOri.toUpperCase().contains("WPA-PSK")) {
            desc= "WPA";
        }

        if (descOri.toUpperCase().contains("WPA2-PSK")) {
            desc= "WPA2";
        }

        if (descOri.toUpperCase().contains("WPA-PSK") && descOri.toUpperCase().contains("WPA2-PSK")) {
            desc="WPA/WPA2";
        }

        // Capabilities with neither PSK form leave desc empty, and resource 0 clears the lock
        // image that a recycled row may still show.
        if(!TextUtils.isEmpty(desc)){
            holder.wiFi_Suo.setImageResource(R.drawable.wifi_item_suo);

        }else{
            holder.wiFi_Suo.setImageResource(0);
        }

        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        Log.d("wifiinfo",(wifiInfo == null ? null : wifiInfo.getSupplicantState())+"");

        // A row is matched to the live connection by BSSID rather than SSID, so only the exact
        // access point in use shows a state, even when several share a name.
        if (wifiInfo != null&&networkInfo!=null) {
                String cbssid = wifiInfo.getBSSID();
                String bssid = datas.get(position).BSSID;
                Log.d("WifiListViewAdapter",cbssid+"#"+bssid );
                if (cbssid != null && cbssid.equals(bssid)) {
                    NetworkInfo.State state = networkInfo.getState();
                    //	查看连接是否建立
                    if( state == NetworkInfo.State.CONNECTING){
                        // Any state other than CONNECTING or CONNECTED clears the text, so a
                        // recycled row never keeps an old label.
                        holder.connect.setText("连接中•••");
                    }else if(state == NetworkInfo.State.CONNECTED){

                        holder.connect.setText("已连接");
                    }else{
                        holder.connect.setText("");
                    }
                } else {
                    holder.connect.setText("");
                }

        }else{
            holder.connect.setText("");
        }

        return convertView;
    }



    public static class Holder {
        public TextView txtWifiName,connect;
        public ImageView imgWifiLevelIco, wiFi_Suo;
    }
}
