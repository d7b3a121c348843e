/*
 * Empty AppGlideModule subclass that lets Glide find an application-level module with default
 * settings.
 */
package com.pelvalix.videodownloader.model.base;

import com.bumptech.glide.module.AppGlideModule;

public final class MyAppGlideModule extends AppGlideModule {}
