// Stand-in for the Baidu location SDK (not served by any registry): the phone's position is a device, so this
// client reports a fix taken from system properties instead of from GPS or the network. Each start() and each
// requestLocation() while started hands one fix to the registered listeners on the main looper.
// Settings (defaults: a network fix, locType 161, in central Shanghai):
//   stub.location.type      locType; 61 (GPS), 66 (offline) and 161 (network) are fixes, anything else (e.g. 167)
//                           is a failure with no position and no address
//   stub.location.lat, stub.location.lng           31.2304, 121.4737
//   stub.location.province, stub.location.city     上海市, 上海市
//   stub.location.district, stub.location.street   黄浦区, 人民大道
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<BDLocationListener>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void start() {
        if (!mStarted) {
            mStarted = true;
            report();
        }
    }

    public void stop() {
        mStarted = false;
    }

    public boolean isStarted() {
        return mStarted;
    }

    /**
     * Asks for one more fix. Returns 0 when the request is taken, 1 when the client is not started.
     */
    public int requestLocation() {
        if (!mStarted) {
            return 1;
        }
        report();
        return 0;
    }

    private void report() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mStarted) {
                    return;
                }
                BDLocation location = readLocation();
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(mListeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    private BDLocation readLocation() {
        BDLocation location = new BDLocation();
        location.locType = Integer.parseInt(System.getProperty("stub.location.type", "161"));
        if (location.locType != 61 && location.locType != 66 && location.locType != 161) {
            return location;
        }
        location.latitude = Double.parseDouble(System.getProperty("stub.location.lat", "31.2304"));
        location.longitude = Double.parseDouble(System.getProperty("stub.location.lng", "121.4737"));
        location.radius = 40.0f;
        if (mOption.isNeedAddress) {
            location.province = System.getProperty("stub.location.province", "上海市");
            location.city = System.getProperty("stub.location.city", "上海市");
            location.district = System.getProperty("stub.location.district", "黄浦区");
            location.street = System.getProperty("stub.location.street", "人民大道");
            location.addrStr = "中国" + (location.province.equals(location.city) ? "" : location.province)
                    + location.city + location.district + location.street;
        }
        return location;
    }
}
