/*
 * Checks the version check behind the settings screen's update row. A newer version is set in the
 * shared server catalogue, which resetVersion restores after every test. openGranted grants
 * storage read access and logs a user in before opening the screen, since without the grant the
 * click only requests the permission. Off Wi-Fi the app first asks for confirmation, which
 * checkOffWifi accepts. The answer then arrives as a toast, as an install intent, or, on Wi-Fi, as
 * a new-version dialog.
 */
package com.solnelor.yiheuser.mineother1;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.mine.activity.other.SeetingActivity;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: checking for a new version from the settings menu. */
public class UpdateTest extends AppTest {

    /**
     * The download address that the catalogue is reset to; it ends in .apk.
     */
    private static final String URL = "http://www.shop.example/download/app-release.apk";

    /**
     * server is shared across tests, so after each test the version and address it changed are put
     * back to 1.0.0 and URL.
     */
    @After
    public void resetVersion() {
        server.catalogue.version.android_version = "1.0.0";
        server.catalogue.version.android_url = URL;
    }

    private SeetingActivity openGranted() {
        // With read access already granted, the update click goes on to the check instead of
        // stopping at the permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        UserInfoUtils.setId(RuntimeEnvironment.getApplication(), server.users.add("13800000021", "123456").id);
        return open(SeetingActivity.class);
    }

    /** Off Wi-Fi the user confirms first; then the answer is checked. */
    private void checkOffWifi(SeetingActivity activity) {
        activity.findViewById(R.id.m_seeting_update).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The question tells the user they are not on Wi-Fi, and confirming it lets the check go
        // on.
        assertEquals("您现在不处于WIFI环境中", ((TextView) dialog.findViewById(R.id.ui_alert_message)).getText().toString());
        SettingsTest.clickRight(dialog);
    }

    @Test
    public void storagePermissionIsAskedFirst() {
        SeetingActivity activity = open(SeetingActivity.class);
        activity.findViewById(R.id.m_seeting_update).performClick();
        // Without the grant, the click asks for storage read access and shows no dialog yet.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void sameVersionIsLatest() throws Exception {
        checkOffWifi(openGranted());
        // The catalogue still says 1.0.0, so the answer is that the app is up to date.
        waitForToast("当前是最新版本");
    }

    @Test
    public void newerVersionIsDownloadedAndInstalledOffWifi() throws Exception {
        server.catalogue.version.android_version = "1.0.1";
        final SeetingActivity activity = openGranted();
        checkOffWifi(activity);
        waitForToast("正在下载新版本");
        // The install starts only after the download, so the test waits for any started activity.
        // It keeps that intent in a one-element array so it can be read outside the anonymous
        // Callable.
        final Intent[] install = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                install[0] = shadowOf(activity).getNextStartedActivity();
                return install[0] != null;
            }
        });
        // The install intent views the file as an Android package through a content URI with the
        // app's FileProvider authority.
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("com.solnelor.yiheuser.fileprovider", install[0].getData().getAuthority());
    }

    @Test
    public void badDownloadAddressesAreRefused() throws Exception {
        server.catalogue.version.android_version = "1.0.1";
        // An address that does not end in .apk is refused with a toast naming its suffix, and an
        // empty address gets a separate toast. Both checks reuse the same open screen.
        server.catalogue.version.android_url = "http://www.shop.example/download/app.zip";
        SeetingActivity activity = openGranted();
        checkOffWifi(activity);
        waitForToast("下载地址有误.zip");
        server.catalogue.version.android_url = "";
        checkOffWifi(activity);
        waitForToast("暂无下载地址");
    }

    @Test
    public void onWifiANewerVersionIsOffered() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is registered with the shadow ConnectivityManager so that the
        // app finds itself on Wi-Fi. Its type name field is also set directly to WIFI.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        server.catalogue.version.android_version = "1.0.1";
        SeetingActivity activity = openGranted();
        // On Wi-Fi no confirm question comes first. The test waits for a showing dialog whose
        // title announces the new version.
        activity.findViewById(R.id.m_seeting_update).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(R.id.ui_alert_title) != null
                        && "发现新版本".equals(((TextView) d.findViewById(R.id.ui_alert_title)).getText().toString());
            }
        });
    }

    @Test
    public void disabledAccountIsLoggedOut() throws Exception {
        SeetingActivity activity = openGranted();
        // The account is disabled on the server after login. The check's answer is then a
        // disabled-account toast, and the phone's stored id is cleared to empty.
        server.users.byId(UserInfoUtils.getId(activity)).disabled = true;
        checkOffWifi(activity);
        waitForToast("该账号已禁用");
        assertEquals("", UserInfoUtils.getId(activity));
    }
}
