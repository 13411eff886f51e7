/*
 * Holds a duid string plus a list of per-person entries, each with a name, an avatar, record and
 * family ids, and three health text fields for status, reason and reminder. Everything is plain
 * getter and setter storage with no checks, so getRecords returns null until something sets the
 * list.
 */
package com.galneren.xiaoitv.bean;

import java.util.List;

/**
 * Description : 健康档案个人记录列表
 */
public class HealthFileBean extends BaseBean {

    private String duid;

    private List<RecordsBean> records;

    public String getDuid() {
        return duid;
    }

    public void setDuid(String duid) {
        this.duid = duid;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Empty nested type with no fields or methods, and nothing in this class refers to it.
     */
    public static class HomevosBean {
    }

   /**
    * One person's entry, where record_id is a string but family_id is an int. RecodeListBean holds
    * record_id as an int, so callers comparing ids across these beans have to convert.
    */
   public static class RecordsBean {
        private String r_name;
        private String healthStatus;
        private String healthReason;
        private String avatar;
        private String healthReminder;
        private String record_id;
        private int family_id;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public int getFamily_id() {
            return family_id;
        }

        public void setFamily_id(int family_id) {
            this.family_id = family_id;
        }

        public String getR_name() {
            return r_name;
        }

        public void setR_name(String r_name) {
            this.r_name = r_name;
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
    }

}
