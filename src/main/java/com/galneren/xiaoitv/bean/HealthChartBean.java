package com.galneren.xiaoitv.bean;

import java.util.List;

/**
 * Description : 近日综合报告 (/health/report3): per-date blood pressure, heart rate, oxygen and
 * per-day glucose series. status 0 is normal, 1 abnormal.
 */
public class HealthChartBean extends BaseBean {

    private ReportBean report;

    public ReportBean getReport() {
        return report;
    }

    public static class ReportBean {

        private BloodStatusDataFormatVBean bloodStatusDataFormatV;
        private HeartStatusDataFormatVBean heartStatusDataFormatV;
        private List<GlucoseStatusDataFormatVBean> glucoseStatusDataFormatV;
        private OxygenDataFormatVBean oxygenDataFormatV;

        public BloodStatusDataFormatVBean getBloodStatusDataFormatV() {
            return bloodStatusDataFormatV;
        }

        public HeartStatusDataFormatVBean getHeartStatusDataFormatV() {
            return heartStatusDataFormatV;
        }

        public List<GlucoseStatusDataFormatVBean> getGlucoseStatusDataFormatV() {
            return glucoseStatusDataFormatV;
        }

        public OxygenDataFormatVBean getOxygenDataFormatV() {
            return oxygenDataFormatV;
        }

        /**
         * cat holds the dates; hp and lp hold one reading per date.
         */
        public static class BloodStatusDataFormatVBean {

            private List<String> cat;
            private List<HpBean> hp;
            private List<LpBean> lp;

            public List<String> getCat() {
                return cat;
            }

            public List<HpBean> getHp() {
                return hp;
            }

            public List<LpBean> getLp() {
                return lp;
            }

            public static class HpBean extends Reading {
            }

            public static class LpBean extends Reading {
            }
        }

        public static class HeartStatusDataFormatVBean {

            private List<HrBean> hr;

            public List<HrBean> getHr() {
                return hr;
            }

            public static class HrBean extends Reading {
            }
        }

        /**
         * One day of glucose readings; cat holds the reading times of the day.
         */
        public static class GlucoseStatusDataFormatVBean {

            private List<String> cat;
            private List<BgBean> bg;

            public List<String> getCat() {
                return cat;
            }

            public List<BgBean> getBg() {
                return bg;
            }

            public static class BgBean {

                private double data;
                private int status;

                public double getData() {
                    return data;
                }

                public int getStatus() {
                    return status;
                }
            }
        }

        public static class OxygenDataFormatVBean {

            private List<BoBean> bo;

            public List<BoBean> getBo() {
                return bo;
            }

            public static class BoBean extends Reading {
            }
        }

        /**
         * One reading of a day: its value and status (0 normal).
         */
        public static class Reading {

            private float data;
            private int status;

            public float getData() {
                return data;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
