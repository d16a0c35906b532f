/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package query;

import java.util.Objects;

import nodes.NodeIndex;
import snapshot.Priority;

/** What a query asks for: the index it orders by and a limit (0 for none). */
public final class QueryParams {
    public static final QueryParams DEFAULT = new QueryParams(Priority.NONE, 0);

    public final NodeIndex index;
    public final int limit;

    public QueryParams(NodeIndex index, int limit) {
        this.index = index;
        this.limit = limit;
    }

    public boolean loadsAllData() {
        return limit == 0;
    }

    public boolean isDefault() {
        return loadsAllData() && index == Priority.NONE;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QueryParams && index == ((QueryParams) o).index && limit == ((QueryParams) o).limit;
    }

    @Override
    public int hashCode() {
        return Objects.hash(index, limit);
    }

    @Override
    public String toString() {
        return "QueryParams{index=" + index + ", limit=" + limit + "}";
    }
}
