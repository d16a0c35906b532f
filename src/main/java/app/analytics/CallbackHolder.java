package app.analytics;

/**
 * Pairs a listener or handler with the kind of callback it is (0 for a listener, 1 for a handler).
 */
public final class CallbackHolder implements RequestCallback {
    public final Object callback;
    public final int kind;

    public CallbackHolder(Object callback, int requestId, int kind) {
        this.kind = kind;
        this.callback = callback;
    }
}
