/*
 * Checks the app update flow: the server's version record is raised to 1.0.1, the settings screen
 * or the home screen compares it with the app, and accepting downloads an apk that is handed to
 * the installer through the app's FileProvider. wifi() fakes a WiFi connection. Without it the app
 * first warns that it is not on WiFi. @Before saves the server's version and url and @After puts
 * them back, because the catalogue is shared between tests. FileProvider's static cache is cleared
 * so that paths from an earlier test's folders are not reused.
 */
package com.solnelor.yiheuser.infra;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.FileProvider;
import android.widget.TextView;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.mine.activity.other.SeetingActivity;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.dialog.UIAlertView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J2: the app asks the server for the newest version, offers it, downloads the apk and starts the installer. */
public class VersionTest extends AppTest {

    /**
     * The server's own version and url, kept for restoring after each test.
     */
    private String version;
    private String url;

    @Before
    public void newerVersion() {
        version = server.catalogue.version.android_version;
        url = server.catalogue.version.android_url;
        // 1.0.1 counts as newer than the app, while sameVersionIsTheLatest shows that 1.0.0 counts
        // as the current version.
        server.catalogue.version.android_version = "1.0.1";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // FileProvider keeps the folders it resolved in a static map; each test has its own folders
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @After
    public void restore() {
        server.catalogue.version.android_version = version;
        server.catalogue.version.android_url = url;
    }

    /** The phone is on WiFi, named as a device names it. */
    static void wifi() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        // Both the per-type entry and the active network are set, so the app sees connected WiFi
        // whichever way it asks.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(manager).setActiveNetworkInfo(wifi);
    }

    /**
     * Polls only the latest dialog until it is a showing UIAlertView with exactly this message,
     * then returns that dialog so the test can tap its buttons.
     */
    static UIAlertView waitForAlert(final String message) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d instanceof UIAlertView && d.isShowing()
                        && message.equals(((TextView) d.findViewById(R.id.ui_alert_message)).getText().toString());
            }
        });
        return (UIAlertView) ShadowDialog.getLatestDialog();
    }

    /** Waits for the installer and checks that it gets the apk the server serves. */
    static void assertInstallerGetsTheApk(final Activity activity) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        // Unlike the peek in the wait, this call consumes the installer intent.
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The apk is passed as a content uri from the app's FileProvider authority, which is why
        // the cached folders are cleared in @Before.
        assertEquals("com.solnelor.yiheuser.fileprovider", install.getData().getAuthority());
        // The download is saved as app-release.apk in the app's external Download folder, and its
        // bytes must match what the server serves for 1.0.1.
        File apk = new File(activity.getExternalFilesDir("Download"), "app-release.apk");
        assertEquals("stand-in apk of version 1.0.1", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void settingsOnWifiOffersTheNewVersionAndInstallsIt() throws Exception {
        wifi();
        SeetingActivity activity = open(SeetingActivity.class);
        activity.findViewById(R.id.m_seeting_update).performClick();
        UIAlertView offer = waitForAlert("有新版本可以更新，是否现在更新？");
        offer.findViewById(R.id.ui_alert_right).performClick();
        waitForToast("正在下载新版本");
        assertInstallerGetsTheApk(activity);
    }

    @Test
    public void settingsOnMobileAsksFirstAndChecksTheUrl() throws Exception {
        // wifi() is not called here, so the update check first asks whether to download over a
        // mobile connection.
        SeetingActivity activity = open(SeetingActivity.class);
        // A url ending in .zip is refused after the warning is accepted: a toast names the suffix
        // and nothing is started.
        server.catalogue.version.android_url = "http://www.shop.example/download/app-release.zip";
        activity.findViewById(R.id.m_seeting_update).performClick();
        waitForAlert("您现在不处于WIFI环境中").findViewById(R.id.ui_alert_right).performClick();
        waitForToast("下载地址有误.zip");
        assertNull(shadowOf(activity).peekNextStartedActivity());

        // With the server's original url back, the same taps reach the installer.
        server.catalogue.version.android_url = url;
        activity.findViewById(R.id.m_seeting_update).performClick();
        waitForAlert("您现在不处于WIFI环境中").findViewById(R.id.ui_alert_right).performClick();
        assertInstallerGetsTheApk(activity);
    }

    @Test
    public void sameVersionIsTheLatest() throws Exception {
        // The server now reports the version the app already has, so there is no offer, only the
        // latest-version toast.
        server.catalogue.version.android_version = "1.0.0";
        wifi();
        SeetingActivity activity = open(SeetingActivity.class);
        activity.findViewById(R.id.m_seeting_update).performClick();
        waitForToast("当前是最新版本");
    }

    @Test
    public void disabledAccountIsLoggedOut() throws Exception {
        Users.User user = server.users.add("13800000081", "123456");
        // The version check answers the disabled-account toast for this user, after which the
        // stored id is cleared to "".
        user.disabled = true;
        UserInfoUtils.setId(RuntimeEnvironment.getApplication(), user.id);
        wifi();
        SeetingActivity activity = open(SeetingActivity.class);
        activity.findViewById(R.id.m_seeting_update).performClick();
        waitForToast("该账号已禁用");
        assertEquals("", UserInfoUtils.getId(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void homeChecksOnWifi() throws Exception {
        wifi();
        // Opening the home screen on WiFi runs the version check without any tap.
        open(MainActivity.class);
        waitForAlert("有新版本可以更新，是否现在更新？");
    }
}
