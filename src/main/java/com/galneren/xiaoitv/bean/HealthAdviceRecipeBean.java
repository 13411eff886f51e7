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

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {

        private String title;
        private String tag;
        private String img;
        private String url;
        private String recipe_id;
        private String author;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getRecipe_id() {
            return recipe_id;
        }

        public void setRecipe_id(String recipe_id) {
            this.recipe_id = recipe_id;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }
    }
}
