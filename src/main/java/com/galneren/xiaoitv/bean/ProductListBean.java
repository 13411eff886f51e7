package com.galneren.xiaoitv.bean;

import java.util.List;

/**
 * Product list. The mall answer carries goods, the points index answers records; both use GoodsBean.
 */
public class ProductListBean extends BaseBean {

    private List<GoodsBean> goods;
    private List<GoodsBean> records;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public List<GoodsBean> getRecords() {
        return records;
    }

    public void setRecords(List<GoodsBean> records) {
        this.records = records;
    }

    public static class GoodsBean {

        private String goods_title;
        private String gs_id;
        private String goods_id;
        private String goods_thumb;

        public String getGoods_title() {
            return goods_title;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        public String getGs_id() {
            return gs_id;
        }

        public void setGs_id(String gs_id) {
            this.gs_id = gs_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
        }
    }
}
