package app.sync;

import nodes.DataNode;
import nodes.NodeSizeEstimator;

/**
 * Holds a size derived from a node: the square root of 100 times {@code NodeSizeEstimator.estimateSize(node)}, never less than 512.
 */
public final class CacheSize {
    public final long cacheSize;

    public CacheSize(DataNode node) {
        this.cacheSize = Math.max(512L, (long) Math.sqrt(NodeSizeEstimator.estimateSize(node) * 100L));
    }
}
