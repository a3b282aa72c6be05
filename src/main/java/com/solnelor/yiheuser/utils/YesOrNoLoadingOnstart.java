/*
 * Global static flags and counters that any class can read and set.
 */
package com.solnelor.yiheuser.utils;

public class YesOrNoLoadingOnstart {
    public  static boolean INDEX=false;//首页刷新
    public  static int INDEX_ID=0;//首页刷新

    public  static boolean FLASH_INDEX=false;//首页刷新
    public  static int FLASH_INDEX_ID=0;//首页刷新
}
