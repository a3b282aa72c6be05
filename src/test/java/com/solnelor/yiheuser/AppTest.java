package com.solnelor.yiheuser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.solnelor.yiheuser.stub.server.Call;
import com.solnelor.yiheuser.stub.server.Endpoint;
import com.solnelor.yiheuser.stub.server.StubServer;
import com.solnelor.yiheuser.stub.server.Users;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the server stand-in runs for each test class, and jobs are driven under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Until restartServer(), the server answers the path with an HTTP 500. */
    protected static void failing(String path) {
        server.on(path, new Endpoint() {
            @Override
            public Object answer(Call call) {
                call.status = 500;
                return "failure";
            }
        });
    }

    /** A fresh server with the stand-in's own endpoints and data. */
    protected static void restartServer() throws Exception {
        server.stop();
        server = StubServer.start();
    }

    /** The phone is on a mobile network, with WiFi off; networks are named as a device names them (the app reads the type name). */
    @Before
    public void network() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = network(ConnectivityManager.TYPE_MOBILE, "MOBILE", true);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", false));
        shadowOf(manager).setActiveNetworkInfo(mobile);
        // The Qiniu SDK resolves its upload host itself, through the DNS server named here: the stand-in's.
        ShadowSystemProperties.override("net.dns1", System.getProperty("stub.server.address", "127.0.0.1"));
    }

    /**
     * Lets the answers still on their way reach the app within this test (so no later test gets them),
     * then checks that every job spoke https with the backend: no /api/ request came over plain http.
     */
    @After
    public void answersInAndNoPlainHttp() throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!server.quietFor(100) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        List<String> plain;
        synchronized (server) {
            plain = new ArrayList<>(server.plainApiRequests);
            server.plainApiRequests.clear();
        }
        assertEquals(Collections.<String>emptyList(), plain);
    }

    protected static NetworkInfo network(int type, String name, boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        ReflectionHelpers.setField(info, "mTypeName", name);
        return info;
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Drains the main looper until the condition holds (HTTP answers arrive on it), for at most ten seconds. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }

    /** Waits until the screen has finished (its answer arrived and it closed). */
    protected static void waitFinished(final Activity activity) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** Waits until the server has answered every request and the answers have reached the app. */
    protected static void waitForAnswers() throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.quietFor(100);
            }
        });
    }

    /** Waits until the screen shows the error view with its retry button. */
    protected static void waitForErrorView(final Activity activity) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(com.solnelor.errorpage.R.id.error_refresh) != null;
            }
        });
    }

    /** Puts goods (no spec) in the user's cart, as adding it on the goods page does. */
    protected static Users.CartLine addToCart(Users.User u, int goodsId, int num) {
        Users.CartLine l = new Users.CartLine();
        l.cart_id = server.users.newCartId();
        l.goods_id = goodsId;
        l.num = num;
        u.cart.add(l);
        return l;
    }

    /** Waits until a toast with this text is shown. */
    protected static void waitForToast(final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }
}
