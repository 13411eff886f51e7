package com.galneren.xiaoitv.bean;

/**
 * One order, from /order/info (mall) or /points/order/d (points).
 */
public class OrderDetailBean extends BaseBean {

    private RecordBean record;

    public RecordBean getRecord() {
        return record;
    }

    /**
     * The mall detail fills img and shop*, the points detail fills thumb and channel*.
     */
    public static class RecordBean {

        private int status;
        private String img;
        private String thumb;
        private String title;
        private String price;
        private String shopname;
        private String shopphone;
        private String channelname;
        private String channelphone;
        private String orderid;
        private String rpname;
        private String rpphone;
        private String rpaddr;

        public int getStatus() {
            return status;
        }

        public String getImg() {
            return img;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getShopname() {
            return shopname;
        }

        public String getShopphone() {
            return shopphone;
        }

        public String getChannelname() {
            return channelname;
        }

        public String getChannelphone() {
            return channelphone;
        }

        public String getOrderid() {
            return orderid;
        }

        public String getRpname() {
            return rpname;
        }

        public String getRpphone() {
            return rpphone;
        }

        public String getRpaddr() {
            return rpaddr;
        }
    }
}
