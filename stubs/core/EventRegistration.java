/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package core;

import queries.QuerySpecification;

/** A listener's registration on a query. */
public final class EventRegistration {
    public final QuerySpecification querySpec;

    public EventRegistration(QuerySpecification querySpec) {
        this.querySpec = querySpec;
    }
}
