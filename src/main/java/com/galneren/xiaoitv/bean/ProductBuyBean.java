package com.galneren.xiaoitv.bean;

/**
 * Answer of an order create call: the new order id, the delivery address and the amounts.
 * balance and totalPrice are fen in the mall and plain points in the points shop.
 */
public class ProductBuyBean extends BaseBean {

    private String orderId;
    private AddressBean address;
    private String balance;
    private String totalPrice;

    public String getOrderId() {
        return orderId;
    }

    public AddressBean getAddress() {
        return address;
    }

    public String getBalance() {
        return balance;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public static class AddressBean {

        private String name;
        private String phone;
        private String addr;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddr() {
            return addr;
        }
    }
}
