package com.galneren.xiaoitv.bean;

/**
 * 首页当前天气
 */
public class WeatherBean extends BaseBean {

    private NowBean weather;

    public NowBean getWeather() {
        return weather;
    }

    public void setWeather(NowBean weather) {
        this.weather = weather;
    }

    public static class NowBean {
        private String temperature;
        private String weather;
        private String low;
        private String high;

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getLow() {
            return low;
        }

        public void setLow(String low) {
            this.low = low;
        }

        public String getHigh() {
            return high;
        }

        public void setHigh(String high) {
            this.high = high;
        }
    }
}
