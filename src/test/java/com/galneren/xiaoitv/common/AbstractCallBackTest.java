/*
 * Feeds hand-built OkHttp responses through AbstractCallBack's parse and dispatch steps and
 * records which of its three hooks ran. The body's code field decides between success and fail,
 * and an empty body ends in error. Each reply's outcome is read from the calls log, which is
 * cleared before the next reply.
 */
package com.galneren.xiaoitv.common;

import com.galneren.xiaoitv.bean.TvBindBean;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;

public class AbstractCallBackTest {

    /**
     * Shared log of hook calls; cleared between replies so each assertion sees exactly one call.
     */
    private final StringBuilder calls = new StringBuilder();

    /**
     * Built with null; only parsing and routing run in this test.
     */
    private final AbstractCallBack<TvBindBean> callBack = new AbstractCallBack<TvBindBean>(null) {
        @Override
        public void success(TvBindBean response, int id) {
            calls.append("success:").append(response.getBind());
        }

        @Override
        public void fail(TvBindBean response, int id) {
            calls.append("fail:").append(response.getMsg());
        }

        @Override
        public void error(Exception e, int id) {
            calls.append("error");
        }
    };

    private void reply(String body) throws Exception {
        // Always status 200, so only the JSON body varies between the three replies.
        Response response = new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/app/user/tvBind").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), body)).build();
        // Parses the body into a TvBindBean first, then dispatches the parsed bean, both with id
        // 0.
        callBack.onResponse(callBack.parseNetworkResponse(response, 0), 0);
    }

    @Test
    public void routesSuccessServerFailureAndEmptyBody() throws Exception {
        reply("{\"code\":\"200\",\"msg\":\"ok\",\"bind\":\"1\"}");
        assertEquals("success:1", calls.toString());
        calls.setLength(0);
        reply("{\"code\":\"500\",\"msg\":\"设备不存在\"}");
        assertEquals("fail:设备不存在", calls.toString());
        calls.setLength(0);
        // An empty body yields nothing parsable, which routes to error rather than fail.
        reply("");
        assertEquals("error", calls.toString());
    }
}
