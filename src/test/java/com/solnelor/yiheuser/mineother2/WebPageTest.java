/*
 * Checks WebViewActivity as a JavaScript page drives it. Opened with a url and a title, it shows
 * the title, loads the url into its WebView with JavaScript on, and registers a bridge object
 * named android. The test calls that bridge the way the page's script would and checks the intents
 * Robolectric records. This includes a round trip in which a chosen address returns to the page as
 * a javascript: url. ShadowRecordingWebView, set in @Config, records every url the WebView loads.
 */
package com.solnelor.yiheuser.mineother2;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.mine.activity.order.AddAdressActivity;
import com.solnelor.yiheuser.mine.activity.other.IntegralActivity;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.view.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 36 (and 39): the H5 page screen with its JS bridge, as the home page opens the lottery. */
@Config(shadows = ShadowRecordingWebView.class)
public class WebPageTest extends AppTest {

    @Test
    public void thePageIsLoadedAndItsBridgeOpensTheAppScreens() throws Exception {
        Users.User u = server.users.add("13800000036", "123456");
        UserInfoUtils.setId(RuntimeEnvironment.getApplication(), u.id);
        // The url carries the user's id as user_id. The test checks that it is loaded unchanged
        // and that the page Pages returns for it contains the user's nickname.
        String url = "https://www.shop-api.example/api/activity?user_id=" + u.id;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "抽奖");
        WebViewActivity activity = open(WebViewActivity.class, intent);

        assertEquals("抽奖", ((TextView) activity.findViewById(R.id.m_title_title)).getText().toString());
        WebView web = (WebView) activity.findViewById(R.id.m_webView);
        ShadowRecordingWebView shadow = Shadow.extract(web);
        assertEquals(url, shadow.loaded.get(0));
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(Pages.get(url).contains(u.nickname));

        // What the page's script calls on the "android" object.
        WebViewActivity.JsInterface bridge = (WebViewActivity.JsInterface) shadow.getJavascriptInterface("android");
        // coin_record opens the points screen with type 2 and passes the amount through as a
        // string.
        bridge.coin_record("120");
        Intent coins = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntegralActivity.class.getName(), coins.getComponent().getClassName());
        assertEquals(2, coins.getIntExtra("type", 0));
        assertEquals("120", coins.getStringExtra("jifen"));

        // manage_address starts the address screen for a result with request code 100, and also
        // passes 100 as its type.
        bridge.manage_address();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddAdressActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(100, pick.requestCode);
        assertEquals(100, pick.intent.getIntExtra("type", 0));
        // The address contains an apostrophe. The JSON ends up inside a single-quoted JavaScript
        // string, so the expected call escapes that apostrophe with a backslash.
        String address = "{\"id\":3,\"username\":\"张三\",\"address\":\"O'Neil 路 1号\"}";
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("result", address));
        // Runs what is posted to the main looper, so the javascript: url has been loaded before it
        // is read back.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("javascript:selectedAddress('{\"id\":3,\"username\":\"张三\",\"address\":\"O\\'Neil 路 1号\"}')",
                shadow.getLastLoadedUrl());
    }

    @Test
    public void withoutAUrlTheScreenCloses() {
        // Opened with no extras there is no url to load, and the activity finishes during
        // creation.
        WebViewActivity activity = open(WebViewActivity.class);
        assertTrue(activity.isFinishing());
    }
}
