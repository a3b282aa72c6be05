/*
 * Robolectric tests for the about screen, the tech support screen and the rule pages, run against
 * the stub server that AppTest provides. Each test opens an activity and reads its TextViews by
 * id. For the web screens it reads the URL the WebView was last told to load, and for rule pages
 * it also downloads that URL with fetch to check the page body. The expected contact details come
 * from the stub's shared MineEndpoints.current data, and the version comes from server.catalogue.
 */
package com.solnelor.yiheuser.mineother1;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.mine.activity.other.AboutActivity;
import com.solnelor.yiheuser.mine.activity.other.AboutSolnelorActivity;
import com.solnelor.yiheuser.mine.activity.other.IntegraRuleActivity;
import com.solnelor.yiheuser.stub.server.MineEndpoints;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 5, 7, 8, 13: the about screen, the tech support page and the rule / protocol pages. */
public class AboutAndPagesTest extends AppTest {

    /**
     * Casts without checking, so an id that is not a TextView throws ClassCastException instead of
     * failing an assertion.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The page the server gives for a URL a WebView was told to load. */
    static String fetch(String url) throws Exception {
        // A status other than 200 fails the test here, before the body is read.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            // Reads in 4096-byte chunks until read reports no more bytes (-1). The loop would also
            // stop on a 0 return.
            while ((n = in.read(b)) > 0) {
                out.write(b, 0, n);
            }
            // Decoded as UTF-8 so that the Chinese page text can be matched with contains.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    static String loadedUrl(android.app.Activity a) {
        // Robolectric's WebView shadow records the last URL passed to loadUrl and gives null if
        // none was loaded.
        return shadowOf((WebView) a.findViewById(R.id.m_webView)).getLastLoadedUrl();
    }

    @Test
    public void aboutShowsContactsAndVersion() throws Exception {
        final AboutActivity activity = open(AboutActivity.class);
        // The version line is filled in after the activity opens, so the test waits until it
        // carries the "V." prefix. The assertions that follow run only after that wait.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(activity, R.id.m_banben).startsWith("V.");
            }
        });
        assertEquals("关于易和", text(activity, R.id.m_title));
        assertEquals("V." + server.catalogue.version.android_version, text(activity, R.id.m_banben));
        assertEquals(MineEndpoints.current.data.weixin, text(activity, R.id.m_weixin));
        assertEquals(MineEndpoints.current.data.email, text(activity, R.id.m_yihe_email));
        assertEquals(MineEndpoints.current.data.business, text(activity, R.id.m_yihe_phone));
    }

    @Test
    public void techSupportPageIsOpened() {
        AboutSolnelorActivity activity = open(AboutSolnelorActivity.class);
        assertEquals("技术支持", text(activity, R.id.m_title));
        // Checked straight after open with no wait, so the page must already be loading by the
        // time the activity is open.
        assertEquals("http://m.devstudio.example", loadedUrl(activity));
    }

    @Test
    public void rulePagesOpenUnderTheirTitles() throws Exception {
        // Each row holds the title extra, the path extra and a phrase the served page must
        // contain.
        String[][] pages = {{"用户协议", "/api/index/agreement", "欢迎使用本应用"},
                {"押金说明", "/api/index/deposit", "押金可随时申请退还"},
                {"积分规则", "/api/index/integralrule", "积分可在积分商城兑换商品"}};
        for (String[] p : pages) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntegraRuleActivity.class);
            intent.putExtra("w_name", p[0]);
            intent.putExtra("w_url", p[1]);
            IntegraRuleActivity activity = open(IntegraRuleActivity.class, intent);
            assertEquals(p[0], text(activity, R.id.m_title));
            assertEquals("https://www.app-service.example/" + p[1], loadedUrl(activity));
            // Fetching the loaded URL checks the content that URL serves, not just that the right
            // URL was chosen.
            assertTrue(fetch(loadedUrl(activity)).contains(p[2]));
        }
    }
}
