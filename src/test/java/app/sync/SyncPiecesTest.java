/*
 * Tests small sync pieces on their own: equality and argument checks in TrackedQuery, the two
 * modes of OrderComparator, the CacheSize estimate, and the tagging rules of OperationSource.
 */
package app.sync;

import com.google.firebase.database.core.operation.OperationSource;
import com.google.firebase.database.core.view.Event;

import core.Path;
import nodes.ValueIndex;
import query.QueryParams;
import queries.ChildChange;
import queries.QuerySpecification;
import snapshot.CacheNode;
import snapshot.ChildKey;
import snapshot.EmptyNode;
import snapshot.LeafNode;
import snapshot.Priority;
import sources.IndexedSource;

import org.junit.Test;

import static org.junit.Assert.*;

public class SyncPiecesTest {
    private static final QuerySpecification DEFAULT = new QuerySpecification(new Path("/a"), QueryParams.DEFAULT);

    @Test
    public void trackedQueryRefusesANonDefaultQueryThatLoadsAllData() {
        // Equality covers the fields, so lastUse 5 against 6 makes two otherwise equal queries
        // differ.
        assertEquals(new TrackedQuery(1, DEFAULT, 5, true, false), new TrackedQuery(1, DEFAULT, 5, true, false));
        assertNotEquals(new TrackedQuery(1, DEFAULT, 5, true, false), new TrackedQuery(1, DEFAULT, 6, true, false));
        QuerySpecification allByValue = new QuerySpecification(new Path("/a"), new QueryParams(ValueIndex.INSTANCE, 0));
        // Value-index params with 0 are refused here with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new TrackedQuery(2, allByValue, 5, false, true));
    }

    private static ChildChange added(String key, Object value) {
        // A null key is passed through as is, so the comparator's null-key check can be reached.
        return new ChildChange(Event.EventType.CHILD_ADDED, new CacheNode(new LeafNode(value), Priority.NONE), key == null ? null : ChildKey.fromString(key), null);
    }

    @Test
    public void orderComparatorOrdersByLastUseOrByTheIndex() {
        // Mode 0 with no index compares tracked queries by their third argument, for example 5
        // before 9.
        OrderComparator byLastUse = new OrderComparator(null, 0);
        assertTrue(byLastUse.compare(new TrackedQuery(1, DEFAULT, 5, true, true), new TrackedQuery(2, DEFAULT, 9, true, true)) < 0);
        // Equal third arguments compare as 0 even when the id and the first flag differ.
        assertEquals(0, byLastUse.compare(new TrackedQuery(1, DEFAULT, 5, true, true), new TrackedQuery(2, DEFAULT, 5, false, true)));
        OrderComparator byValue = new OrderComparator(new IndexedSource(ValueIndex.INSTANCE), 1);
        // By value, a (2) sorts after b (1).
        assertTrue(byValue.compare(added("a", 2), added("b", 1)) > 0);
        // Under the priority index both children have no priority, and the result puts a before b.
        assertTrue(new OrderComparator(new IndexedSource(Priority.NONE), 1).compare(added("a", 2), added("b", 1)) < 0);
        // A change with a null child key trips an assertion.
        assertThrows(AssertionError.class, () -> byValue.compare(added(null, 2), added("b", 1)));
    }

    @Test
    public void cacheSizeIsTheRootOfAHundredTimesTheEstimateAndAtLeast512() {
        // "xy" estimates 1 + 2 + (2 + 2) = 7. sqrt(700) is about 26, so the minimum of 512
        // applies.
        assertEquals(512L, new CacheSize(EmptyNode.EMPTY.updateImmediateChild(ChildKey.fromString("k"), new LeafNode("xy"))).cacheSize);
        String large = new String(new char[2997]).replace('\0', 'x');
        // one child: key (1) + 2 + the string (2997 + 2) = 3002 -> sqrt(300200) = 547
        assertEquals(547L, new CacheSize(EmptyNode.EMPTY.updateImmediateChild(ChildKey.fromString("k"), new LeafNode(large))).cacheSize);
    }

    @Test
    public void operationSourceIsTaggedOnlyFromTheServer() {
        assertTrue(OperationSource.USER.isFromUser());
        assertTrue(OperationSource.SERVER.isFromServer());
        // The tagged server source keeps the default params, is tagged, and counts as from the
        // server.
        OperationSource tagged = OperationSource.forTaggedServerQuery(QueryParams.DEFAULT);
        assertTrue(tagged.tagged && tagged.isFromServer());
        // A user source marked tagged trips an assertion.
        assertThrows(AssertionError.class, () -> new OperationSource(OperationSource.Source.User, QueryParams.DEFAULT, true));
    }
}
