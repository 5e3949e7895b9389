/*
 * Checks convertToSetForSetOperationWith under both values of the global
 * CollectionSettings.hashSetConversionEnabled switch, and checks that CallbackTimeTask.runOnce
 * runs its callback once.
 */
package unnamed

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class StandaloneTest {
    @After
    fun resetSetting() {
        // The switch is global, so it is turned off after each test to keep one test's setting
        // from leaking into the next.
        CollectionSettings.hashSetConversionEnabled = false
    }

    @Test
    fun conversionKeepsSetsAndShortSourcesAndConvertsBySetting() {
        val set = setOf(1, 2, 3)
        // A Set is always returned as the same object.
        assertSame(set, set.convertToSetForSetOperationWith(listOf(4, 5)))
        val list = arrayListOf(1, 2, 3)
        // With the switch off, a list is returned as is for both a one- and a two-element
        // argument.
        assertSame(list, list.convertToSetForSetOperationWith(listOf(9)))
        assertSame(list, list.convertToSetForSetOperationWith(listOf(8, 9)))
        CollectionSettings.hashSetConversionEnabled = true
        // With the switch on, the same list becomes a HashSet of its elements.
        assertEquals(HashSet(list), list.convertToSetForSetOperationWith(listOf(8, 9)))
        assertTrue(list.convertToSetForSetOperationWith(listOf(8, 9)) is HashSet)
        // This Iterable is not a Collection. It is turned into a set when the switch is on, and
        // into a list that keeps the duplicate when it is off.
        val plain = Iterable { listOf(1, 2, 2).iterator() }
        assertEquals(setOf(1, 2), plain.convertToSetForSetOperationWith(listOf(8, 9)))
        CollectionSettings.hashSetConversionEnabled = false
        assertEquals(listOf(1, 2, 2), plain.convertToSetForSetOperationWith(listOf(8, 9)))
    }

    @Test
    fun callbackTimeTaskRunsOnceAndIsNotRescheduled() {
        var runs = 0
        val task = CallbackTimeTask({ runs++ }, "label", false, "task", false)
        // runOnce must return −1 after running the callback exactly once.
        assertEquals(-1L, task.runOnce())
        assertEquals(1, runs)
    }
}
