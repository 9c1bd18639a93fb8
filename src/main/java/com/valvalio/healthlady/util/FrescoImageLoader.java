/*
 * Supplies banner images through SimpleDraweeView views, each shown by parsing its path object as
 * a string URI.
 */
package com.valvalio.healthlady.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.loader.ImageLoader;

public class FrescoImageLoader extends ImageLoader {
    @Override public void displayImage(Context context, Object path, ImageView imageView) {
        // Each path must be a String, since any other type throws ClassCastException at this cast.
        imageView.setImageURI(Uri.parse((String)path) );
    }



    @Override
    public ImageView createImageView(Context context) {
        return new SimpleDraweeView(context);
    }
}
