package com.galneren.xiaoitv.bean;

import java.util.List;

/**
 * Description : 今日健康数据 (/health/today): blood pressure, heart rate and the day's glucose slots.
 * A reading of 0 means no measurement.
 */
public class HealthDataBean extends BaseBean {

    private HealthVoBean healthVo;

    public HealthVoBean getHealthVo() {
        return healthVo;
    }

    public static class HealthVoBean {

        private BloodPressureBean bloodPressure;
        private HrBean hr;
        private BloodGlucoseBean bloodGlucose;

        public BloodPressureBean getBloodPressure() {
            return bloodPressure;
        }

        public HrBean getHr() {
            return hr;
        }

        public BloodGlucoseBean getBloodGlucose() {
            return bloodGlucose;
        }

        public static class BloodPressureBean {

            private HpBean hp;
            private LpBean lp;

            public HpBean getHp() {
                return hp;
            }

            public LpBean getLp() {
                return lp;
            }

            public static class HpBean {

                private int data;
                private int status;

                public int getStatus() {
                    return status;
                }

                public int getData() {
                    return data;
                }
            }

            public static class LpBean {

                private int data;
                private int status;

                public int getStatus() {
                    return status;
                }

                public int getData() {
                    return data;
                }
            }
        }

        /**
         * status 0 is normal, anything else abnormal.
         */
        public static class HrBean {

            private int data;
            private int status;

            public int getData() {
                return data;
            }

            public int getStatus() {
                return status;
            }
        }

        public static class BloodGlucoseBean {

            private List<BgBean> bg;

            public List<BgBean> getBg() {
                return bg;
            }

            /**
             * One of the day's eight glucose slots. data 0 means not measured; status 0 normal, 1 abnormal.
             */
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
    }
}
