/*
 * Drives the mall and the points shop with remote key presses on a booted host: Home's mall tile,
 * category grids, product detail, the pay and points dialogs, success screens and order lists.
 * Each test boots its own host through one of two helpers, a paired box whose family has a
 * delivery address or a dongle box whose family has none, and tearDown shuts it down. keys waits
 * 400 ms after every press so the next screen holds focus before the next key, and dialogShown and
 * view read whatever activity is then on top. Server data carries across steps, so a paid order
 * changes the balance and the order list seen later.
 */
package com.galneren.xiaoitv.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.common.CompactUtils;
import com.galneren.xiaoitv.host.Host;
import com.galneren.xiaoitv.view.DialogAdressPerfect;
import com.galneren.xiaoitv.view.DialogNotEnough;
import com.galneren.xiaoitv.view.DialogOrderPayment;
import com.galneren.xiaoitv.view.DialogPointPayment;
import com.galneren.xiaoitv.view.DialogPointsNotEnough;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The mall and points shop jobs, driven with the remote against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    /**
     * Stays null if a test fails before a helper boots, which tearDown checks.
     */
    private Host host;

    @After
    public void tearDown() {
        if (host != null) {
            host.shutdown();
        }
    }

    /** Family 101's box (with an address): the launcher pairs the remote and opens Home. */
    private void homeOfFamily101() throws Exception {
        // Boots with the box serial, starts the launcher, confirms pairing with center, and gives
        // Home 2500 ms to open.
        host = Host.boot(Host.DEFAULT_DATA, "LST20260001");
        host.start(Host.launcherIntent());
        host.press("DPAD_CENTER");
        host.waitFor(2500);
        assertEquals(HomeActivity.class, host.top().getClass());
    }

    /** Family 102's dongle box (no delivery address). */
    private void homeOfFamily102() throws Exception {
        // No serial here; the DONGLE_SID extra picks the family, and Home opens without a pairing
        // press.
        host = Host.boot(Host.DEFAULT_DATA, null);
        host.start(Host.launcherIntent().putExtra(CompactUtils.DONGLE_SID, "XD5E6F7A8B"));
        assertEquals(HomeActivity.class, host.top().getClass());
    }

    /** Presses the keys, letting a new screen's first item take the focus after each. */
    private void keys(String... keys) {
        for (String k : keys) {
            host.press(k);
            host.waitFor(400);
        }
    }

    private void openMall() {
        // Down from Home's first focused tile, then center, opens the mall.
        keys("DPAD_DOWN", "DPAD_CENTER");
        assertEquals(MallMainActivity.class, host.top().getClass());
    }

    private void openPointsShop() {
        // Opened by intent rather than through a tile; the 400 ms wait lets its list take focus.
        host.start(new Intent(Host.app(), PointsMainActivity.class));
        host.waitFor(400);
    }

    /** The class of the front dialog fragment showing over the top screen, or null. */
    private Class<?> dialogShown() {
        Class<?> front = null;
        // Walks every fragment and keeps the last one whose dialog is showing, so if two show, the
        // later one in the list wins. The top activity must be a FragmentActivity or the cast
        // throws.
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                front = f.getClass();
            }
        }
        return front;
    }

    /**
     * Recreates the top screen from its saved state, as the device does after a configuration
     * change, and gives the amount that its restored pay dialog shows.
     */
    private String payAmountAfterRecreation() {
        Activity old = host.top();
        Bundle state = new Bundle();
        // Saves state through instrumentation, as the framework does before it recreates an
        // activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(old, state);
        // A fresh instance from the same intent; setup(state) creates, starts and resumes it from
        // the saved bundle.
        ActivityController<? extends Activity> copy = Robolectric.buildActivity(old.getClass(), old.getIntent()).setup(state);
        DialogFragment restored = (DialogFragment) ((FragmentActivity) copy.get()).getSupportFragmentManager().findFragmentByTag("");
        // Reads the amount from the restored dialog's own view, so the result shows whether the
        // order itself survived, not only the dialog.
        String amount = ((TextView) restored.getDialog().findViewById(R.id.actual_pay)).getText().toString();
        // The copy is torn down so it does not stay alive beside the original, which is still the
        // host's top.
        copy.pause().stop().destroy();
        return amount;
    }

    private View view(int id) {
        return host.top().findViewById(id);
    }

    @Test
    public void mallTileShowsCategoriesAndOneOpensItsGrid() throws Exception {
        homeOfFamily101();
        openMall();
        // The mall shows its four categories and the order management button.
        assertTrue(host.texts().containsAll(Arrays.asList("营养保健", "生活用品", "家政服务", "康复护理")));
        assertEquals(View.VISIBLE, view(R.id.order_manage_btn).getVisibility());

        // Center on the first category opens its grid, titled with the category name.
        keys("DPAD_CENTER");
        assertEquals(MallProductListActivity.class, host.top().getClass());
        assertEquals("营养保健", host.top().getTitle().toString());
        List<String> texts = host.texts();
        assertTrue(texts.containsAll(Arrays.asList("中老年高钙奶粉 800g", "中老年高钙奶粉 400g×2", "深海鱼油软胶囊")));
        // A product of another category must be absent, so the grid holds one category only.
        assertFalse(texts.contains("电动按摩足浴盆"));
        RecyclerView grid = (RecyclerView) view(R.id.recyclerView);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void emptyCategoryShowsNoData() throws Exception {
        homeOfFamily101();
        openMall();
        // Three rights reach the fourth category, which has no products, so the placeholder
        // replaces the grid.
        keys("DPAD_RIGHT", "DPAD_RIGHT", "DPAD_RIGHT", "DPAD_CENTER");
        assertEquals("康复护理", host.top().getTitle().toString());
        assertEquals(View.VISIBLE, view(R.id.no_data).getVisibility());
        assertEquals(View.GONE, view(R.id.recyclerView).getVisibility());
    }

    @Test
    public void orderingAndPayingShowsSuccessThenThePaidOrderAndALowerBalance() throws Exception {
        homeOfFamily101();
        openMall();
        // First center opens the first category, second opens its first product.
        keys("DPAD_CENTER", "DPAD_CENTER");
        assertEquals(MallProductDetailActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("￥128.00"));

        // Center on the detail opens the pay dialog with address, balance and amount.
        keys("DPAD_CENTER");
        assertEquals(DialogOrderPayment.class, dialogShown());
        assertTrue(host.texts().containsAll(Arrays.asList("王建国", "13800001234",
                "北京市朝阳区幸福里小区3号楼2单元101", "余额：￥500.00", "支付金额：￥128.00")));

        // Paying moves to the success screen with the new order number.
        keys("DPAD_CENTER");
        assertEquals(MallPaySuccessActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("订单编号：10003"));

        // Back on the product, a new order shows the lowered balance; cancel closes it unpaid.
        keys("BACK", "DPAD_CENTER");
        // 500.00 minus the 128.00 just paid gives 372.00, so the dialog reads the balance after
        // the payment.
        assertTrue(host.texts().contains("余额：￥372.00"));
        // Right moves to the cancel button, and center closes the dialog with nothing showing.
        keys("DPAD_RIGHT", "DPAD_CENTER");
        assertNull(Host.dialog());

        // Two backs return to the mall, then down and center open order management.
        keys("BACK", "BACK", "DPAD_DOWN", "DPAD_CENTER");
        assertEquals(MallOrderManageActivity.class, host.top().getClass());
        List<String> texts = host.texts();
        // Each order appears to take four texts: indexes 1 to 3 hold the first order's status,
        // title and amount, and 5 to 7 the second's. The cancelled order is listed first as
        // awaiting payment, and the paid one second.
        assertEquals(Arrays.asList("待付款", "中老年高钙奶粉 800g", "实付款：￥128.00"), texts.subList(1, 4));
        assertEquals(Arrays.asList("待发货", "中老年高钙奶粉 800g", "实付款：￥128.00"), texts.subList(5, 8));
    }

    @Test
    public void payingMoreThanTheBalanceShowsNotEnough() throws Exception {
        homeOfFamily101();
        openMall();
        // Right to the second category, then product, detail and order open a dialog asking
        // 699.00, more than the 500.00 balance.
        keys("DPAD_RIGHT", "DPAD_CENTER", "DPAD_CENTER", "DPAD_CENTER");
        assertTrue(host.texts().contains("支付金额：￥699.00"));
        keys("DPAD_CENTER");
        // Paying keeps the detail screen on top and shows the not-enough dialog instead of
        // success.
        assertEquals(MallProductDetailActivity.class, host.top().getClass());
        assertEquals(DialogNotEnough.class, dialogShown());
        assertTrue(host.texts().contains("敬老卡余额不足"));
    }

    @Test
    public void orderingWithNoDeliveryAddressShowsTheAddressDialog() throws Exception {
        homeOfFamily102();
        openMall();
        // For the family with no address, the third center shows the address dialog in place of
        // the pay dialog.
        keys("DPAD_CENTER", "DPAD_CENTER", "DPAD_CENTER");
        assertEquals(MallProductDetailActivity.class, host.top().getClass());
        assertEquals(DialogAdressPerfect.class, dialogShown());
        // Center dismisses it.
        keys("DPAD_CENTER");
        assertNull(Host.dialog());

        // The points shop makes the same check when exchanging.
        openPointsShop();
        keys("DPAD_CENTER", "DPAD_CENTER");
        assertEquals(PointsProductDetailActivity.class, host.top().getClass());
        assertEquals(DialogAdressPerfect.class, dialogShown());
    }

    @Test
    public void aPayDialogKeepsItsOrderWhenItsScreenIsRecreated() throws Exception {
        homeOfFamily101();
        openMall();
        // Three centers reach the pay dialog; the recreated screen must show the same 128.00.
        keys("DPAD_CENTER", "DPAD_CENTER", "DPAD_CENTER");
        assertEquals("支付金额：￥128.00", payAmountAfterRecreation());

        openPointsShop();
        keys("DPAD_CENTER", "DPAD_CENTER");
        // The same check for the points dialog at 500 points.
        assertEquals("支付积分：500积分", payAmountAfterRecreation());
    }

    @Test
    public void orderListOpensAnOrdersDetail() throws Exception {
        homeOfFamily101();
        openMall();
        keys("DPAD_DOWN", "DPAD_CENTER");
        assertEquals(MallOrderManageActivity.class, host.top().getClass());
        // Unlike the three-column product grid, the order list uses two columns.
        assertEquals(2, ((GridLayoutManager) ((RecyclerView) view(R.id.recyclerView)).getLayoutManager()).getSpanCount());
        // Right moves to the second order, whose detail is then checked.
        keys("DPAD_RIGHT", "DPAD_CENTER");
        assertEquals(MallOrderDetailActivity.class, host.top().getClass());
        assertTrue(host.texts().containsAll(Arrays.asList("已发货", "深海鱼油软胶囊 100粒", "实付款：￥99.00",
                "服务商家：康寿食品旗舰店", "订单编号：10001", "官方电话：400-800-1001", "王建国")));
    }

    @Test
    public void pointsShopExchangesAGoodAndListsTheOrder() throws Exception {
        homeOfFamily101();
        openPointsShop();
        // The shop lists its three goods.
        assertTrue(host.texts().containsAll(Arrays.asList("老花镜", "保温杯", "电动剃须刀")));
        keys("DPAD_CENTER");
        assertEquals(PointsProductDetailActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("500积分"));
        keys("DPAD_CENTER");
        assertEquals(DialogPointPayment.class, dialogShown());
        // 1200 points held against a 500-point price, so the exchange can go ahead.
        assertTrue(host.texts().containsAll(Arrays.asList("剩余积分：1200积分", "支付积分：500积分")));
        keys("DPAD_CENTER");
        assertEquals(PointsPaySuccessActivity.class, host.top().getClass());

        // Two backs return to the shop, then down and center open its orders.
        keys("BACK", "BACK", "DPAD_DOWN", "DPAD_CENTER");
        assertEquals(PointsOrderManageActivity.class, host.top().getClass());
        assertEquals(Arrays.asList("待发货", "老花镜", "实付款：500积分"), host.texts().subList(1, 4));
        keys("DPAD_CENTER");
        assertEquals(PointsOrderDetailActivity.class, host.top().getClass());
        // The detail shows the order just placed, still awaiting shipment.
        assertTrue(host.texts().containsAll(Arrays.asList("待发货", "订单编号：50002", "服务商家：积分商城")));
    }

    @Test
    public void rightWalksOnToAPointsGoodBeyondTheScreen() throws Exception {
        homeOfFamily101();
        // The server store is changed before the shop opens. The first good is copied until there
        // are six, each copy with a new id and title; starting from three goods, the copies get
        // ids 63, 64 and 65.
        JsonArray goods = host.server.store().getAsJsonArray("points_goods");
        while (goods.size() < 6) {
            JsonObject more = goods.get(0).getAsJsonObject().deepCopy();
            more.addProperty("goods_id", "6" + goods.size());
            more.addProperty("goods_title", "商品" + goods.size());
            goods.add(more);
        }
        openPointsShop();
        // Four rights from position 0 must reach position 4, so the list has to scroll that item
        // in and focus it.
        keys("DPAD_RIGHT", "DPAD_RIGHT", "DPAD_RIGHT", "DPAD_RIGHT");
        RecyclerView list = (RecyclerView) view(R.id.recyclerView);
        // Maps the focused view to its item and then to its adapter position.
        assertEquals(4, list.getChildAdapterPosition(list.findContainingItemView(list.findFocus())));
    }

    @Test
    public void exchangingForMorePointsThanHeldShowsPointsNotEnough() throws Exception {
        homeOfFamily101();
        openPointsShop();
        // Two rights reach the third good; center opens it and center again tries an exchange
        // above the points held.
        keys("DPAD_RIGHT", "DPAD_RIGHT", "DPAD_CENTER", "DPAD_CENTER");
        assertEquals("电动剃须刀", host.top().getTitle().toString());
        assertEquals(DialogPointsNotEnough.class, dialogShown());
        assertTrue(host.texts().contains("积分余额不足"));
    }
}
