package com.galneren.xiaoitv.bean;

/**
 * 首页当前天气
 */
public class WeatherBean extends BaseBean {

    private NowBean weather;

    public NowBean getWeather() {
        return weather;
    }

    public static class NowBean {
        private String temperature;
        private String weather;
        private String low;
        private String high;

        public String getTemperature() {
            return temperature;
        }

        public String getWeather() {
            return weather;
        }

        public String getLow() {
            return low;
        }

        public String getHigh() {
            return high;
        }
    }
}
