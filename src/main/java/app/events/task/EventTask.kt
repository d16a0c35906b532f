/*
 * Runs one of two jobs, picked by the constructor used. Mode 0 labels a package as "not allowed"
 * or "debug cert rejected" from the flag and a SignatureChecker result, takes a SHA-256 digest of
 * the package's encoded data, hex-encodes it and returns a formatted string. Mode 1 adds an
 * EventRegistration to a SyncTree and returns its initial events, possibly starting a listen. To
 * do this it finds cached server data, gets or creates the ViewCache and ViewState for the query,
 * and assigns a tag to new non-default queries. Each constructor sets every field once, and only
 * call() reads them.
 */
package app.events.task

import com.google.firebase.database.core.view.Event.EventType
import common.CachePair
import core.ChildWrites
import core.EventRegistration
import core.ListenCallback
import core.ListenProvider
import core.Path
import core.SyncTree
import core.Tag
import core.ViewCache
import snapshot.CacheNode
import snapshot.ChildKey
import snapshot.EmptyNode
import snapshot.Node
import snapshot.Priority
import support.ShadowedListenStopper
import util.Checks
import util.HexDigits
import utilities.Assert
import view.DataEvent
import view.ViewCacheUpdate
import view.ViewState
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.Callable

class EventTask : Callable<Any?> {

    /**
     * Only 0 selects the package branch. Any other value, in practice 1 from the second
     * constructor, runs the registration branch.
     */
    private val taskType: Int
    /**
     * Holds a PackageInfo in mode 0 and a SyncTree in mode 1; payload likewise holds the package
     * name or the EventRegistration.
     */
    private val input: Any?
    private val payload: Any?
    private val flag: Boolean

    /**
     * A true flag forces the "not allowed" reason without consulting SignatureChecker.
     */
    constructor(flag: Boolean, payload: String, input: PackageInfo) {
        taskType = 0
        this.flag = flag
        this.payload = payload
        this.input = input
    }

    /**
     * The flag is fixed at false here, so the !flag test before starting a listen always passes in
     * this mode.
     */
    constructor(syncTree: SyncTree, eventRegistration: EventRegistration) {
        taskType = 1
        input = syncTree
        payload = eventRegistration
        flag = false
    }

