/*
 * Holds version data as a nested Version with a version number, a build number and a url, all kept
 * as strings.
 */
package com.galneren.xiaoitv.bean;

public class TvverBean extends BaseBean {

    private Version ver;

    public Version getVer() {
        return ver;
    }

    public void setVer(Version ver) {
        this.ver = ver;
    }

    /**
     * Version is a non-static inner class, so creating one directly needs an enclosing TvverBean
     * instance, as in outer.new Version().
     */
    public class Version {
        private String ver_num;
        private String build_num;
        private String url;

        public String getVer_num() {
            return ver_num;
        }

        public void setVer_num(String ver_num) {
            this.ver_num = ver_num;
        }

        public String getBuild_num() {
            return build_num;
        }

        public void setBuild_num(String build_num) {
            this.build_num = build_num;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
