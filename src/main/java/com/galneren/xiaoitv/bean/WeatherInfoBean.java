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

    public List<WeathersBean> getWeathers() {
        return weathers;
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

        public String getTemperature() {
            return temperature;
        }

        public String getWeather() {
            return weather;
        }

        public String getWind_direction() {
            return wind_direction;
        }

        public String getWind_power() {
            return wind_power;
        }

        public String getSd() {
            return sd;
        }

        public AqiDetailBean getAqiDetail() {
            return aqiDetail;
        }

        public ColdBean getCold() {
            return cold;
        }

        public ClothesBean getClothes() {
            return clothes;
        }

        public SportBean getSport() {
            return sport;
        }

        public static class AqiDetailBean {

            private String area;
            private String aqi;
            private String quality;

            public String getArea() {
                return area;
            }

            public String getAqi() {
                return aqi;
            }

            public String getQuality() {
                return quality;
            }
        }

        public static class ColdBean {

            private String desc;

            public String getDesc() {
                return desc;
            }
        }

        public static class ClothesBean {

            private String title;
            private String desc;

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }
        }

        public static class SportBean {

            private String desc;

            public String getDesc() {
                return desc;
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

        public String getDay_weather() {
            return day_weather;
        }

        public String getDay_weather_code() {
            return day_weather_code;
        }

        public String getDay_air_temperature() {
            return day_air_temperature;
        }

        public String getNight_air_temperature() {
            return night_air_temperature;
        }
    }
}
