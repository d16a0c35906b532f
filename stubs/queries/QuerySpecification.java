/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package queries;

import java.util.Objects;

import core.Path;
import query.QueryParams;

/** A query: the path it reads and its params. */
public final class QuerySpecification {
    public final Path path;
    public final QueryParams params;

    public QuerySpecification(Path path, QueryParams params) {
        this.path = path;
        this.params = params;
    }

    public boolean loadsAllData() {
        return params.loadsAllData();
    }

    public boolean isDefault() {
        return params.isDefault();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QuerySpecification && path.equals(((QuerySpecification) o).path)
                && params.equals(((QuerySpecification) o).params);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, params);
    }

    @Override
    public String toString() {
        return path + ":" + params;
    }
}
