/*
 * Immutable record of a query with its id, last-use time and completion and active flags. The
 * constructor rejects a non-default query that loads all data. Two instances are equal only when
 * all five fields match, and hashCode combines the same five fields, so equal objects always hash
 * alike.
 */
package app.sync;

import queries.QuerySpecification;

/**
 * A query tracked by id, with the time it was last used and whether it is complete and active.
 */
public final class TrackedQuery {
    public final long id;
    public final QuerySpecification querySpec;
    public final long lastUse;
    public final boolean complete;
    public final boolean active;

    public TrackedQuery(long id, QuerySpecification querySpec, long lastUse, boolean complete, boolean active) {
        this.id = id;
        this.querySpec = querySpec;
        this.lastUse = lastUse;
        this.complete = complete;
        this.active = active;

        // Fields are set before this check, but a throw means no instance is returned; a null
        // querySpec throws NullPointerException here.
        if (querySpec.loadsAllData() && !querySpec.isDefault()) {
            throw new IllegalArgumentException("Can't create TrackedQuery for a non-default query that loads all data");
        }
    }

    @Override
    public boolean equals(final Object o) {
        // Compares the exact class, so no other type is ever equal to a TrackedQuery, and it
        // checks every field, including lastUse.
        if (o == this || (o != null
                && o.getClass() == TrackedQuery.class
                && id == ((TrackedQuery) o).id
                && querySpec.equals(((TrackedQuery) o).querySpec)
                && lastUse == ((TrackedQuery) o).lastUse
                && complete == ((TrackedQuery) o).complete
                && active == ((TrackedQuery) o).active
       )) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {

        // Each step multiplies by 31 and adds the next field's hash, so changing any single field,
        // lastUse included, normally changes the result.
        int result = Long.valueOf(id).hashCode();
        result = 31 * result + querySpec.hashCode();
        result = 31 * result + Long.valueOf(lastUse).hashCode();
        result = 31 * result + Boolean.valueOf(complete).hashCode();
        result = 31 * result + Boolean.valueOf(active).hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TrackedQuery{" +
                "id=" + id +
                ", querySpec=" + querySpec +
                ", lastUse=" + lastUse +
                ", complete=" + complete +
                ", active=" + active +
                '}';
    }

}
