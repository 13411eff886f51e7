package com.galneren.xiaoitv.bean;

import java.util.List;

/**
 * Points product detail from /points/goods/d. goods_img is a single URL here.
 */
public class PointsProductBean extends BaseBean {

    private RecordBean record;

    public RecordBean getRecord() {
        return record;
    }

    public static class RecordBean {

        private String goods_img;
        private String goods_title;
        private String goods_price;
        private List<String> goods_desc;

        public String getGoods_img() {
            return goods_img;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public List<String> getGoods_desc() {
            return goods_desc;
        }
    }
}
