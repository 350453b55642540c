// Stand-in for the host SDK's plug-in bridge: the host calls load(type, values) on the plug-in's loader.
package com.pelvavik.fusionsdk.proto;

public interface Loader {
    void load(int type, ValueSet valueSet);

    void destroy();
}
