package com.galneren.xiaoitv.bean;

import java.util.List;

/**
 * Description : 我的健康，家庭成员的健康档案及今日状态 (/health/my, /health/my2)
 */
public class HealthMyBean extends BaseBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One health record with its status texts. record_id is a String because it travels as a
     * String extra ("rid").
     */
    public static class RecordsBean {

        private UserRecordBean userRecord;
        private String healthStatus;
        private String healthReason;
        private String healthReminder;
        private String bpStatus;
        private String hrStatus;
        private String bgStatus;
        private String boStatus;

        public UserRecordBean getUserRecord() {
            return userRecord;
        }

        public String getHealthStatus() {
            return healthStatus;
        }

        public String getHealthReason() {
            return healthReason;
        }

        public String getHealthReminder() {
            return healthReminder;
        }

        public String getBpStatus() {
            return bpStatus;
        }

        public String getHrStatus() {
            return hrStatus;
        }

        public String getBgStatus() {
            return bgStatus;
        }

        public String getBoStatus() {
            return boStatus;
        }

        public static class UserRecordBean {

            private String record_id;
            private String r_name;
            private String r_avatar_url;

            public String getRecord_id() {
                return record_id;
            }

            public String getR_name() {
                return r_name;
            }

            public String getR_avatar_url() {
                return r_avatar_url;
            }
        }
    }
}
