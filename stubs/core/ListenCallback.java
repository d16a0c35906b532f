/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package core;

import view.ViewState;

/** What a started listen reports back to: the sync tree and the listened view. */
public final class ListenCallback {
    public final SyncTree syncTree;
    public final ViewState view;

    public ListenCallback(SyncTree syncTree, ViewState view) {
        this.syncTree = syncTree;
        this.view = view;
    }
}
