/*
 * Checks the join protocol pages and contract signing. protocol opens JoinUs2Activity with an
 * mSelectType extra, whose value picks the title and the server page the web view loads. Pages
 * fetches that page so its text can be compared with the stub's MineEndpoints pages. Signing
 * registers a join application for the logged-in user in MineEndpoints.current and opens
 * JoinUsWebActivity with the url and ID extras. Confirm is then pressed twice: the first press
 * signs and goes home, and the second is refused.
 */
package com.solnelor.yiheuser.mineother2;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.mine.activity.other.JoinUs2Activity;
import com.solnelor.yiheuser.mine.activity.other.JoinUsWebActivity;
import com.solnelor.yiheuser.stub.server.MineEndpoints;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 34 and 35: the join protocols, and signing the contract of an application. */
public class JoinContractTest extends AppTest {

    /**
     * selectType reaches the activity as the int extra mSelectType. A value of 0 gives the join
     * form's protocol, and 1 gives the agent form's with type=1 in the query.
     */
    private static JoinUs2Activity protocol(int selectType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JoinUs2Activity.class);
        intent.putExtra("mSelectType", selectType);
        return open(JoinUs2Activity.class, intent);
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.m_title)).getText().toString();
    }

    /** Job 34: the join form's protocol link (type 0) and the agent form's (types 1, 2). */
    @Test
    public void theProtocolOfEachFormIsShown() throws Exception {
        JoinUs2Activity join = protocol(0);
        assertEquals("确认协议", title(join));
        // The web view shadow records the last URL loaded, which must be the protocol path under
        // the API host.
        String url = shadowOf((WebView) join.findViewById(R.id.m_join_web)).getLastLoadedUrl();
        assertEquals("https://www.api-host.example//api/join/protocol", url);
        assertTrue(Pages.get(url).contains(MineEndpoints.current.data.pages.get("protocol")));

        JoinUs2Activity agent = protocol(1);
        assertEquals("代理协议", title(agent));
        url = shadowOf((WebView) agent.findViewById(R.id.m_join_web)).getLastLoadedUrl();
        assertEquals("https://www.api-host.example/api/join/agencyProtocol?type=1", url);
        assertTrue(Pages.get(url).contains(MineEndpoints.current.data.pages.get("agencyProtocol1")));
    }

    /** Job 35: the contract page dojoin answered, and its confirm button; a second signing is refused. */
    @Test
    public void theContractIsSignedOnce() throws Exception {
        Users.User u = server.users.add("13800000035", "123456");
        UserInfoUtils.setId(RuntimeEnvironment.getApplication(), u.id);
        // The application carries shopId 735 and its fields. The contract page is expected to show
        // its title field.
        MineEndpoints.JoinApplication j = new MineEndpoints.JoinApplication();
        j.shopId = "735";
        j.user_id = u.id;
        j.fields.put("title", "好味小厨");
        j.fields.put("linkman", "王五");
        j.fields.put("phone", "13900000033");
        MineEndpoints.current.joins.add(j);
        // As JoinUsActivity opens it with dojoin's answer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JoinUsWebActivity.class);
        // url is the page to show and ID is the application's shopId; both match the application
        // added above.
        intent.putExtra("url", "https://www.shop-app.example//api/join/protocol?shopId=735");
        intent.putExtra("ID", "735");
        JoinUsWebActivity activity = open(JoinUsWebActivity.class, intent);

        assertEquals("确认协议", title(activity));
        String url = shadowOf((WebView) activity.findViewById(R.id.m_webView)).getLastLoadedUrl();
        assertEquals("https://www.shop-app.example//api/join/protocol?shopId=735", url);
        assertTrue(Pages.get(url).contains("好味小厨"));

        // Confirming signs the application: j.signed turns true, Main is started with index 0, the
        // screen finishes and the user gets a new message.
        activity.findViewById(R.id.m_commit_btn).performClick();
        waitForToast("申请入驻成功");
        assertTrue(j.signed);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("index", -1));
        assertTrue(activity.isFinishing());
        // The message about the submitted application is the last one added to u.messages.
        assertEquals("入驻申请已提交", u.messages.get(u.messages.size() - 1).title);

        // Opening the same intent again and confirming gets a refusal, since j is already signed,
        // and this time the screen stays open.
        JoinUsWebActivity again = open(JoinUsWebActivity.class, intent);
        again.findViewById(R.id.m_commit_btn).performClick();
        waitForToast("已签约，请勿重复提交");
        assertFalse(again.isFinishing());
    }
}
