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

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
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

        public void setUserRecord(UserRecordBean userRecord) {
            this.userRecord = userRecord;
        }

        public String getHealthStatus() {
            return healthStatus;
        }

        public void setHealthStatus(String healthStatus) {
            this.healthStatus = healthStatus;
        }

        public String getHealthReason() {
            return healthReason;
        }

        public void setHealthReason(String healthReason) {
            this.healthReason = healthReason;
        }

        public String getHealthReminder() {
            return healthReminder;
        }

        public void setHealthReminder(String healthReminder) {
            this.healthReminder = healthReminder;
        }

        public String getBpStatus() {
            return bpStatus;
        }

        public void setBpStatus(String bpStatus) {
            this.bpStatus = bpStatus;
        }

        public String getHrStatus() {
            return hrStatus;
        }

        public void setHrStatus(String hrStatus) {
            this.hrStatus = hrStatus;
        }

        public String getBgStatus() {
            return bgStatus;
        }

        public void setBgStatus(String bgStatus) {
            this.bgStatus = bgStatus;
        }

        public String getBoStatus() {
            return boStatus;
        }

        public void setBoStatus(String boStatus) {
            this.boStatus = boStatus;
        }

        public static class UserRecordBean {

            private String record_id;
            private String r_name;
            private String r_avatar_url;

            public String getRecord_id() {
                return record_id;
            }

            public void setRecord_id(String record_id) {
                this.record_id = record_id;
            }

            public String getR_name() {
                return r_name;
            }

            public void setR_name(String r_name) {
                this.r_name = r_name;
            }

            public String getR_avatar_url() {
                return r_avatar_url;
            }

            public void setR_avatar_url(String r_avatar_url) {
                this.r_avatar_url = r_avatar_url;
            }
        }
    }
}
