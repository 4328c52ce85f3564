/*
 * Gives the rest of the app Glide request managers typed as GlideRequests.
 */
package com.obvoro.cl.lawyer.utils;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point handing out GlideRequests; written by hand in place of Glide's generated GlideApp.
 * The managers are GlideRequests because GeneratedAppGlideModuleImpl supplies their factory.
 */
public final class GlideApp {
    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // For an Activity context Glide returns a manager tied to that activity's lifecycle; other
        // contexts get the application-wide one.
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }
}
