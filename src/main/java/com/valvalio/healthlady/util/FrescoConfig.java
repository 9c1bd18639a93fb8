/*
 * Builds one Fresco ImagePipelineConfig and caches it in a static field. The bitmap memory cache
 * is capped at a third of the heap limit, and the disk cache is capped at 300 MB. The first call
 * to getImagePipelineConfig builds the config from the given context, and later calls return that
 * same instance and ignore their context. The disk cache lives in the app's external cache
 * directory, or on older platforms in a directory built by hand under external storage and created
 * if it is missing.
 */
package com.valvalio.healthlady.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import java.io.File;

public class FrescoConfig {
    private static ImagePipelineConfig imagePipelineConfig;
    private static final String CACHE_DIR_NAME = "imagepipeline_cache";

    private static final int MAX_MEMORY = (int) Runtime.getRuntime().maxMemory();
    /**
     * Example: with a 256 MB heap limit (268435456 bytes), this is 89478485 bytes.
     */
    public static final int MEMORY_CACHE_SIZE = MAX_MEMORY / 3;
    /**
     * 300 * 1024 * 1024 = 314572800 bytes, which still fits in an int.
     */
    public static final int MAX_DISK_CACHE_SIZE = 300 * 1024 * 1024;

    public static ImagePipelineConfig getImagePipelineConfig(Context context) {
        // Built lazily on the first call, and reused afterwards even when a different context is
        // passed in.
        if (imagePipelineConfig == null) {
            ImagePipelineConfig.Builder configBuilder = ImagePipelineConfig.newBuilder(context);
            configureBuilder(configBuilder, context);
            configBuilder.setDownsampleEnabled(true);
            imagePipelineConfig = configBuilder.build();
        }
        return imagePipelineConfig;
    }

    private static void configureBuilder(ImagePipelineConfig.Builder configBuilder, Context context) {

        // Total bytes and eviction-queue bytes are both capped at MEMORY_CACHE_SIZE. The entry
        // counts and the largest single entry size are left unbounded with Integer.MAX_VALUE.
        final MemoryCacheParams memoryCacheParam = new MemoryCacheParams(MEMORY_CACHE_SIZE,
                Integer.MAX_VALUE, MEMORY_CACHE_SIZE, Integer.MAX_VALUE, Integer.MAX_VALUE);

        configBuilder
                .setBitmapMemoryCacheParamsSupplier(new Supplier() {
                    public Object get() {
                        return getMemoryCacheParams();
                    }

                    public MemoryCacheParams getMemoryCacheParams() {
                        return memoryCacheParam;
                    }
                })
                .setMainDiskCacheConfig(DiskCacheConfig
                        .newBuilder(context)
                        .setBaseDirectoryPath(getDiskCacheDir(context))
                        .setBaseDirectoryName(CACHE_DIR_NAME)
                        .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
                        .build());
    }

    public static File getDiskCacheDir(Context context) {

        File dir;
        // FROYO is API level 8, so on newer platforms the app-scoped external cache directory from
        // the framework is used.
        if (supportsExternalCacheDir()) {
            dir = context.getExternalCacheDir();
        } else {
            // Builds "<external storage>/Android/data/<package>/cache/" by hand for platforms too
            // old to have getExternalCacheDir.
            String root = "/Android/data/" + context.getPackageName() + "/cache/";
            String path = Environment.getExternalStorageDirectory().getPath() + root;
            dir = getOrCreateDir(path, "");
        }
        return dir;
    }

    public static boolean supportsExternalCacheDir() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }

    public static File getOrCreateDir(String path, String name) {
        File sdCard = new File(path);
        // Creates the whole directory chain when it is missing. The result of mkdirs is not
        // checked, so the returned File may point into a directory that does not exist.
        if (!sdCard.exists()) {
            sdCard.mkdirs();
        }
        return new File(path, name);
    }
}
