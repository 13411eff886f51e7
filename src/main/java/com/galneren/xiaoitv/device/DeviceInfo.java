/*
 * Describes a bound device by MAC address, name and type, and converts it to and from a
 * comma-separated "mac,name,type" line that DeviceStore uses for storage.
 */
package com.galneren.xiaoitv.device;

public class DeviceInfo {
    private String deviceMac;
    private String deviceType;
    private String deviceName;

    public DeviceInfo() {
    }

    public DeviceInfo(String type) {
        this.deviceType = type;
    }

    /**
     * Returns null unless the split gives exactly three fields. "AA,Meter,T" yields mac "AA", name
     * "Meter" and type "T". A comma inside the name, or an empty type such as "AA,Meter,", where
     * split drops the trailing empty field, gives a different count and so null.
     */
    public static DeviceInfo from(String data) {
        DeviceInfo deviceInfo = null;
        if (data != null) {
            String[] fields = data.split(",");
            if (fields.length == 3) {
                deviceInfo = new DeviceInfo();
                deviceInfo.setDeviceMac(fields[0]);
                deviceInfo.setDeviceName(fields[1]);
                deviceInfo.setDeviceType(fields[2]);
            }
        }
        return deviceInfo;
    }

    public interface DeviceType {
        public static final String XTY = "血糖仪";

        public static final String XYY = "血压仪";

        public static final String XOY = "血氧仪";
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public String toString() {
        // Null fields become empty strings, so both separators are always written.
        StringBuilder sb = new StringBuilder();
        sb.append(this.deviceMac == null ? "" : this.deviceMac);
        sb.append(',');
        sb.append(this.deviceName == null ? "" : this.deviceName);
        sb.append(',');
        sb.append(this.deviceType == null ? "" : this.deviceType);
        return sb.toString();
    }
}
