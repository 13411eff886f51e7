package com.galneren.xiaoitv.bean;

import java.util.List;

/**
 * Family album grouped by month.
 */
public class PhotoBean extends BaseBean {

    private List<PhotosBean> photos;

    public List<PhotosBean> getPhotos() {
        return photos;
    }

    /**
     * One month of the album; ym is its title.
     */
    public static class PhotosBean {

        private String ym;
        private List<ListBean> list;

        public String getYm() {
            return ym;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One album entry. AlbumActivity also builds month header entries, which carry only ct.
         */
        public static class ListBean {

            private String type;
            private String url;
            private String coverUrl;
            private String ct;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public String getCt() {
                return ct;
            }

            public void setCt(String ct) {
                this.ct = ct;
            }
        }
    }
}
