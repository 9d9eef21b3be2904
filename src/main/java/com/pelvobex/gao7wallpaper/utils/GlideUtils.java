/*
 * Hands an image URL or Bitmap to Glide for display in an ImageView. The request host is a
 * Fragment, Activity, Context or the view's own context, so the load follows that host's
 * lifecycle. The variants differ only in request options: a colour placeholder, still-only
 * decoding, a scaled thumbnail pass, or skipping the memory cache. Every load method returns early
 * on a null ImageView, and several also return early on a null host or an empty source.
 * randomColor is unrelated to loading and picks one of ten colours.
 */
package com.pelvobex.gao7wallpaper.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.pelvobex.gao7wallpaper.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.Random;

public class GlideUtils {


    /**
     * Only the view is checked, so the context and URL reach Glide as given.
     */
    public static void loadImages(Context context, ImageView imageView, String mUrl) {

        if (imageView == null) {
            return;
        }
        Glide.with(context)
                .load(mUrl)
                .into(imageView);
    }
    public static void loadImagesAvatar(Fragment fragment, ImageView imageView, String mUrl) {

        if (imageView == null) {
            return;
        }
        if (fragment == null) {
            return;
        }
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }

        // The placeholder colour fills the view until the avatar loads.
        Glide.with(fragment)
                .load(mUrl)
                .placeholder(R.color.color_7D7D7D)

                .into(imageView);
    }
    public static void loadImagesAvatar(Context context, ImageView imageView, String mUrl) {

        if (imageView == null) {
            return;
        }
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }

        Glide.with(context)
                .load(mUrl)
                .placeholder(R.color.color_7D7D7D)

                .into(imageView);
    }


    public static void loadImages(Fragment fragment, ImageView imageView, String mUrl) {

        if (imageView == null) {
            return;
        }
        if (fragment == null) {
            return;
        }
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }

        Glide.with(fragment)
                .load(mUrl)
                .into(imageView);
    }
    public static void loadImagesDontAnimator(Fragment fragment, ImageView imageView, String mUrl) {

        if (imageView == null) {
            return;
        }
        if (fragment == null) {
            return;
        }
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        // dontAnimate() turns off decoding of animated resources, so an animated source such as a
        // GIF shows as a still image.
        Glide.with(fragment)
                .load(mUrl)
                .dontAnimate()
                .into(imageView);
    }

    public static void loadImagesDontAnimator(Fragment fragment, ImageView imageView, String mUrl, float time) {

        if (imageView == null) {
            return;
        }
        if (fragment == null) {
            return;
        }
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        // thumbnail(time) also loads the URL at that fraction of the target size, e.g. 0.1f loads
        // it at a tenth, and shows it until the full image is ready.
        Glide.with(fragment)
                .load(mUrl)
                .dontAnimate()
                .thumbnail(time)
                .into(imageView);
    }

    public static void loadImagesDontAnimator(Context context, ImageView imageView, String mUrl, float time) {

        if (imageView == null) {
            return;
        }
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        // skipMemoryCache(true) keeps this result out of Glide's memory cache, so repeat calls
        // decode again instead of reusing it.
        Glide.with(context)
                .load(mUrl)
                .dontAnimate()
                .skipMemoryCache(true)
                .thumbnail(time)
                .into(imageView);
    }
    public static void loadImagesDontAnimator(Context context, ImageView imageView, String mUrl) {

        if (imageView == null) {
            return;
        }
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        Glide.with(context)
                .load(mUrl)
                .dontAnimate()
                .into(imageView);
    }


    public static void loadImages(Fragment fragment, ImageView imageView, Bitmap mbitmap) {

        if (imageView == null) {
            return;
        }
        if (fragment == null) {
            return;
        }
        if (mbitmap == null) {
            return;
        }

        Glide.with(fragment)
                .load(mbitmap)
                .into(imageView);
    }

    /**
     * Java picks this overload over the Context one when the argument's type is Activity.
     */
    public static void loadImages(Activity context, ImageView imageView, String mUrl) {

        if (imageView == null) {
            return;
        }

        Glide.with(context)
                .load(mUrl)
                .into(imageView);
    }

    /**
     * Cancels any pending load for the view and frees what Glide loaded into it; nothing is
     * null-checked here.
     */
    public static void clearImages(Context context, ImageView imageView) {
        Glide.with(context).clear(imageView);
    }

    public static void loadImages(ImageView imageView, String mUrl) {
        if (imageView == null || imageView.getContext() == null) {
            return;

        }
        Glide.with(imageView.getContext())
                .load(mUrl)
                .into(imageView);
    }




    public static int randomColor() {
        // nextInt(10) gives 0 to 9, each a valid index into the list below.
        int random = new Random().nextInt(10);
        // The list must hold exactly 10 entries to match the bound of 10 above.
        int[] mLightcolorList = {0xFF07E4D2, 0xFF695CC7, 0xFF96CC5B, 0xFF171AC7, 0xFFFF7384, 0xFF7083FF, 0xFFFF8E2C, 0xFFFFF469, 0xFFFF7DF1, 0xFFFF5667};
        // Every entry has alpha FF, so the result is fully opaque.
        return mLightcolorList[random];
    }
}
