/*
 * Subclasses AppGlideModule without overriding anything, so Glide's default options apply.
 */
package com.dorrivan.glide;

import com.bumptech.glide.module.AppGlideModule;

public class DecodeGlideModule extends AppGlideModule {
}
