// Stand-in for the ironSource SDK (not served): writes items under a cache folder and keeps each
// item's metadata. Its listener is the app's own CacheCallbackProxy.
package com.ironsource.sdk.cache;

import com.ironsource.sdk.data.ErrorInfo;
import com.ironsource.sdk.listeners.CacheListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import unnamed.CacheMetadata;

public class CacheManager {
    final MetadataStore metadataStore = new MetadataStore();
    private final File cacheFolder;

    public CacheManager(File cacheFolder) {
        this.cacheFolder = cacheFolder;
    }

    /** Writes the item's bytes under the cache folder and tells the listener how it went. */
    public void cache(CacheItem item, CacheListener listener) {
        CacheListener callback = new CacheCallbackProxy(this, listener);
        File file = new File(cacheFolder, item.getName());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(item.getData());
        } catch (IOException e) {
            callback.onError(item, new ErrorInfo(e.getMessage()));
            return;
        }
        callback.onCached(item);
    }

    public static class MetadataStore {
        private final Map<String, CacheMetadata> metadata = new HashMap<>();

        public void saveMetadata(String name, CacheMetadata value) {
            metadata.put(name, value);
        }

        public CacheMetadata getMetadata(String name) {
            return metadata.get(name);
        }
    }
}
