package com.valvalio.healthlady.util;

import android.content.Context;
import android.content.Intent;

import com.valvalio.healthlady.app.AppContext;

/**
 * Shares a title, text and link through the system share chooser. Image links are not attached.
 * With no link it shares the app itself: its welcome message and download page.
 */
public class ShareUtil {

    public static void share(String title, String text, String url) {
        if (url.isEmpty()) {
            title = AppConstants.WELCOME_MESSAGE;
            url = AppConstants.DOWNLOAD_URL;
        }
        Context context = AppContext.getInstance2().getCurrentActivity();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, (text + "\n" + url).trim());
        Intent chooser = Intent.createChooser(intent, title);
        if (context == null) {
            context = AppContext.getAppContext();
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    public static void share(String title, String text, String image, String url) {
        share(title, text, url);
    }

    public static void shareWithImage(String title, String text, String url, String image) {
        share(title, text, url);
    }

    public static void shareWithThumb(String title, String text, String url, String thumb) {
        share(title, text, url);
    }

    public static void showShareDialog(String title, String text, String url) {
        share(title, text, url);
    }
}
