package com.solnelor.yiheuser.photo.util;

import java.util.ArrayList;

/**
 * The pictures picked so far (tempSelectBitmap) and how many of them count (max); screens that
 * pick pictures reset both when they close.
 */
public class Bimp {
    public static int max = 0;
    public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<ImageItem>();
}
