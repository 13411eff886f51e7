package com.galneren.xiaoitv.bean;

import java.util.List;

/**
 * Mall product detail from /goods/i.
 */
public class ProductDetailBean extends BaseBean {

    private GoodsBean goods;

    public GoodsBean getGoods() {
        return goods;
    }

    /**
     * goods_price is in fen, shown through Utils.changeF2Y. goods_desc is a list of image URLs.
     */
    public static class GoodsBean {

        private List<String> goods_img;
        private String goods_title;
        private String goods_price;
        private List<String> goods_desc;

        public List<String> getGoods_img() {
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
