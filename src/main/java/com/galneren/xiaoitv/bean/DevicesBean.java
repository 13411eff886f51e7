/*
 * Bound-device reply, with public fields read directly. DeviceBean also serves, with only d_type
 * set, as the event sent when a device type is unbound.
 */
package com.galneren.xiaoitv.bean;

import java.util.List;

/**
 * 家庭已绑定的设备列表
 */
public class DevicesBean extends BaseBean {

    public List<DeviceBean> devices;

    /**
     * Also posted on EventBus, with only d_type set, when a device of that type is unbound.
     */
    public static class DeviceBean {
        public String device_id;
        public String d_type;
        public String d_name;

        /**
         * The one-argument constructor below would otherwise remove Java's default constructor, so
         * a no-argument one is declared.
         */
        public DeviceBean() {
        }

        public DeviceBean(String d_type) {
            this.d_type = d_type;
        }

        public String getD_type() {
            return d_type;
        }
    }
}
