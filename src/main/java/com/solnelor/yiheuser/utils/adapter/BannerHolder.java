/*
 * Holds the one ImageView shown on a banner page, created on demand with a center-cropped
 * placeholder. The setImage methods configure an ImageView given by the caller, load a URI through
 * ImageLoad or fall back to the placeholder, and make that view the content view returned to the
 * pager.
 */
package com.solnelor.yiheuser.utils.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.utils.imageload.ImageLoad;

public class BannerHolder {
    public static final int default_banner_image = R.mipmap.yihe_default_banner;

    private ImageView mConvertView;
    private Context mContext;
    public BannerHolder(Context context) {
        this.mContext = context;
    }
    public ImageView getContentView() {
        // Created here only if no view was set beforehand.
        if (mConvertView == null) {
            mConvertView = new ImageView(mContext);
            mConvertView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mConvertView.setImageResource(default_banner_image);
        }

        return mConvertView;
    }
    public void setContentView(ImageView convertView) {
        this.mConvertView = convertView;
    }

    public void setImage(ImageView imageView , String uri ){
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if(uri==null){
            imageView.setImageResource(default_banner_image);
        }else{
            ImageLoad.loadImgDefault(mContext,imageView,uri);
        }
        setContentView(imageView);
    }

    public void setImageFix_xy(ImageView imageView , String uri ){
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Besides null, an empty string and the literal text "null" also count as no image.
        if(uri==null || uri.equals("") || uri.equals("null")){
            imageView.setImageResource(default_banner_image);
        }else{
            ImageLoad.loadImgDefault(mContext,imageView,uri);
        }
        setContentView(imageView);
    }
}
