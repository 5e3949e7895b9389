// Stand-in for the ironSource SDK (not served): an item to cache, its name and its bytes.
package com.ironsource.sdk.cache;

public class CacheItem {
    private final String name;
    private final byte[] data;

    public CacheItem(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public byte[] getData() {
        return data;
    }
}
