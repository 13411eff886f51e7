package com.galneren.xiaoitv.bean;

import java.util.List;

/**
 * Videos and voices of the family from /video/combo.
 */
public class VideoBean extends BaseBean {

    private List<VideosBean> videos;

    public List<VideosBean> getVideos() {
        return videos;
    }

    public void setVideos(List<VideosBean> videos) {
        this.videos = videos;
    }

    /**
     * url is the picture, coverUrl the media; type "voice" marks audio. ct is epoch millis text.
     */
    public static class VideosBean {

        private String url;
        private String coverUrl;
        private String type;
        private String ct;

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCt() {
            return ct;
        }

        public void setCt(String ct) {
            this.ct = ct;
        }
    }
}
