/*
 * Tests EventTask on a SyncTree backed by an in-memory persistence manager and a ListenProvider
 * that records listens. Each add runs one registration task and lists the events it raises as
 * their type plus child key. This lets the tests check event order, which listens start, their
 * tags, and what persistence tracks. The last test covers EventTask's other constructor.
 */
package app.events.task;

import com.google.firebase.database.core.view.Event;

import core.EventRegistration;
import core.ListenProvider;
import core.MemoryPersistenceManager;
import core.Path;
import core.SyncTree;
import core.Tag;
import nodes.ValueIndex;
import query.QueryParams;
import queries.QuerySpecification;
import snapshot.ChildKey;
import snapshot.EmptyNode;
import snapshot.LeafNode;
import snapshot.Node;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.*;

public class EventTaskTest {
    /**
     * Shared with syncTree, so data cached here is what the tree reads.
     */
    private final MemoryPersistenceManager persistence = new MemoryPersistenceManager();
    /**
     * Its listens map goes from each listened query to its tag, with null for an untagged listen.
     */
    private final ListenProvider listens = new ListenProvider();
    private final SyncTree syncTree = new SyncTree(persistence, listens);

    private static QuerySpecification query(String path, QueryParams params) {
        return new QuerySpecification(new Path(path), params);
    }

    @SuppressWarnings("unchecked")
    private List<String> add(QuerySpecification query) throws Exception {
        List<String> shown = new ArrayList<>();
        // call returns the raised events as a raw list, which is cast here.
        for (Event event : (List<Event>) new EventTask(syncTree, new EventRegistration(query)).call()) {
            // For example, a child event gives "CHILD_ADDED x", and a value event with no child
            // key gives "VALUE".
            shown.add(event.eventType + (event.change.childKey != null ? " " + event.change.childKey : ""));
        }
        return shown;
    }

    /** Server data {a: {x: 3, y: 1, z: 2}} cached for the default query at the root. */
    private void cacheServerData() {
        Node a = EmptyNode.EMPTY;
        a = a.updateImmediateChild(ChildKey.fromString("x"), new LeafNode(3));
        a = a.updateImmediateChild(ChildKey.fromString("y"), new LeafNode(1));
        a = a.updateImmediateChild(ChildKey.fromString("z"), new LeafNode(2));
        // Cached under the root default query, so queries at /a find it as a child of the root.
        persistence.updateServerCache(query("/", QueryParams.DEFAULT), EmptyNode.EMPTY.updateImmediateChild(ChildKey.fromString("a"), a));
    }

    @Test
    public void defaultQueryWithoutDataStartsAnUntaggedListenAndRaisesNothing() throws Exception {
        QuerySpecification query = query("/a", QueryParams.DEFAULT);
        // With nothing cached, no events are raised.
        assertEquals(List.of(), add(query));
        assertTrue(listens.listens.containsKey(query));
        // The listen is present but untagged, and no tag is assigned anywhere.
        assertNull(listens.listens.get(query));
        assertTrue(syncTree.queryToTagMap.isEmpty());
    }

    @Test
    public void cachedServerDataRaisesChildAddedThenValue() throws Exception {
        cacheServerData();
        assertEquals(List.of("CHILD_ADDED x", "CHILD_ADDED y", "CHILD_ADDED z", "VALUE"), add(query("/a", QueryParams.DEFAULT)));
        // Adding the same query again raises the same events and starts no second listen, so the
        // map still has one entry.
        assertEquals(List.of("CHILD_ADDED x", "CHILD_ADDED y", "CHILD_ADDED z", "VALUE"), add(query("/a", QueryParams.DEFAULT)));
        assertEquals(1, listens.listens.size());
    }

    @Test
    public void queryKeepsItsOwnCachedServerDataCompleteAndBecomesActive() throws Exception {
        QuerySpecification query = query("/a", QueryParams.DEFAULT);
        // Cached under the query itself rather than the root.
        persistence.updateServerCache(query, EmptyNode.EMPTY.updateImmediateChild(ChildKey.fromString("x"), new LeafNode(3)));
        assertEquals(List.of("CHILD_ADDED x", "VALUE"), add(query));
        // After the add, persistence marks the tracked query active.
        assertTrue(persistence.trackedQueries.get(query).active);
    }

    @Test
    public void nonDefaultQueryIsTaggedOrderedByItsIndexAndShadowedByADefaultListenAbove() throws Exception {
        cacheServerData();
        QuerySpecification byValue = query("/a", new QueryParams(ValueIndex.INSTANCE, 2));
        // The value index orders the children by value: y (1), z (2), x (3).
        assertEquals(List.of("CHILD_ADDED y", "CHILD_ADDED z", "CHILD_ADDED x", "VALUE"), add(byValue));
        // The first tagged query gets Tag(1), and the tag is stored in both maps and on the
        // listen.
        assertEquals(new Tag(1), syncTree.tagFor(byValue));
        assertSame(byValue, syncTree.tagToQueryMap.get(new Tag(1)));
        assertEquals(new Tag(1), listens.listens.get(byValue));
        // Persistence tracks the keys of all three children for this query.
        assertEquals(Set.of("x", "y", "z"), persistence.trackedKeys.get(byValue).stream().map(Object::toString).collect(java.util.stream.Collectors.toSet()));
        add(query("/", QueryParams.DEFAULT));
        // After a default listen at the root, only that listen remains and the tagged /a listen is
        // gone.
        assertEquals(Set.of(query("/", QueryParams.DEFAULT)), listens.listens.keySet());
    }

    @Test
    public void certificateTaskReturnsItsMessage() throws Exception {
        PackageInfo certificate = new PackageInfo(new byte[]{1, 2, 3});
        // Both flag values give an empty message for the same certificate bytes.
        assertEquals("", new EventTask(false, "com.example", certificate).call());
        assertEquals("", new EventTask(true, "com.example", certificate).call());
    }
}
