/*
 * One record shape shared by the advice, recipe and video lists; a record fills only the fields
 * its list uses.
 */
package com.galneren.xiaoitv.bean;

import java.util.List;

/**
 * Description : 专家建议、健康食谱及视频列表的记录 (advice, recipe and video lists)
 */
public class HealthAdviceRecipeBean extends BaseBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private String title;
        private String tag;
        /**
         * HealthRecipeListAdapter sends an empty string to the loader when this is null or empty.
         */
        private String img;
        /**
         * Content link of an advice or video record.
         */
        private String url;
        /**
         * Recipe key: HealthRecipeListAdapter ignores clicks on a recipe without it and otherwise
         * sends it as the "_id" extra.
         */
        private String recipe_id;
        /**
         * Author text of the record.
         */
        private String author;

        public String getTitle() {
            return title;
        }

        public String getTag() {
            return tag;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public String getRecipe_id() {
            return recipe_id;
        }

        public String getAuthor() {
            return author;
        }
    }
}
