/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package com.google.firebase.database.core.operation;

/** Where an operation came from. */
public enum OperationSource$Source {
    User, Server
}
