/*
 * Global static state shared app-wide: an int set to 5 and a mutable Activity list.
 */
package com.solnelor.yiheuser.photo.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class PublicWay {

    public static int num = 5;
    public static List<Activity> activityList = new ArrayList<Activity>();

}
