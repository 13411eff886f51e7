/*
 * Holds a list of detailed personal records in public fields: contact details, location codes and
 * names, body measurements, blood type, sex and birthday data.
 */
package com.galneren.xiaoitv.bean;

import java.util.List;

/**
 * 个人详情列表数据
 */
public class RecodeListBean extends BaseBean {

    public List<UserRecordBean> records;
    public static class UserRecordBean {
        public String area_code;
        public String ct;
        public String ut;
        public String r_phone;
        /**
         * height, weight and waist are ints, so they default to 0 when absent and cannot hold
         * fractions.
         */
        public int height;
        public int weight;
        public int rc_user_id;
        public String city_name;
        public int waist;
        public String area_name;
        public String city_code;
        public int record_id;
        public String sex;
        public int family_id;
        public String r_avatar_url;
        public String address;
        public String blood;
        public String province_name;
        public String birthday_type;
        public String birthday;
        public String r_name;
        public String province_code;
    }

}
