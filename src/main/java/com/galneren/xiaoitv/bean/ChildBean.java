/*
 * Story list reply: BaseBean status plus records, each holding a story's title, image, url and
 * author as text.
 */
package com.galneren.xiaoitv.bean;

import java.util.List;

/**
 * Story list from /ent/sl.
 */
public class ChildBean extends BaseBean {

    /**
     * May hold no records; check BaseBean's code before reading it.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private String title;
        private String img;
        private String url;
        private String author;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public String getAuthor() {
            return author;
        }
    }
}
