package com.galneren.xiaoitv.bean;

import java.util.List;

/**
 * Description : 养生音频列表
 */
public class HealthAudioBean extends BaseBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private String audio_id;
        private String title;
        private String expert;
        private String img;
        private String url;

        public String getAudio_id() {
            return audio_id;
        }

        public String getTitle() {
            return title;
        }

        public String getExpert() {
            return expert;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
