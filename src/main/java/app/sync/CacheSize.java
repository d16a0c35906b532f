package app.sync;

import com.google.android.gms.internal.measurement.l4_2;

import nodes.DataNode;

/**
 * Holds a size derived from a node: the square root of 100 times {@code l4_2.h(node)}, never less than 512.
 */
public final class CacheSize {
    public final long cacheSize;

    public CacheSize(DataNode node) {
        this.cacheSize = Math.max(512L, (long) Math.sqrt(l4_2.h(node) * 100L));
    }
}
