/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package support;

import core.Path;
import core.SyncTree;
import core.ViewCache;
import core.ViewCacheTree;
import queries.QuerySpecification;
import view.ViewState;

/**
 * Kind 13: the fold visitor run when a listen of all data starts at a path; it stops the listens below
 * that the new one shadows (a complete view below, else each query view).
 */
public final class ShadowedListenStopper implements ViewCacheTree.Visitor {
    public final SyncTree syncTree;
    public final int kind;

    public ShadowedListenStopper(SyncTree syncTree, int kind) {
        this.syncTree = syncTree;
        this.kind = kind;
    }

    @Override
    public Object onNodeValue(Path relativePath, ViewCache value, Object accumulator) {
        ViewState complete = value.completeView();
        if (!relativePath.isEmpty() && complete != null) {
            stop(complete.query);
        } else {
            for (ViewState view : value.views.values()) {
                if (!view.query.loadsAllData()) {
                    stop(view.query);
                }
            }
        }
        return accumulator;
    }

    private void stop(QuerySpecification query) {
        syncTree.listenProvider.stopListening(SyncTree.queryKeyFor(query), syncTree.tagFor(query));
    }
}
