package com.ronald.cracked.red.and.blue.iconpack.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.signature.ObjectKey;

/** Manifest Glide module that loads "drawable://&lt;resource id&gt;" models as bitmaps. */
public class CandyBarGlideModule implements GlideModule {

    private static final String PREFIX = "drawable://";

    /** False for an Activity that is finishing or destroyed, where Glide must not start a load. */
    public static boolean canLoad(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // The application context lets the loader outlive any single activity.
        Context app = context.getApplicationContext();
        registry.prepend(String.class, Bitmap.class, new ModelLoaderFactory<String, Bitmap>() {
            @NonNull
            @Override
            public ModelLoader<String, Bitmap> build(@NonNull MultiModelLoaderFactory factory) {
                return new DrawableLoader(app);
            }

            @Override
            public void teardown() {
            }
        });
    }

    private static class DrawableLoader implements ModelLoader<String, Bitmap> {

        private final Context context;

        DrawableLoader(Context context) {
            this.context = context;
        }

        @Override
        public boolean handles(@NonNull String model) {
            return model.startsWith(PREFIX);
        }

        @Override
        public LoadData<Bitmap> buildLoadData(@NonNull String model, int width, int height, @NonNull Options options) {
            // The cache key is the whole model string, so one resource id maps to one cached
            // bitmap.
            return new LoadData<>(new ObjectKey(model), new DataFetcher<Bitmap>() {
                @Override
                public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Bitmap> callback) {
                    try {
                        int id = Integer.parseInt(model.substring(PREFIX.length()));
                        Drawable drawable = ContextCompat.getDrawable(context, id);
                        // Some drawables report -1 for intrinsic size. Clamping to 1 keeps
                        // createBitmap from throwing.
                        int w = Math.max(1, drawable.getIntrinsicWidth());
                        int h = Math.max(1, drawable.getIntrinsicHeight());
                        // The bitmap is drawn at intrinsic size; the requested width and height
                        // are not used here.
                        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                        drawable.setBounds(0, 0, w, h);
                        drawable.draw(new Canvas(bitmap));
                        callback.onDataReady(bitmap);
                    } catch (Exception e) {
                        callback.onLoadFailed(e);
                    }
                }

                @Override
                public void cleanup() {
                }

                @Override
                public void cancel() {
                }

                @NonNull
                @Override
                public Class<Bitmap> getDataClass() {
                    return Bitmap.class;
                }

                @NonNull
                @Override
                public DataSource getDataSource() {
                    return DataSource.LOCAL;
                }
            });
        }
    }
}
