package com.solnelor.yiheuser.utils.tools;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solnelor.yiheuser.mine.bean.BaseBean;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.http.url.W_Url;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

public class HelperUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /**
     * Seconds the code button stays disabled after a code was sent.
     */
    private static final int CODE_WAIT_SECONDS = 60;

    /**
     * Growth needed for VIP2..VIP7; below the first value is VIP1.
     */
    private static final int[] VIP_GROWTH = {0, 500, 2000, 5000, 20000, 50000, 100000};

    /**
     * Toasts and returns false when the number is empty or not an 11-digit mobile number.
     */
    public static boolean isMobileRight(Activity activity, String phone) {
        if (TextUtils.isEmpty(phone)) {
            AhTost.toast(activity, "请输入手机号");
            return false;
        }
        if (!MOBILE.matcher(phone).matches()) {
            AhTost.toast(activity, "手机号格式不正确");
            return false;
        }
        return true;
    }

    /**
     * Silent check that the text is a mobile number (1, then 10 digits, second digit 3-9).
     */
    public static boolean iFMobileRight(Activity activity, String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /**
     * Silent check that the text has the 11 characters of a mobile number.
     */
    public static boolean andMobileRight(Activity activity, String phone) {
        return phone != null && phone.length() == 11;
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The installed version name, e.g. "1.2.3"; "" when it cannot be read.
     */
    public static String getPackageName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Asks the server to send a verification code to phone. Once sent, the button is disabled
     * and counts the seconds down before it can ask again.
     */
    public static void initHttpYzm(final Activity activity, String phone, final Button button) {
        AsyHttpClicenUtils<BaseBean> asy = new AsyHttpClicenUtils<BaseBean>(activity, BaseBean.class, new IUpdateUI<BaseBean>() {
            @Override
            public void updata(BaseBean allData) {
                AhTost.toast(activity, allData.getMsg());
                if (!allData.isSuccess()) {
                    return;
                }
                startCountDown(button);
            }

            @Override
            public void sendFail(ExceptionType type) {
                AhTost.toast(activity, type.getDetail());
            }
        });
        asy.post(W_Url.URL_SEND_CODE, W_RequestParams.sendCode(phone), true);
    }

    private static void startCountDown(final Button button) {
        button.setEnabled(false);
        new CountDownTimer(CODE_WAIT_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText("重新获取");
            }
        }.start();
    }

    /**
     * Badge with a count: hidden at 0, "99+" above 99.
     */
    public static void redBoots(TextView textView, int num) {
        if (num <= 0) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(num > 99 ? "99+" : String.valueOf(num));
    }

    /**
     * Shows the VIP level for a growth value: up to 500 VIP1, 2000 VIP2, 5000 VIP3, 20000 VIP4,
     * 50000 VIP5, 100000 VIP6, above that VIP7.
     */
    public static void getVip(int growth, TextView textView) {
        textView.setText("VIP" + vipLevel(growth));
    }

    private static int vipLevel(int growth) {
        int level = 1;
        for (int i = 1; i < VIP_GROWTH.length; i++) {
            if (growth > VIP_GROWTH[i]) {
                level = i + 1;
            }
        }
        return level;
    }

    /**
     * Position on a bar of the given width for a growth value. The VIP levels sit evenly along
     * the bar, and within a level the position moves in proportion to the growth.
     */
    public static double getPingjun(double width, int growth) {
        int steps = VIP_GROWTH.length - 1;
        double step = width / steps;
        if (growth <= 0) {
            return 0;
        }
        for (int i = 1; i <= steps; i++) {
            if (growth <= VIP_GROWTH[i]) {
                double part = (double) (growth - VIP_GROWTH[i - 1]) / (VIP_GROWTH[i] - VIP_GROWTH[i - 1]);
                return step * (i - 1) + step * part;
            }
        }
        return width;
    }

    /**
     * A time in seconds since 1970 as "yyyy-MM-dd"; text that is not a number comes back as it is.
     */
    public static String getStrTime(String seconds) {
        long time;
        try {
            time = Long.parseLong(seconds.trim());
        } catch (NumberFormatException e) {
            return seconds;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(new Date(time * 1000L));
    }
}
