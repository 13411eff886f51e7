package com.galneren.xiaoitv.bean;

/**
 * One order, from /order/info (mall) or /points/order/d (points).
 */
public class OrderDetailBean extends BaseBean {

    private RecordBean record;

    public RecordBean getRecord() {
        return record;
    }

    public void setRecord(RecordBean record) {
        this.record = record;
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

        public void setStatus(int status) {
            this.status = status;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getShopphone() {
            return shopphone;
        }

        public void setShopphone(String shopphone) {
            this.shopphone = shopphone;
        }

        public String getChannelname() {
            return channelname;
        }

        public void setChannelname(String channelname) {
            this.channelname = channelname;
        }

        public String getChannelphone() {
            return channelphone;
        }

        public void setChannelphone(String channelphone) {
            this.channelphone = channelphone;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getRpname() {
            return rpname;
        }

        public void setRpname(String rpname) {
            this.rpname = rpname;
        }

        public String getRpphone() {
            return rpphone;
        }

        public void setRpphone(String rpphone) {
            this.rpphone = rpphone;
        }

        public String getRpaddr() {
            return rpaddr;
        }

        public void setRpaddr(String rpaddr) {
            this.rpaddr = rpaddr;
        }
    }
}
