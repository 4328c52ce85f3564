/*
 * Glide calls these hooks itself, and none of them keeps state: manifest module scanning is
 * switched off, no module classes are excluded, and request managers come from the GlideRequests
 * constructor.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.obvoro.cl.lawyer.utils.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * Written by hand in place of the class Glide's annotation processor generates: Glide finds it by
 * name and takes its factory, so every RequestManager is a GlideRequests.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // The constructor reference fills the factory's single method, so every RequestManager
        // Glide creates is built as a GlideRequests from the same arguments.
        return GlideRequests::new;
    }
}
