// Stand-in for the ironSource SDK (not served): the listener told how caching an item ended.
package com.ironsource.sdk.listeners;

import com.ironsource.sdk.cache.CacheItem;
import com.ironsource.sdk.data.ErrorInfo;

public interface CacheListener {
    void onCached(CacheItem item);

    void onError(CacheItem item, ErrorInfo error);
}
