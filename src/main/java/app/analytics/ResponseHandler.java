/*
 * Callback that receives three strings on success, or no arguments on failure.
 */
package app.analytics;

public interface ResponseHandler {

    public void onSuccess(String first, String second, String third);

    public void onFailure();
}
