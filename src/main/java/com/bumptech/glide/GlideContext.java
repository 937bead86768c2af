/*
 * Wraps the application context and carries the components shared by loads: the pools, the cache,
 * the decoders, the transcoders, the engine and the target factory. Default request options with
 * the default transition are built once in a static block. The registry is not built in the
 * constructor; getRegistry pulls it on first use from a LazyValue seeded with the scheduler.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.gms.internal.ads.Xn;

import java.util.List;
import java.util.Map;

import adconfig.AdRequestConfig;
import lazyvalue.LazyValue;
import loading.Engine;
import memory.MemoryCategory;
import programmes.ProgrammeMap;
import render.BitmapPool;
import scheduling.Scheduler;
import selection.WeightSelector;
import transitions.DefaultTransition;

public final class GlideContext extends ContextWrapper {
    public static final RequestOptions DEFAULT_REQUEST_OPTIONS;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public MemoryCategory memoryCategory;
    public final Xn arrayPool;
    public final BitmapPool bitmapPool;
    public final WeightSelector lruCache;
    public final List decoders;
    public final Map transcoders;
    public final Engine engine;
    public final AdRequestConfig imageViewTargetFactory;
    public final int maxThreads;
    // Supplies the registry lazily on first use.
    public final LazyValue registryHolder;

    static {
        RequestOptions options = new RequestOptions();
        options.transition = DefaultTransition.FACTORY;
        DEFAULT_REQUEST_OPTIONS = options;
    }

    public GlideContext(
            Context context,
            Xn arrayPool,
            Scheduler scheduler,
            BitmapPool bitmapPool,
            WeightSelector lruCache,
            ProgrammeMap transcoders,
            List decoders,
            Engine engine,
            AdRequestConfig imageViewTargetFactory) {
        // The wrapper is bound to the application context rather than to the context passed in.
        super(context.getApplicationContext());
        this.arrayPool = arrayPool;
        this.bitmapPool = bitmapPool;
        this.lruCache = lruCache;
        this.decoders = decoders;
        this.transcoders = transcoders;
        this.engine = engine;
        this.imageViewTargetFactory = imageViewTargetFactory;
        // Fixed at 4 whatever the arguments.
        this.maxThreads = 4;
        this.registryHolder = new LazyValue(1, scheduler);
    }

    public final Registry getRegistry() {
        // Each call reads from the same LazyValue, so every call after the first sees the same
        // registry.
        return (Registry) registryHolder.get();
    }
}
