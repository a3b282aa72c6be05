package com.solnelor.yiheuser.ahpublic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Run-time permission checks. Each getPermission... returns true when a permission is still
 * missing, after asking the user for it (request code 1); the caller then stops and the user
 * tries again once it is granted.
 */
public class PermissionsUtils {

    public static final int REQUEST_CODE = 1;

    private Activity mActivity;

    public PermissionsUtils(Activity activity) {
        this.mActivity = activity;
    }

    public boolean getPermissionCamera() {
        return getPermissionLisr(new String[]{Manifest.permission.CAMERA});
    }

    public boolean getPermissionLocation() {
        return getPermissionLisr(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION});
    }

    public boolean getPermissionRead() {
        return getPermissionLisr(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    public boolean getPermissionLisr(String[] permissions) {
        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return false;
        }
        ActivityCompat.requestPermissions(mActivity, missing.toArray(new String[missing.size()]), REQUEST_CODE);
        return true;
    }
}
