/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package writes;

/** The persistence layer's name for a path; every core.Path is one. */
public abstract class DataPath {
}
