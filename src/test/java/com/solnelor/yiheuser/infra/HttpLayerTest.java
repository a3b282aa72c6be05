/*
 * Exercises AsyHttpClicenUtils, which sends a request and reports back through an IUpdateUI
 * callback. Outcome records whatever the layer hands to that callback, and await polls until
 * either a result or a failure arrives. A reply parsed into a bean arrives through updata even
 * when its envelope reports failure. Asking for String gives the raw body. Failures are sorted by
 * type: an unknown path is a server error, a non-JSON body is a parse error and an unreachable
 * host is a network error. Passing true as the last argument shows a loading dialog while the
 * request is pending.
 */
package com.solnelor.yiheuser.infra;

import android.app.Activity;
import android.app.Dialog;

import com.loopj.android.http.RequestParams;
import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.mine.bean.BaseBean;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules of the HTTP layer every screen rests on: the reply envelope, the raw body, and the failures. */
public class HttpLayerTest extends AppTest {

    /** Keeps what the layer handed over. */
    static class Outcome<T> implements IUpdateUI<T> {
        /**
         * Both fields are null until a callback sets one, and await stops as soon as either is
         * non-null.
         */
        T data;
        ExceptionType fail;

        @Override
        public void updata(T allData) {
            data = allData;
        }

        @Override
        public void sendFail(ExceptionType type) {
            fail = type;
        }

        void await() throws Exception {
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return data != null || fail != null;
                }
            });
        }
    }

    private static Activity screen() {
        // A plain set-up Activity gives the layer a screen to hang its loading dialog on.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void envelopeIsParsedAndStringGetsTheRawBody() throws Exception {
        Outcome<BaseBean> bean = new Outcome<>();
        // "12345" is not a valid phone number. The reply still parses and arrives through updata
        // with success false and its message, and sendFail is never called.
        new AsyHttpClicenUtils<>(screen(), BaseBean.class, bean)
                .post("https://www.shop.example//api/sms/index", W_RequestParams.sendCode("12345"), true);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        bean.await();
        assertFalse(loading.isShowing());
        assertNull(bean.fail);
        assertFalse(bean.data.isSuccess());
        assertEquals("手机号格式不正确", bean.data.getMsg());

        Outcome<String> raw = new Outcome<>();
        // With String.class the body is passed on exactly as sent. Here it is the whole JSON
        // envelope for a valid phone number.
        new AsyHttpClicenUtils<>(screen(), String.class, raw)
                .post("https://www.shop.example//api/sms/index", W_RequestParams.sendCode("13800000021"), false);
        raw.await();
        assertEquals("{\"status\":\"1\",\"success\":true,\"msg\":\"验证码已发送\"}", raw.data);
    }

    @Test
    public void failuresGoToSendFailWithTheirType() throws Exception {
        Outcome<BaseBean> missing = new Outcome<>();
        new AsyHttpClicenUtils<>(screen(), BaseBean.class, missing)
                .post("https://www.shop.example//api/no/such/path", new RequestParams(), false);
        missing.await();
        assertEquals(ExceptionType.SERVER_ERROR, missing.fail);

        Outcome<BaseBean> notJson = new Outcome<>();
        new AsyHttpClicenUtils<>(screen(), BaseBean.class, notJson)
                .post("https://www.shop.example//api/alipay/notify", null, false);
        notJson.await();
        assertEquals(ExceptionType.PARSE_ERROR, notJson.fail);

        Outcome<BaseBean> noAnswer = new Outcome<>();
        new AsyHttpClicenUtils<>(screen(), BaseBean.class, noAnswer)
                .get("http://no-such-host.example/api/user/version", new RequestParams(), false);
        noAnswer.await();
        assertEquals(ExceptionType.NETWORK_ERROR, noAnswer.fail);
        assertEquals("网络连接失败，请检查网络", noAnswer.fail.getDetail());
    }
}
