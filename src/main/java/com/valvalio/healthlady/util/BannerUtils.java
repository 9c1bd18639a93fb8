/*
 * Fills a Banner with the image URLs of ImageLink items and starts it.
 */
package com.valvalio.healthlady.util;

import com.valvalio.healthlady.model.ImageLink;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class BannerUtils {

    /**
     * Loads the links' images into the banner through Fresco and starts it.
     */
    public static void showBanner(Banner banner, List<ImageLink> links) {
        List<String> images = new ArrayList<>();
        // Keeps the list order; a null links list throws here.
        for (ImageLink link : links) {
            images.add(link.getImageUrl());
        }
        // The loader is set before images and start, so the banner loads the images through it.
        banner.setImageLoader(new FrescoImageLoader());
        banner.setImages(images);
        banner.start();
    }

    /**
     * Same behavior as showBanner under another name.
     */
    public static void setBannerImages(Banner banner, List<ImageLink> links) {
        showBanner(banner, links);
    }
}
