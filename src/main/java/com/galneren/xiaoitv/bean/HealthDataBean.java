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

    public void setHealthVo(HealthVoBean healthVo) {
        this.healthVo = healthVo;
    }

    public static class HealthVoBean {

        private BloodPressureBean bloodPressure;
        private HrBean hr;
        private BloodGlucoseBean bloodGlucose;

        public BloodPressureBean getBloodPressure() {
            return bloodPressure;
        }

        public void setBloodPressure(BloodPressureBean bloodPressure) {
            this.bloodPressure = bloodPressure;
        }

        public HrBean getHr() {
            return hr;
        }

        public void setHr(HrBean hr) {
            this.hr = hr;
        }

        public BloodGlucoseBean getBloodGlucose() {
            return bloodGlucose;
        }

        public void setBloodGlucose(BloodGlucoseBean bloodGlucose) {
            this.bloodGlucose = bloodGlucose;
        }

        public static class BloodPressureBean {

            private HpBean hp;
            private LpBean lp;

            public HpBean getHp() {
                return hp;
            }

            public void setHp(HpBean hp) {
                this.hp = hp;
            }

            public LpBean getLp() {
                return lp;
            }

            public void setLp(LpBean lp) {
                this.lp = lp;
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

                public void setData(int data) {
                    this.data = data;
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

                public void setData(int data) {
                    this.data = data;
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

            public void setData(int data) {
                this.data = data;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        public static class BloodGlucoseBean {

            private List<BgBean> bg;

            public List<BgBean> getBg() {
                return bg;
            }

            public void setBg(List<BgBean> bg) {
                this.bg = bg;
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

                public void setData(double data) {
                    this.data = data;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }
            }
        }
    }
}
