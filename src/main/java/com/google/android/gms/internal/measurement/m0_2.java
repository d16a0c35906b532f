package com.google.android.gms.internal.measurement;

import app.analytics.ResponseHandler;

/**
 * The ResponseHandler of WebViewActivity's report request; the screen does not use the answer.
 */
public final class m0_2 implements ResponseHandler {

    @Override
    public void onSuccess(String first, String second, String third) {
    }

    @Override
    public void onFailure() {
    }
}
