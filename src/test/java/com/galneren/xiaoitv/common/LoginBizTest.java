package com.galneren.xiaoitv.common;

import com.galneren.xiaoitv.host.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class LoginBizTest implements LoginBiz.LoginStatusLisner {

    private Host host;
    private String result = "";

    private void login(String serial) throws Exception {
        host = Host.boot(Host.DEFAULT_DATA, serial);
        LoginBiz.obtain(Host.app(), this).doLogin();
        host.settle();
    }

    @After
    public void tearDown() {
        host.shutdown();
    }

    @Test
    public void boundBoxGetsItsSessionValues() throws Exception {
        login("LST20260001");
        assertEquals("success", result);
        assertEquals("1001", LoginBiz.getUid());
        assertEquals("101", LoginBiz.getFid());
        assertEquals("tk_1001_1", LoginBiz.getImtoken());
        assertFalse(LoginBiz.isGuest());
    }

    @Test
    public void unknownBoxIsUnbound() throws Exception {
        login("LST20260002");
        assertEquals("unbind", result);
    }

    @Test
    public void noServerIsALoginFailure() throws Exception {
        host = Host.boot(Host.DEFAULT_DATA, "LST20260001");
        host.server.stop();
        LoginBiz.obtain(Host.app(), this).doLogin();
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
