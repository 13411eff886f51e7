/*
 * Checks that LoginBiz calls onLoginFail, not onDeviceUnBind, when the server is down or refuses a
 * guest login. The test class is its own listener, and result keeps the name of the last callback
 * that fired.
 */
package com.galneren.xiaoitv.common;

import com.galneren.xiaoitv.host.Host;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoginBizTest implements LoginBiz.LoginStatusLisner {

    private Host host;
    /**
     * Empty until a callback fires, so a login that never reports fails the equality check.
     */
    private String result = "";

    @After
    public void tearDown() {
        host.shutdown();
    }

    @Test
    public void noServerIsALoginFailure() throws Exception {
        host = Host.boot(Host.DEFAULT_DATA, "LST20260001");
        // Stops the booted server before the login, so the request cannot reach it.
        host.server.stop();
        LoginBiz.obtain(Host.app(), this).doLogin();
        // settle runs the pending request and its callback before the assert.
        host.settle();
        assertEquals("fail", result);
    }

    @Test
    public void aServerRefusalOtherThanUnboundIsALoginFailure() throws Exception {
        host = Host.boot(Host.DEFAULT_DATA, null);
        // Removing the guest flag from every stored user leaves the server nothing to accept for a
        // guest login.
        for (JsonElement user : host.server.store().getAsJsonArray("users")) {
            user.getAsJsonObject().remove("guest");
        }
        LoginBiz.obtain(Host.app(), this).doGuestLogin();
        host.settle();
        assertEquals("fail", result);
    }

    @Override
    public void onLoginSuccess() {
        result = "success";
    }

    @Override
    public void onLoginFail() {
        result = "fail";
    }

    @Override
    public void onDeviceUnBind() {
        result = "unbind";
    }
}
