/*
 * Checks the order in which CacheManager writes an item, tells its CacheListener and records
 * metadata. The listener hears onCached while no metadata exists yet, and the lastReferencedTime
 * entry appears only after the listener returns normally. If the listener throws, or the write
 * into the folder fails, no metadata is kept, and a failed write goes to onError with a non-empty
 * message instead of onCached.
 */
package com.ironsource.sdk.cache

import com.ironsource.sdk.data.ErrorInfo
import com.ironsource.sdk.listeners.CacheListener
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class CacheManagerTest {
    /**
     * JUnit 4 makes a new instance of the class for each test, so each test gets its own temporary
     * folder.
     */
    private val folder: File = Files.createTempDirectory("cache").toFile()

    @Test
    fun cachingReachesTheListenerThenRecordsWhenTheItemWasReferenced() {
        val manager = CacheManager(folder)
        val events = mutableListOf<String>()
        val before = System.currentTimeMillis()
        manager.cache(CacheItem("ad.mp4", byteArrayOf(1, 2, 3)), object : CacheListener {
            override fun onCached(item: CacheItem) {
                events += "cached ${item.name}"
                // A null here proves the metadata is written only after onCached has run.
                assertNull(manager.metadataStore.getMetadata("ad.mp4"))
            }

            override fun onError(item: CacheItem, error: ErrorInfo) = fail()
        })
        assertEquals(listOf("cached ad.mp4"), events)
        // The stored time must fall between the moment before cache was called and now, so it was
        // taken during the call.
        val time = manager.metadataStore.getMetadata("ad.mp4")!!["lastReferencedTime"] as Long
        assertTrue(time in before..System.currentTimeMillis())
    }

    @Test
    fun aThrowingListenerOrAFailedWriteLeavesNoMetadata() {
        val manager = CacheManager(folder)
        val throwing = object : CacheListener {
            override fun onCached(item: CacheItem) = throw IllegalStateException("listener failed")
            override fun onError(item: CacheItem, error: ErrorInfo) = fail()
        }
        // The listener's exception must reach the caller of cache; getting to fail() would mean it
        // was swallowed.
        try {
            manager.cache(CacheItem("a", byteArrayOf(1)), throwing)
            fail()
        } catch (expected: IllegalStateException) {
        }
        assertNull(manager.metadataStore.getMetadata("a"))

        val errors = mutableListOf<String>()
        // The subfolder is never created, so writing into it fails, and that must go to onError
        // rather than onCached.
        val failing = CacheManager(File(folder, "missing"))
        failing.cache(CacheItem("b", byteArrayOf(1)), object : CacheListener {
            override fun onCached(item: CacheItem) = fail()
            override fun onError(item: CacheItem, error: ErrorInfo) {
                errors += item.name
                assertTrue(error.message!!.isNotEmpty())
            }
        })
        assertEquals(listOf("b"), errors)
        assertNull(failing.metadataStore.getMetadata("b"))
    }
}
