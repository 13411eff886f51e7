/*
 * Doctor-area reply in which a doctor list, one doctor's profile or a video list may be present,
 * each modelled by a nested class. Callers read the getter that matches their request.
 * DoctorListAdapter consumes RecordsBean and DoctorVideoAdapter consumes VideosBean.
 */
package com.galneren.xiaoitv.bean;

import java.util.List;

/**
 * Description : 名医堂: the doctor list, one doctor's profile and the doctor's videos share this bean.
 */
public class DoctorListBean extends BaseBean {

    /**
     * Rows of the doctor grid shown by DoctorListAdapter.
     */
    private List<RecordsBean> records;
    /**
     * Profile of a single doctor.
     */
    private DoctorBean doctor;
    /**
     * Rows of DoctorVideoAdapter.
     */
    private List<VideosBean> videos;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public DoctorBean getDoctor() {
        return doctor;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    /**
     * One doctor of the list (/doctor/l).
     */
    public static class RecordsBean {

        /**
         * Sent by DoctorListAdapter as the "doctor_id" extra when a doctor's cell is clicked.
         */
        private String doctor_id;
        /**
         * Image url handed to GlideLoader.displayTmb for the grid avatar.
         */
        private String avatar;
        private String nick;
        /**
         * The doctor's job title, shown in the doctor_job view of the grid cell.
         */
        private String title;
        private String hospital;

        public String getDoctor_id() {
            return doctor_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNick() {
            return nick;
        }

        public String getTitle() {
            return title;
        }

        public String getHospital() {
            return hospital;
        }
    }

    /**
     * The doctor's profile (/doctor/info).
     */
    public static class DoctorBean {

        private String avatar;
        private String nick;
        private String title;
        /**
         * Department text.
         */
        private String depart;
        private String hospital;
        /**
         * The doctor's specialties text.
         */
        private String adept;
        private String practice;

        public String getAvatar() {
            return avatar;
        }

        public String getNick() {
            return nick;
        }

        public String getTitle() {
            return title;
        }

        public String getDepart() {
            return depart;
        }

        public String getHospital() {
            return hospital;
        }

        public String getAdept() {
            return adept;
        }

        public String getPractice() {
            return practice;
        }
    }

    /**
     * One of the doctor's videos (/doctor/videos).
     */
    public static class VideosBean {

        /**
         * Shown in the row and, when the row is focused, in the header name view.
         */
        private String video_title;
        /**
         * Loaded into the header image when the row gains focus.
         */
        private String video_img;
        /**
         * DoctorVideoAdapter ignores clicks on a row whose url is empty and otherwise passes it as
         * the "url" extra.
         */
        private String video_url;

        public String getVideo_title() {
            return video_title;
        }

        public String getVideo_img() {
            return video_img;
        }

        public String getVideo_url() {
            return video_url;
        }
    }
}
