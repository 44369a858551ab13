package com.bumptech.glide.util.pool;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class a {
    /**
     * Shared no-op resetter. c() hands it out under any type argument, which works only because it
     * never touches its argument.
     */
    private static final g_2<Object> a = new g_2<Object>() {
        @Override
        public void a(Object object) {
        }
    };

    public interface d_2<T> {
        T a();
    }

    public interface f_2 {
        StateVerifier getVerifier();
    }

    public interface g_2<T> {
        void a(T t);
    }

    private static final class e_2<T> implements Pools.Pool<T> {
        private final d_2<T> a;
        private final Pools.Pool<T> c;
        private final g_2<T> b;

        e_2(Pools.Pool<T> pool, d_2<T> factory, g_2<T> resetter) {
            this.c = pool;
            this.a = factory;
            this.b = resetter;
        }

        @Override
        public T acquire() {
            // If the wrapped pool returns null, the factory makes a new instance, so acquire() returns
            // null only if the factory does.
            Object instance = this.c.acquire();
            if (instance == null) {
                instance = this.a.a();
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + instance.getClass());
                }
            }
            // Both reused and newly made instances leave with setRecycled(false), undoing the
            // setRecycled(true) that release(T) sets.
            if (instance instanceof f_2) {
                ((f_2) instance).getVerifier().setRecycled(false);
            }
            return (T) instance;
        }

        // Marks poolable instances as recycled and resets them before handing them back to the pool.
        @Override
        public boolean release(T instance) {
            if (instance instanceof f_2) {
                ((f_2) instance).getVerifier().setRecycled(true);
            }
            // The resetter runs before the offer, so an instance the pool rejects is still reset.
            // The pool's result is returned unchanged.
            this.b.a(instance);
            return this.c.release(instance);
        }
    }

    private static <T extends f_2> Pools.Pool<T> a(Pools.Pool<T> pool, d_2<T> factory) {
        return b(pool, factory, c());
    }

    private static <T> Pools.Pool<T> b(Pools.Pool<T> pool, d_2<T> factory, g_2<T> resetter) {
        return new e_2<>(pool, factory, resetter);
    }

    private static <T> g_2<T> c() {
        return (g_2<T>) a;
    }

    public static <T extends f_2> Pools.Pool<T> d(int size, d_2<T> factory) {
        return a(new Pools.SynchronizedPool<>(size), factory);
    }

    public static <T> Pools.Pool<List<T>> e() {
        // Default capacity is 20 lists.
        return f(20);
    }

    public static <T> Pools.Pool<List<T>> f(int size) {
        return b(new Pools.SynchronizedPool<>(size), new d_2<List<T>>() {
            @Override
            public List<T> a() {
                return new ArrayList<>();
            }
        }, new g_2<List<T>>() {
            @Override
            public void a(List<T> list) {
                list.clear();
            }
        });
    }
}
