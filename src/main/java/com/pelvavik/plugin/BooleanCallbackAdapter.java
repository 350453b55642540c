package com.pelvavik.plugin;

public class BooleanCallbackAdapter implements AdCallback {
    public final ResultHandler delegate;

    public BooleanCallbackAdapter(ResultHandler handler) {
        this.delegate = handler;
    }

    @Override
    public void onResult(boolean success) {
        this.delegate.onResult(success);
    }
}
