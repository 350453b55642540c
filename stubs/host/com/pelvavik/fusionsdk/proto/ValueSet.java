// Stand-in for the host SDK's bridge value bag: key 2 holds the AdCode, key 3 the app's load listener.
package com.pelvavik.fusionsdk.proto;

public interface ValueSet {
    Object objectValue(int key);
}
