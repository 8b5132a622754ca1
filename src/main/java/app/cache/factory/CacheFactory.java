/*
 * Builds m_2 instances that each get a fresh BoundedPool of the caller's size but share one static
 * ResultFactory built with 20.
 */
package app.cache.factory;

import k5.m_2;

import util.ResultFactory;

import v2.BoundedPool;

public abstract class CacheFactory {
    public static final ResultFactory cache;

    static {
        ResultFactory iResultFactory = new ResultFactory(20);
        cache = iResultFactory;
    }

    public static m_2 create(int size, ValueSupplier valueSupplier) {
        BoundedPool vector2D = new BoundedPool(size);
        return new m_2(vector2D, valueSupplier, cache, false, 23);
    }
}
