package com.obvoro.cl.lawyer.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * The RequestOptions type that GlideRequests sets on its requests; written by hand in place of
 * Glide's generated GlideOptions, without extension options.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
