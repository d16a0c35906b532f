package app.analytics;

/**
 * What a request hands its answer to: a {@link CallbackHolder} of a listener or a handler.
 */
public interface RequestCallback {
}
