/*
 * Checks that the message detail screen loads the server page for one message, built from the
 * logged-in user, the message id and the status in the intent, with JavaScript and DOM storage on.
 * It also checks that fetching that page is what marks the message read on the stub server.
 */
package com.solnelor.yiheuser.mineother2;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.mine.activity.other.MineWebViewActivity;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 21: a message opened from the message list is shown as the server's page, which marks it read. */
public class MessageDetailTest extends AppTest {

    @Test
    public void openingAMessageShowsItsPageAndMarksItRead() throws Exception {
        Users.User u = server.users.add("13800000021", "123456");
        Users.Message msg = server.users.notify(u, "充值成功", "您已成功充值100元。");
        UserInfoUtils.setId(RuntimeEnvironment.getApplication(), u.id);
        // As MyMessageActivity opens a row: its id and its status.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineWebViewActivity.class);
        // Both extras are passed as strings; is_show comes out in the URL as status=0.
        intent.putExtra("message_id", "" + msg.id);
        intent.putExtra("is_show", "0");
        MineWebViewActivity activity = open(MineWebViewActivity.class, intent);

        assertEquals("消息详情", ((TextView) activity.findViewById(R.id.m_title)).getText().toString());
        WebView web = (WebView) activity.findViewById(R.id.m_webView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("https://www.shop-app.example//api/user/msgdetail?user_id=" + u.id + "&id=" + msg.id + "&status=0", url);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().getDomStorageEnabled());

        // Robolectric's WebView only records the URL, so the page is fetched with Pages.get. The
        // read flag flips through that request, not through opening the screen.
        assertFalse(msg.read);
        String page = Pages.get(url);
        assertTrue(page, page.contains("您已成功充值100元。"));
        assertTrue(msg.read);
    }
}
