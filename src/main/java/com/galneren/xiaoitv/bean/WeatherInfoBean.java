package com.galneren.xiaoitv.bean;

import java.util.List;

/**
 * Current weather and the 7-day forecast from /weather7.
 */
public class WeatherInfoBean extends BaseBean {

    private NowBean now;
    private List<WeathersBean> weathers;

    public NowBean getNow() {
        return now;
    }

    public void setNow(NowBean now) {
        this.now = now;
    }

    public List<WeathersBean> getWeathers() {
        return weathers;
    }

    public void setWeathers(List<WeathersBean> weathers) {
        this.weathers = weathers;
    }

    public static class NowBean {

        private String weather_pic;
        private String temperature;
        private String weather;
        private String wind_direction;
        private String wind_power;
        private String sd;
        private AqiDetailBean aqiDetail;
        private ColdBean cold;
        private ClothesBean clothes;
        private SportBean sport;

        public String getWeather_pic() {
            return weather_pic;
        }

        public void setWeather_pic(String weather_pic) {
            this.weather_pic = weather_pic;
        }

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

        public String getWind_direction() {
            return wind_direction;
        }

        public void setWind_direction(String wind_direction) {
            this.wind_direction = wind_direction;
        }

        public String getWind_power() {
            return wind_power;
        }

        public void setWind_power(String wind_power) {
            this.wind_power = wind_power;
        }

        public String getSd() {
            return sd;
        }

        public void setSd(String sd) {
            this.sd = sd;
        }

        public AqiDetailBean getAqiDetail() {
            return aqiDetail;
        }

        public void setAqiDetail(AqiDetailBean aqiDetail) {
            this.aqiDetail = aqiDetail;
        }

        public ColdBean getCold() {
            return cold;
        }

        public void setCold(ColdBean cold) {
            this.cold = cold;
        }

        public ClothesBean getClothes() {
            return clothes;
        }

        public void setClothes(ClothesBean clothes) {
            this.clothes = clothes;
        }

        public SportBean getSport() {
            return sport;
        }

        public void setSport(SportBean sport) {
            this.sport = sport;
        }

        public static class AqiDetailBean {

            private String area;
            private String aqi;
            private String quality;

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getAqi() {
                return aqi;
            }

            public void setAqi(String aqi) {
                this.aqi = aqi;
            }

            public String getQuality() {
                return quality;
            }

            public void setQuality(String quality) {
                this.quality = quality;
            }
        }

        public static class ColdBean {

            private String desc;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }

        public static class ClothesBean {

            private String title;
            private String desc;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }

        public static class SportBean {

            private String desc;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }

    /**
     * day is yyyyMMdd.
     */
    public static class WeathersBean {

        private String day;
        private String day_weather;
        private String day_weather_code;
        private String day_air_temperature;
        private String night_air_temperature;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getDay_weather() {
            return day_weather;
        }

        public void setDay_weather(String day_weather) {
            this.day_weather = day_weather;
        }

        public String getDay_weather_code() {
            return day_weather_code;
        }

        public void setDay_weather_code(String day_weather_code) {
            this.day_weather_code = day_weather_code;
        }

        public String getDay_air_temperature() {
            return day_air_temperature;
        }

        public void setDay_air_temperature(String day_air_temperature) {
            this.day_air_temperature = day_air_temperature;
        }

        public String getNight_air_temperature() {
            return night_air_temperature;
        }

        public void setNight_air_temperature(String night_air_temperature) {
            this.night_air_temperature = night_air_temperature;
        }
    }
}
