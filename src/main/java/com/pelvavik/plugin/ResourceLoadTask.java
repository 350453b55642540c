package com.pelvavik.plugin;

import java.io.IOException;

public class ResourceLoadTask implements Runnable {
    public final FileLoader loader;

    public ResourceLoadTask(FileLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        FileLoader loader = this.loader;
        try {
            loader.load();
        } catch (IOException e) {
            loader.error = e;
        }
    }
}
