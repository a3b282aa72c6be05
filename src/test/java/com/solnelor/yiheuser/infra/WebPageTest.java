/*
 * Checks that two screens hand the right page to a WebView screen. The lottery tile on the main
 * screen starts a page whose url carries the signed-in user's id. The test opens that page and
 * checks its title, that the WebView got the custom client and JavaScript, and that the last load
 * was a script call. The settings screen's agreement entry opens a page that loads a fixed
 * agreement url.
 */
package com.solnelor.yiheuser.infra;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.mine.activity.other.IntegraRuleActivity;
import com.solnelor.yiheuser.mine.activity.other.SeetingActivity;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.view.MyCustomWebViewClient;
import com.solnelor.yiheuser.utils.view.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14: pages shown in a WebView (which under Robolectric records the last URL it is given and loads nothing). */
public class WebPageTest extends AppTest {

    @Test
    public void homeLotteryOpensItsPageWithATitle() {
        // The id stored here is what the expected lottery url ends with.
        String id = server.users.add("13800000071", "123456").id;
        UserInfoUtils.setId(RuntimeEnvironment.getApplication(), id);
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.m_map_fault).performClick();
        // The click only records the intent; the test starts the page itself from that same
        // intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("https://www.shop-api.example/api/activity?user_id=" + id, intent.getStringExtra("url"));
        WebViewActivity page = open(WebViewActivity.class, intent);
        assertEquals("抽奖", ((TextView) page.findViewById(R.id.m_title_title)).getText().toString());
        WebView web = (WebView) page.findViewById(R.id.m_webView);
        // the page's url went through MyWebViewUtil (which set this client); the screen then calls the page's script
        assertTrue(shadowOf(web).getWebViewClient() instanceof MyCustomWebViewClient);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The last url is the script call, so the page's own url was loaded before it.
        assertEquals("javascript:coin_record()", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void settingsOpensTheUserAgreement() {
        SeetingActivity settings = open(SeetingActivity.class);
        settings.findViewById(R.id.m_user_protacol).performClick();
        IntegraRuleActivity page = open(IntegraRuleActivity.class, shadowOf(settings).getNextStartedActivity());
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.m_title)).getText().toString());
        // The expected url keeps its double slash, so any change to how the address is joined
        // fails here.
        assertEquals("https://www.app-service.example//api/index/agreement",
                shadowOf((WebView) page.findViewById(R.id.m_webView)).getLastLoadedUrl());
    }
}
