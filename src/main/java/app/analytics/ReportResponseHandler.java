package app.analytics;

/**
 * The ResponseHandler of WebViewActivity's report request; the screen does not use the answer.
 */
public final class ReportResponseHandler implements ResponseHandler {

    @Override
    public void onSuccess(String first, String second, String third) {
    }

    @Override
    public void onFailure() {
    }
}
