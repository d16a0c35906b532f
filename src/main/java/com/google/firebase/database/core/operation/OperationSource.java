/*
 * Records whether an operation came from the user or the server, plus optional query parameters
 * and a tagged flag. Two shared constants cover untagged user and server origins, and
 * forTaggedServerQuery builds tagged server origins.
 */
package com.google.firebase.database.core.operation;

import query.QueryParams;

import util.Assertions;

/**
 * An object to track where an operation came from.
 */
public final class OperationSource {

  /** Where an operation came from. */
  public enum Source {
    User, Server
  }

  /**
   * Shared untagged user origin; its queryParams is null.
   */
  public static final OperationSource USER =
      new OperationSource(Source.User, null, false);

  public static final OperationSource SERVER =
      new OperationSource(Source.Server, null, false);

  public final Source source;

  /**
   * Null in both shared constants; set by forTaggedServerQuery.
   */
  public final QueryParams queryParams;
  public final boolean tagged;

  /**
   * Passing tagged as true with Source.User fails the assertion check.
   */
  public OperationSource(Source source, QueryParams queryParams, boolean tagged) {
    this.source = source;
    this.queryParams = queryParams;
    this.tagged = tagged;
    // Tagged operations must come from the server.
    Assertions.check(!tagged || isFromServer());
  }

  public static OperationSource forTaggedServerQuery(QueryParams query) {
    return new OperationSource(Source.Server, query, true);
  }

  public final boolean isFromServer() {
    return source == Source.Server;
  }

  public final boolean isFromUser() {
    return source == Source.User;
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
