/*
 * Checks Utils.changeF2Y's fen-to-yuan text, and the status labels that the mall and points order
 * adapters return by status index.
 */
package com.galneren.xiaoitv.adapter;

import com.galneren.xiaoitv.common.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The money and order-status rules the mall and points screens show. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    @Test
    public void fenAmountsOfTheBeansShowAsYuan() {
        // 5 fen is 0.05 yuan, always shown with two decimals; null gives 0.00 rather than
        // throwing.
        assertEquals("0.05", Utils.changeF2Y("5"));
        assertEquals("0.00", Utils.changeF2Y(null));
    }

    @Test
    public void eachOrderStatusHasItsLabelAndAnUnknownOneNone() {
        String[] labels = {"待付款", "待发货", "已发货", "商家确认送达", "已完成", "申请退款", "已退款", "已取消"};
        OrderManageAdapter mall = new OrderManageAdapter();
        PointOrderAdapter points = new PointOrderAdapter();
        // Statuses 0 to 7 follow the labels array in order, and both adapters must share the same
        // table.
        for (int status = 0; status < labels.length; status++) {
            assertEquals(labels[status], mall.getOrderStatus(status));
            assertEquals(labels[status], points.getOrderStatus(status));
        }
        // Any index outside 0 to 7, above or below, gives an empty label.
        assertEquals("", mall.getOrderStatus(8));
        assertEquals("", points.getOrderStatus(8));
        assertEquals("", mall.getOrderStatus(-1));
    }
}
