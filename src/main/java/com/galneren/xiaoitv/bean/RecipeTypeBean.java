/*
 * Holds a list of recipe categories, each with an id, a display name and a total count, as getter
 * and setter pairs.
 */
package com.galneren.xiaoitv.bean;

import java.util.List;

public class RecipeTypeBean extends BaseBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One category, whose int total stays 0 when no value is set, while its string id and name
     * stay null.
     */
    public static class RecordsBean {
        private String health_type_id;
        private String health_type_name;
        private int    total;

        public String getHealth_type_id() {
            return health_type_id;
        }

        public void setHealth_type_id(String health_type_id) {
            this.health_type_id = health_type_id;
        }

        public String getHealth_type_name() {
            return health_type_name;
        }

        public void setHealth_type_name(String health_type_name) {
            this.health_type_name = health_type_name;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
