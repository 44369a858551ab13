package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.gallalor.client_android.util.GlideRequestManager;

import java.util.Collections;
import java.util.Set;

/**
 * The app module Glide's annotation processor writes for an app with its own request manager; Glide
 * looks it up by this name. Its factory makes Glide.with hand out GlideRequestManager, which
 * GlideProvider casts to.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return GlideRequestManager::new;
    }
}