    override fun call(): Any? {
        when (taskType) {
            0 -> {
                val packageName = payload as String
                val packageInfo = input as PackageInfo
                // The || short-circuits, so check runs only when flag is false. A matched
                // signature with flag false yields "debug cert rejected"; anything else yields
                // "not allowed".
                val reason = if (flag || !SignatureChecker.check(packageName, packageInfo, true, false).matched) {
                    "not allowed"
                } else {
                    "debug cert rejected"
                }

                // Up to two attempts to obtain a SHA-256 digest
                var digest: MessageDigest? = null
                // A NoSuchAlgorithmException is swallowed and retried once; the first non-null
                // instance ends the loop.
                for (attempt in 0 until 2) {
                    try {
                        digest = MessageDigest.getInstance("SHA-256")
                        if (digest != null) {
                            break
                        }
                    } catch (e: NoSuchAlgorithmException) {
                    }
                }
                // If both attempts failed, digest is still null and the !! on the next line throws
                // NullPointerException.
                Checks.checkNotNull(digest)
                val hash = digest!!.digest(packageInfo.encoded())

                // Hex-encode the hash, two characters per byte
                val hexChars = CharArray(hash.size + hash.size)
                // pos advances two slots per byte, so a 32-byte SHA-256 digest fills the 64-char
                // array exactly.
                var pos = 0
                for (byte in hash) {
                    // Masking stops sign extension. Byte -1 becomes 255, giving indexes 255 ushr 4
                    // = 15 and 255 and 0xf = 15 into the digit table.
                    val value = byte.toInt() and 0xff
                    val digits = HexDigits.LOWER_CASE
                    hexChars[pos++] = digits[value ushr 4]
                    hexChars[pos++] = digits[value and 0xf]
                }

                // The reason, package name, hex digest, flag and a fixed string are the format
                // arguments.
                return String.format(
                    "",
                    reason,
                    packageName,
                    String(hexChars),
                    flag,
                    "12451000.false"
                )
            }

            else -> {
                // Registers the listener and builds its first events from whatever data is already
                // cached or persisted.
                val eventRegistration = payload as EventRegistration
                val query = eventRegistration.querySpec
                val path = query.path
                val syncTree = input as SyncTree

                // The walk goes from the root down along path. The first view met that has a node
                // at the remaining relative path supplies serverCache, so higher views win. Any
                // fully initialized view on the way marks the path as already covered.
                var serverCache: Node? = null
                var foundAncestorDefaultView = false
                var currentTree = syncTree.viewCacheTree
                var relativePath = path
                while (!currentTree.isEmpty()) {
                    val view = currentTree.value
                    if (view != null) {
                        if (serverCache == null) {
                            serverCache = view.getNode(relativePath)
                        }
                        foundAncestorDefaultView =
                            foundAncestorDefaultView || view.isFullyInitialized()
                    }
                    currentTree = currentTree.child(
                        if (relativePath.isEmpty()) ChildKey.fromString("") else relativePath.front()
                    )
                    // Each step drops the front key, so for /a/b the relative path goes a/b, then
                    // b, then empty.
                    relativePath = relativePath.popFront()
                }
                // The result of set is assigned back to viewCacheTree so the new ViewCache stays
                // in the tree.
                var view: ViewCache? = syncTree.viewCacheTree.get(path)

                val persistenceManager = syncTree.persistence

                if (view == null) {
                    view = ViewCache(persistenceManager)
                    syncTree.viewCacheTree = syncTree.viewCacheTree.set(path, view)
                } else {
                    // The view at the path itself counts toward coverage and supplies its root
                    // node only if no ancestor supplied data.
                    foundAncestorDefaultView = foundAncestorDefaultView || view.isFullyInitialized()
                    if (serverCache == null) {
                        serverCache = view.getNode(Path.EMPTY)
                    }
                }

                persistenceManager.setQueryActive(query)

                val viewBehavior = query.params
                // Data found in memory is treated as a complete cache; otherwise the persisted
                // server cache for the query is loaded.
                var viewChange: ViewCacheUpdate = if (serverCache != null) {
                    val cache = CacheNode(serverCache, viewBehavior.index)
                    ViewCacheUpdate(cache, true, false)
                } else {
                    persistenceManager.loadServerCache(query)
                }

                val serverCacheComplete = viewChange.complete
                // For an incomplete cache, the complete roots of the child views at path come
                // first. Loaded children are added only under keys not yet present, so child-view
                // data takes precedence. The result stays marked incomplete.
                if (!serverCacheComplete) {
                    // Build the cache from the child views, then fill in what the loaded cache adds
                    var syntheticService: Node = EmptyNode.EMPTY
                    for (childregs in syncTree.viewCacheTree.subtree(path).children) {
                        val childView = childregs.value.value
                        if (childView != null) {
                            val completeCache = childView.getNode(Path.EMPTY)
                            if (completeCache != null) {
                                syntheticService = syntheticService.updateImmediateChild(
                                    childregs.key,
                                    completeCache
                                )
                            }
                        }
                    }

                    for (child in viewChange.cache.node) {
                        if (!syntheticService.hasChild(child.key)) {
                            syntheticService = syntheticService.updateImmediateChild(child.key, child.node)
                        }
                    }
                    val cache = CacheNode(syntheticService, viewBehavior.index)
                    viewChange = ViewCacheUpdate(cache, false, false)
                }

                // Checked before the registration is added, so it reflects only earlier
                // registrations for this query.
                val viewAlreadyExists = view!!.viewFor(query) != null
                // A new non-default query gets the next tag number, stored in both maps so tag and
                // query can each be looked up from the other.
                if (!viewAlreadyExists && !query.isDefault()) {
                    val queryKey = syncTree.queryToTagMap
                    Assert.check("View does not exist but we have a tag", queryKey.containsKey(query).not())
                    val tagId = syncTree.nextQueryTag
                    syncTree.nextQueryTag = tagId + 1
                    val tag = Tag(tagId)
                    queryKey[query] = tag
                    val hashKey = syncTree.tagToQueryMap
                    hashKey[tag] = query
                }

                val childWrites = ChildWrites(path, syncTree.writeTree)

                val viewIn = view.views
                val queryIn = eventRegistration.querySpec

                var viewVal = viewIn.get(queryIn.params)

                if (viewVal == null) {
                    // Create a new view
                    val cacheNode = viewChange.cache
                    // A complete server cache lets calcCompleteChild try for a complete node.
                    // Failing that, the event cache is built over the server node, or EMPTY if it
                    // is null, and marked incomplete.
                    var node: Node? = childWrites.calcCompleteChild(
                        if (viewChange.complete) cacheNode.node else null
                    )
                    val complete: Boolean
                    if (node != null) {
                        complete = true
                    } else {
                        node = childWrites.calcCompleteEventCache(cacheNode.node ?: EmptyNode.EMPTY)
                        complete = false
                    }

                    val newViewCache = CacheNode(node, viewBehavior.index)
                    val viewChangeVal = ViewCacheUpdate(newViewCache, complete, false)
                    viewVal = ViewState(
                        queryIn, CachePair(28, viewChangeVal, viewChange)
                    )
                }

                // A non-default query persists the set of child keys currently in pair.second's
                // cache.
                if (!queryIn.isDefault()) {
                    val queryPaths = HashSet<ChildKey>()
                    val loaded =
                        viewVal!!.pair.second as ViewCacheUpdate

                    for (namedNode in loaded.cache.node) {
                        queryPaths.add(namedNode.key)
                    }

                    view.persistence.setQueryKeys(queryIn, queryPaths)
                }

                if (!viewIn.containsKey(queryIn.params)) {
                    viewIn[queryIn.params] = viewVal
                }
                // Storing under the query params lets later registrations with the same params
                // reuse this ViewState.
                viewIn[queryIn.params] = viewVal
                viewVal!!.registrations.add(eventRegistration)
                val changeCache = viewVal.pair.second as ViewCacheUpdate
                val changes = ArrayList<DataEvent>()
                // Children x and y in a complete cache give CHILD_ADDED x, CHILD_ADDED y, then
                // VALUE; an incomplete cache gives no VALUE event.
                for (namedNode in changeCache.cache.node) {
                    changes.add(
                        DataEvent(
                            EventType.CHILD_ADDED,
                            CacheNode(namedNode.node, Priority.NONE),
                            namedNode.key,
                            null
                        )
                    )
                }

                if (changeCache.complete) {
                    changes.add(DataEvent(EventType.VALUE, changeCache.cache, null, null))
                }

                val events = viewVal.generateEventsFor(changes, changeCache.cache, eventRegistration)

                // A listen starts only for a newly created query view with no fully initialized
                // view along its path. The ListenCallback serves as both callbacks.
                if (!viewAlreadyExists && !foundAncestorDefaultView && !flag) {
                    val v = view.viewFor(query)
                    val key = syncTree.tagFor(query)
                    val listener = ListenCallback(syncTree, v)
                    (syncTree.listenProvider as ListenProvider).startListening(
                        SyncTree.queryKeyFor(query),
                        key, listener, listener
                    )
                    val subtree = syncTree.viewCacheTree.subtree(query.path)
                    // A tagged query asserts that the subtree view is not fully initialized. An
                    // untagged query instead folds the subtree with a ShadowedListenStopper.
                    if (key != null) {
                        Assert.check(
                            "If we're adding a query, it shouldn't be shadowed",
                            !subtree.value.isFullyInitialized()
                        )
                    } else {
                        val visitor = ShadowedListenStopper(syncTree, 13)
                        subtree.fold(Path.EMPTY, visitor, null)
                    }
                }

                return events
            }
        }
    }
}
