/*
 * Displays a swipeable set of images whose URLs arrive as a Serializable list extra. Each page is
 * a zoomable PhotoView filled synchronously from Fresco's main disk cache, keyed by the full
 * download URL. Only images that Fresco has already cached appear, and other pages stay blank.
 * loadBitmap separately downloads and decodes an image on a new thread and delivers the result on
 * the main thread.
 */
package com.valvalio.healthlady.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.views.HackyViewPager;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.github.chrisbanes.photoview.PhotoView;

import okhttp3.ResponseBody;

import java.io.File;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 图片浏览页
 */
public class PhotoViewActivity extends BaseActivity {

    List<String> imageUrls;
    @BindView(R.id.view_pager)
    HackyViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void initExtras(Bundle extras) {
        if (extras != null) {
            // The extra must be a List of String; its size becomes the pager's page count.
            imageUrls = (List<String>) extras.getSerializable("imgUrlList");
        }
    }

    @Override
    protected void initData() {
        showTitle("图片查看");
        viewPager.setAdapter(new PhotoPagerAdapter(imageUrls));
    }

    // 从Fresco磁盘缓存中读取已缓存的图片
    private Bitmap decodeImage(Uri imgUri) {
        ImagePipelineFactory imagePipelineFactory = Fresco.getImagePipelineFactory();
        CacheKey cacheKey = new SimpleCacheKey(imgUri.toString());
        // The cast assumes the main file cache returns file-backed resources.
        FileBinaryResource fileBinaryResource = (FileBinaryResource) imagePipelineFactory.getMainFileCache().getResource(cacheKey);
        if (fileBinaryResource == null) {
            return null;
        }
        File file = fileBinaryResource.getFile();

        return BitmapFactory.decodeFile(file.getPath());
    }


    public void loadBitmap(String url) {

        // subscribeOn runs the download and decode on a new thread, and observeOn hands the Bitmap
        // back on the main thread.
        ApiClient.getApiService().downloadFile(url)
                .subscribeOn(Schedulers.newThread())
                .map((ResponseBody t) -> {
                    return BitmapFactory.decodeStream(t.byteStream());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {

                    }
                });

    }

    /**
     * Creates one PhotoView per page on demand. Returning the view itself as the page key is what
     * lets isViewFromObject and destroyItem compare and remove it.
     */
    class PhotoPagerAdapter extends PagerAdapter {

        List<String> imageUrls;

        public PhotoPagerAdapter(List<String> imageUrls) {
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView imageView = new PhotoView(container.getContext());

            // Maps the stored path through ApiClient.downloadUrl so the cache key matches the URL
            // the image was loaded with.
            imageView.setImageBitmap(decodeImage(Uri.parse(ApiClient.downloadUrl(imageUrls.get(position)))));
            // The view must be added to the container here, and it fills the page in both
            // directions.
            container.addView(imageView, FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);

            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
