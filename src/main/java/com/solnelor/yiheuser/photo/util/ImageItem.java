package com.solnelor.yiheuser.photo.util;

/**
 * One picture of an album (ImageBucket.imageList): its media-store id, the path of its thumbnail
 * and the path of the picture itself.
 */
public class ImageItem {

    public String imageId;
    public String thumbnailPath;
    public String imagePath;

}
