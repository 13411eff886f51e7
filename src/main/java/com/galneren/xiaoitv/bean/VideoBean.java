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

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getType() {
            return type;
        }

        public String getCt() {
            return ct;
        }
    }
}
