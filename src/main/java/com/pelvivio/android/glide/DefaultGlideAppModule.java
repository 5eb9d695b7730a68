/*
 * Glide app module that, when Glide builds its singleton, installs default request options so both
 * downsampled bitmaps and GIF frames prefer the ARGB_8888 pixel format.
 */
package com.pelvivio.android.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

@GlideModule
public class DefaultGlideAppModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //set the preferred format as ARGB_8888
        RequestOptions requestOptions = new RequestOptions()
                .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888);
        // Every request starts from these defaults and may still override them; PREFER means Glide
        // can fall back to another format, and ARGB_8888 costs four bytes per pixel.
        builder.setDefaultRequestOptions(requestOptions);

    }
}
