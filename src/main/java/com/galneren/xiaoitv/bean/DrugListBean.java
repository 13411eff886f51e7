/*
 * Plain data holder for a list of reminder records. Each record pairs a drug dose with its remind
 * time, cycle, status and media reference, in public fields that are read and written directly.
 */
package com.galneren.xiaoitv.bean;

import java.util.List;

public class DrugListBean extends BaseBean {

    public List<RemindsBean> reminds;


    public static class RemindsBean {
        public String ct;
        public String drug_dose;
        public int family_id;
        public int record_id;
        public String remind_cycle;
        public String remind_time;
        public int status;
        public String media_id;
        public int media_type;
        public int remind_id;
    }
}
