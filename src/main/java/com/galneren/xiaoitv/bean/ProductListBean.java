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

    public List<GoodsBean> getRecords() {
        return records;
    }

    public static class GoodsBean {

        private String goods_title;
        private String gs_id;
        private String goods_id;
        private String goods_thumb;

        public String getGoods_title() {
            return goods_title;
        }

        public String getGs_id() {
            return gs_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }
    }
}
