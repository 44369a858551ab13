package com.bumptech.glide.s.l;

import android.util.Log;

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
        c k();
    }

    public interface g_2<T> {
        void a(T t);
    }

    private static final class e_2<T> implements e.h.k.e_2<T> {
        private final d_2<T> a;
        private final e.h.k.e_2<T> c;
        private final g_2<T> b;

        e_2(e.h.k.e_2<T> pool, d_2<T> factory, g_2<T> resetter) {
            this.c = pool;
            this.a = factory;
            this.b = resetter;
        }

        @Override
        public T b() {
            // If the wrapped pool returns null, the factory makes a new instance, so b() returns
            // null only if the factory does.
            Object instance = this.c.b();
            if (instance == null) {
                instance = this.a.a();
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + instance.getClass());
                }
            }
            // Both reused and newly made instances leave with b(false), undoing the b(true) that
            // a(T) sets.
            if (instance instanceof f_2) {
                ((f_2) instance).k().b(false);
            }
            return (T) instance;
        }

        // Marks poolable instances as recycled and resets them before handing them back to the pool.
        @Override
        public boolean a(T instance) {
            if (instance instanceof f_2) {
                ((f_2) instance).k().b(true);
            }
            // The resetter runs before the offer, so an instance the pool rejects is still reset.
            // The pool's result is returned unchanged.
            this.b.a(instance);
            return this.c.a(instance);
        }
    }

    private static <T extends f_2> e.h.k.e_2<T> a(e.h.k.e_2<T> pool, d_2<T> factory) {
        return b(pool, factory, c());
    }

    private static <T> e.h.k.e_2<T> b(e.h.k.e_2<T> pool, d_2<T> factory, g_2<T> resetter) {
        return new e_2<>(pool, factory, resetter);
    }

    private static <T> g_2<T> c() {
        return (g_2<T>) a;
    }

    public static <T extends f_2> e.h.k.e_2<T> d(int size, d_2<T> factory) {
        return a(new e.h.k.g_2<>(size), factory);
    }

    public static <T> e.h.k.e_2<List<T>> e() {
        // Default capacity is 20 lists.
        return f(20);
    }

    public static <T> e.h.k.e_2<List<T>> f(int size) {
        return b(new e.h.k.g_2<>(size), new d_2<List<T>>() {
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
