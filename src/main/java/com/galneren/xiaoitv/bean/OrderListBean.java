package com.galneren.xiaoitv.bean;

import java.util.List;

/**
 * Order list shared by the mall and the points shop.
 */
public class OrderListBean extends BaseBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * order_status is the 0..7 code mapped by OrderManageAdapter.getOrderStatus.
     */
    public static class RecordsBean {

        private String order_id;
        private String goods_thumb;
        private String create_time;
        private int order_status;
        private String goods_title;
        private String total_price;

        public String getOrder_id() {
            return order_id;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getOrder_status() {
            return order_status;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public String getTotal_price() {
            return total_price;
        }
    }
}
