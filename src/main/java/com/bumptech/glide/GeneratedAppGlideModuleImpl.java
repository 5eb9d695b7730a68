/*
 * Hooks the app's Glide setup into Glide. Every configuration call is forwarded to one
 * DefaultGlideAppModule, no other module is excluded, and Glide builds its request managers
 * through the factory returned here.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.pelvivio.android.glide.DefaultGlideAppModule;

import java.util.Collections;
import java.util.Set;

import glide.ext.ImageRequestManager;

/**
 * The piece Glide's annotation processor would generate for DefaultGlideAppModule: Glide loads it by
 * name, applies the module's options and makes every RequestManager an ImageRequestManager.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final DefaultGlideAppModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        // The context is not needed; the module is created once and kept for all later calls.
        appGlideModule = new DefaultGlideAppModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Whether Glide also reads modules declared in the manifest is left to the app module.
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means Glide skips no library module.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Glide calls this factory for each lifecycle it tracks, so requests made through
        // Glide.with come from ImageRequestManager instances.
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                    @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                return new ImageRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
