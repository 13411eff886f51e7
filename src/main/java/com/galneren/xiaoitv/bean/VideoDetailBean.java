/*
 * Holds one video's cover url and play url in public fields of a non-static inner class.
 */
package com.galneren.xiaoitv.bean;

/**
 * Description :　视屏详情页面的数据解析
 */
public class VideoDetailBean  extends BaseBean{
    public VideoBean video;

    public class VideoBean{
      public String coverUrl;
        public String url;


    }
}
