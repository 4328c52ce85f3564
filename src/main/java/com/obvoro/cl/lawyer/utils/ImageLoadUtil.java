/*
 * Loads images into ImageViews through GlideApp with centre-cropped, high-priority, cached
 * requests in plain, rounded-corner and circular forms, and pre-downloads an image into Glide's
 * cache off the calling thread. Most methods build a fresh RequestOptions per call; the first
 * loadImage reuses the static options field instead. Null handling differs by method: the plain
 * loaders and loadCircleImage return quietly on a null view, while the rounded loaders and the
 * other circular loaders throw IllegalArgumentException. Circles come from the nested
 * BitmapTransformation, which takes the centre square and paints it through a circular shader.
 */
package com.obvoro.cl.lawyer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obvoro.cl.lawyer.R;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.security.MessageDigest;

/**
 * Glide图片加载工具
 */
public class ImageLoadUtil {

    /**
     * Built once and shared by every call of loadImage(ImageView, Object), which applies it to
     * each request; the other loaders build their own options.
     */
    static RequestOptions options = new RequestOptions()
            .centerCrop() //图形居中裁剪，跟ImageView的ScaleType的CENTER_CROP效果一样
            .priority(Priority.HIGH)  // 图片加载的优先级
            .skipMemoryCache(false)//设置是否启用内存缓存，false 是允许启用
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC); //硬盘缓存设置


    public static void loadImage(ImageView iv, Object uri) {
        // A missing view or context ends the call without loading, and any exception from building
        // the request is swallowed with nothing logged.
        if (iv == null || iv.getContext() == null) return;

        try {
            // error is set after apply, so the default image takes effect on top of the shared
            // options.
            GlideApp.with(iv.getContext())
                    .load(uri)
                    .apply(options)
                    .error(R.mipmap.ic_default)
                    .skipMemoryCache(false)
                    .into(iv);


        } catch (Exception e) {

        }
    }

    /**
     * 加载网络图片，设置占位图和错误图
     */
    public static void loadImage(ImageView iv, String uri, Drawable placeholderId, int errorId) {
        if (iv == null || iv.getContext() == null) return;

        try {
            //图片请求配置
            RequestOptions requestOptions = new RequestOptions();
            // The calls are not chained, so each one works on requestOptions itself. The
            // placeholder here is a Drawable, unlike the int ids in the overload below.
            requestOptions.placeholder(placeholderId); //加载成功之前占位图
            requestOptions.error(errorId); //加载错误之后的错误图

            // 选择硬盘缓存的策略，用来缓存EXIF、Bitmap、Resource，显示缓存资源时的磁盘策略
            requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            requestOptions.centerCrop();
            requestOptions.priority(Priority.HIGH);  // 图片加载的优先级
            requestOptions.skipMemoryCache(false); //设置是否启用内存缓存，false 是允许启用
            //加载图片
            GlideApp.with(iv.getContext())
                    .load(uri)
                    .apply(requestOptions)
                    .into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 适用网络图片加载，缓存都配合GlideApp里
     */
    public static void loadImage(ImageView iv, Object uri, int placeholderId, int errorId) {
        // Same as the String overload, but it takes any model and resource ids for both images.
        if (iv == null || iv.getContext() == null) return;

        try {
            //图片请求配置
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(placeholderId); //加载成功之前占位图
            requestOptions.error(errorId); //加载错误之后的错误图

            // 选择硬盘缓存的策略，用来缓存EXIF、Bitmap、Resource，显示缓存资源时的磁盘策略
            requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            requestOptions.centerCrop();
            requestOptions.priority(Priority.HIGH);  // 图片加载的优先级
            requestOptions.skipMemoryCache(false); //设置是否启用内存缓存，false 是允许启用
            //加载图片
            GlideApp.with(iv.getContext())
                    .load(uri)
                    .apply(requestOptions)
                    .into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 适用本地图片加载，缓存都配合GlideApp里
     */
    public static void loadLocalImage(ImageView iv, Object uri) {
        if (iv == null || iv.getContext() == null) return;

        // No options are applied, so the load gets no crop, placeholder or error image from this
        // method.
        try {
            //加载图片
            GlideApp.with(iv.getContext())
                    .load(uri)
                    .into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 加载矩形圆角网络图片
     */
    public static void loadUrlRoundImage(ImageView iv, String uri, int radius) {
        if (iv == null) {
            // A null view is rejected with an exception here, where the plain loaders just return.
            throw new IllegalArgumentException("argument error");
        }
        RequestOptions myOptions = new RequestOptions();

        // ALL caches both the original data and the transformed result on disk.
        myOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        myOptions.centerCrop();// 指定图片的缩放类型为centerCrop （等比例缩放图片，直到图片的宽高大于等于View的宽）
        // Transformations run in order: CenterCrop fits the image to the view, then RoundedCorners
        // rounds the cropped bitmap with radius in pixels.
        myOptions.transform(new CenterCrop(), new RoundedCorners(radius));//设置圆角
        // myOptions sets no error image, so the colour resource given to error before apply stays
        // in effect.
        GlideApp.with(iv).load(uri).error(R.color.hui_f2).apply(myOptions).into(iv);

    }

    /**
     * 加载矩形圆角本地图片
     */
    public static void loadLocalRoundImage(ImageView iv, int localId, int radius) {
        if (iv == null) {
            throw new IllegalArgumentException("argument error");
        }
        RequestOptions myOptions = new RequestOptions();
        myOptions.centerCrop();// 指定图片的缩放类型为centerCrop （等比例缩放图片，直到图片的宽高大于等于View的宽）
        myOptions.transform(new CenterCrop(), new RoundedCorners(radius));//设置圆角
        // No disk cache strategy or error image is set here, only the crop and the rounded
        // corners.
        GlideApp.with(iv).load(localId).apply(myOptions).into(iv);

    }

    /**
     * 加载圆形网络图片
     */
    public static void loadUrlCircleImage(ImageView iv, String uri) {
        if (iv == null) {
            throw new IllegalArgumentException("argument error");
        }
        RequestOptions myOptions = new RequestOptions();
        // The view's current drawable serves as both placeholder and error image, so a failed load
        // leaves the old picture in place. If the view has no drawable, both are null.
        myOptions.placeholder(iv.getDrawable());
        myOptions.error(iv.getDrawable());
        myOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        myOptions.centerCrop();// 指定图片的缩放类型为centerCrop （等比例缩放图片，直到图片的宽高大于等于View的宽）
        // Replaces the earlier centerCrop with the circle transform, which cuts its own centre
        // square.
        myOptions.transform(new GlideCircleTransFromUtil());
        GlideApp.with(iv).load(uri).apply(myOptions).into(iv);
    }


    /**
     * 加载圆形本地图片
     */
    public static void loadLocalCircleImage(ImageView iv, int localId) {
        if (iv == null) {
            throw new IllegalArgumentException("argument error");
        }
        RequestOptions myOptions = new RequestOptions();
        myOptions.placeholder(iv.getDrawable());
        myOptions.error(iv.getDrawable());
        myOptions.centerCrop();// 指定图片的缩放类型为centerCrop （等比例缩放图片，直到图片的宽高大于等于View的宽）
        myOptions.transform(new GlideCircleTransFromUtil());
        GlideApp.with(iv).load(localId).apply(myOptions).into(iv);
    }

    /**
     * 加载圆形图片
     */
    public static void loadCircleImage(ImageView iv, String uri, int placeholderId, int errorId) {
        if (iv == null) {
            // Unlike the other circle loaders, a null view returns quietly here.
            return;
        }
        RequestOptions myOptions = new RequestOptions();
        myOptions.placeholder(placeholderId);
        myOptions.error(errorId);
        myOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        myOptions.centerCrop();// 指定图片的缩放类型为centerCrop （等比例缩放图片，直到图片的宽高大于等于View的宽）
        myOptions.transform(new GlideCircleTransFromUtil());
        GlideApp.with(iv).load(uri).apply(myOptions).into(iv);
    }

    /**
     * 圆形图片处理
     */
    static class GlideCircleTransFromUtil extends BitmapTransformation {
        public GlideCircleTransFromUtil() {
        }

        /**
         * outWidth and outHeight are ignored; the output is a square whose side is the shorter
         * side of the input.
         */
        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            return circleCrop(pool, toTransform);
        }

        public static Bitmap circleCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            // Centre square: a 300x200 source gives size 200, x = (300-200)/2 = 50 and y = 0, so
            // columns 50 to 249 are kept.
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            // 从中间截取正方形
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

            // Tries to reuse a pooled ARGB_8888 bitmap of the same size; a null or recycled one is
            // replaced with a new bitmap before drawing.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            try {
                if (result == null) {
                    result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                }
                if (result.isRecycled()) {
                    result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                }

                Canvas canvas = new Canvas(result);
                Paint paint = new Paint();
                // The CLAMP shader fills the drawn circle with the square's pixels, anti-aliasing
                // smooths the edge, and nothing is drawn outside the circle.
                paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                paint.setAntiAlias(true);
                // For size 200, the circle has its centre at (100, 100) and radius 100, so it
                // touches all four edges.
                float r = size / 2f;
                canvas.drawCircle(r, r, r, paint);
            } catch (Exception e) {
                // If drawing throws, the trace is printed and result is returned as it stands.
                e.printStackTrace();
            }

            return result;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {

        }

        public String getId() {
            return getClass().getName();
        }
    }

    /**
     * 图片加载回调接口：失败，成功
     */
    public interface OnLoadListener {

        void success();

        void failed();
    }

    /*
     * 在后台线程把图片下载到Glide缓存
     */
    public static void downImage(Context context, String imageUrl) {
        // The outer catch covers only building the options and the observable; failures during the
        // download are logged inside the lambda.
        try {
            RequestOptions options = new RequestOptions();

            options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            options.centerCrop();
            options.priority(Priority.HIGH);  // 图片加载的优先级
            options.skipMemoryCache(false); //设置是否启用内存缓存，false 是允许启用
            //加载图片
            Observable<String> observable = Observable.create(emitter -> {
                try {
                    // asFile with submit().get() blocks until the file is in Glide's cache or the
                    // load fails, which is why it runs on the io scheduler.
                    GlideApp.with(context).asFile().load(imageUrl).apply(options).submit().get();
                } catch (Exception e) {
                    String errorMsg = String.valueOf(e);
                    LogUtils.error(ImageLoadUtil.class, "downImage error: " + errorMsg);
                }
            });

            // subscribeOn(io) moves the blocking lambda off the calling thread. subscribe() takes
            // no handlers because nothing is emitted.
            observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                    .subscribe();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
