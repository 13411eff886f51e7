package com.galneren.xiaoitv.bean;

import java.util.List;

/**
 * Photos of one album from /album/d.
 */
public class PhotoListBean extends BaseBean {

    private List<PhotosBean> photos;

    public List<PhotosBean> getPhotos() {
        return photos;
    }

    public static class PhotosBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
