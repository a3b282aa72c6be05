/*
 * Plain holder for a named group of image items with a separate count.
 */
package com.solnelor.yiheuser.photo.util;

import java.util.List;

public class ImageBucket {
    public int count = 0;
    public String bucketName;
    public List<ImageItem> imageList;

}
