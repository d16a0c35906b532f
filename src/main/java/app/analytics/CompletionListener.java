/*
 * Callback with one method for success and one carrying an error message.
 */
package app.analytics;

public interface CompletionListener {

    void onComplete();

    void onError(String message);
}
