package com.google.firebase.database.core.operation;

import query.QueryParams;

import util.Assertions;

/**
 * An object to track where an operation came from.
 */
public final class OperationSource {

  /**
   * The shared USER and SERVER instances carry no query params and are untagged, so queryParams
   * may be null.
   */
  public static final OperationSource USER =
      new OperationSource(OperationSource$Source.User, null, false);

  public static final OperationSource SERVER =
      new OperationSource(OperationSource$Source.Server, null, false);

  public final OperationSource$Source source;

  public final QueryParams queryParams;
  public final boolean tagged;

  /**
   * Tagged is only valid with the Server source; any other pairing fails the assertion below.
   */
  public OperationSource(OperationSource$Source source, QueryParams queryParams, boolean tagged) {
    this.source = source;
    this.queryParams = queryParams;
    this.tagged = tagged;
    // Tagged operations must come from the server.
    Assertions.check(!tagged || isFromServer());
  }

  /**
   * This is the only shown way to build a tagged source.
   */
  public static OperationSource forTaggedServerQuery(QueryParams query) {
    return new OperationSource(OperationSource$Source.Server, query, true);
  }

  public final boolean isFromServer() {
    return source == OperationSource$Source.Server;
  }

  public final boolean isFromUser() {
    return source == OperationSource$Source.User;
  }

  @Override
  public final String toString() {
    return "OperationSource{"
        + "source="
        + source
        + ", queryParams="
        + queryParams
        + ", tagged="
        + tagged
        + '}';
  }
}
