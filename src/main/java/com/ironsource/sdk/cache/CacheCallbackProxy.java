/*
 * Wraps another CacheListener and forwards both callbacks to it; after a successful cache it also
 * saves a lastReferencedTime timestamp for the item in the manager's metadata store.
 */
package com.ironsource.sdk.cache;

import com.ironsource.sdk.data.ErrorInfo;
import com.ironsource.sdk.listeners.CacheListener;
import unnamed.CacheMetadata;

// 缓存回调代理：转发回调，并在缓存完成后记录最近引用时间

public final class CacheCallbackProxy implements CacheListener {

    public CacheManager cacheManager; // 缓存管理器
    // （代理模式）
    public CacheListener listener; // 被代理的回调

    public CacheCallbackProxy(CacheManager manager, CacheListener callback) { // 构造方法
        cacheManager = manager;
        listener = callback;
    }


    @Override
    public final void onCached(CacheItem item) {
        // 代理，调用被代理的回调
        listener.onCached(item);

        // The wrapped listener is notified before this block, and any exception from the save is
        // caught and printed, so a metadata failure never reaches the caller.
        try {
            CacheMetadata metadata = new CacheMetadata() { // 记录最近引用时间
                {
                    put("lastReferencedTime", System.currentTimeMillis());
                }
            };

            // The metadata is stored under the item's name.
            cacheManager.metadataStore.saveMetadata(item.getName(), metadata);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(CacheItem item, ErrorInfo error) {
        // Errors are only forwarded, and no timestamp is written.
        listener.onError(item, error); // 回调，缓存出错
    }
}
