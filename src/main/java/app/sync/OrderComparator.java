/*
 * Compares two objects in one of two ways chosen by kind. Kind 0 sorts TrackedQuery values by
 * lastUse, oldest first. Any other kind sorts ChildChange values through the NodeIndex held by the
 * delegate, which must then be an IndexedSource.
 */
package app.sync;

import nodes.KeyedNode;
import nodes.NodeIndex;

import java.util.Comparator;

import queries.ChildChange;

import sources.IndexedSource;

import support.SyncUtils;

/**
 * Kind 0 orders tracked queries by last use; any other kind orders child changes by key and node
 * with the index of the delegate.
 */
public final class OrderComparator implements Comparator {
    public final Object delegate;
    public final int kind;

    public OrderComparator(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        int i;
        switch (this.kind) {
            case 0:
                long lastUse = ((TrackedQuery) first).lastUse;
                long otherLastUse = ((TrackedQuery) second).lastUse;
                // Explicit comparison avoids subtracting longs, which can overflow; lastUse 5
                // against 9 gives -1 and 9 against 5 gives 1.
                return lastUse < otherLastUse ? -1 : lastUse == otherLastUse ? 0 : 1;
            default:
                ChildChange change = (ChildChange) first;
                ChildChange otherChange = (ChildChange) second;
                if (change.childKey != null && otherChange.childKey != null) {
                    i = 1;
                } else {
                    i = 0;
                }
                // Both changes must carry a child key; if either is null the assertion fails
                // before any comparison.
                SyncUtils.hardAssert(i != 0);
                // Each change is paired with its key as a KeyedNode so the index can break ties
                // between equal nodes by key; a delegate of another type throws
                // ClassCastException.
                return ((NodeIndex) ((IndexedSource) this.delegate).index).compare(new KeyedNode(change.childKey, change.snapshot.node), new KeyedNode(otherChange.childKey, otherChange.snapshot.node));
        }
    }
}
