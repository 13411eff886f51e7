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

    public void setRecord(RecordBean record) {
        this.record = record;
    }

    public static class RecordBean {

        private String goods_img;
        private String goods_title;
        private String goods_price;
        private List<String> goods_desc;

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public List<String> getGoods_desc() {
            return goods_desc;
        }

        public void setGoods_desc(List<String> goods_desc) {
            this.goods_desc = goods_desc;
        }
    }
}
