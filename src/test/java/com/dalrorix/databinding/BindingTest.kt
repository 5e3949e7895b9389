/*
 * Checks the generated data binding classes and the binder mapper under Robolectric. The first
 * test inflates three layouts through their binding classes. It uses reflection to read each
 * public view field's name and the view id that field holds, then compares them with fixed
 * integers. The game layout is checked another way: each field's id must match a resource lookup
 * of the field's own name. The second test calls the mapper directly with an untagged view, a tag
 * with the wrong suffix, an unknown layout id, tag-to-layout lookups and binding-resource id
 * names.
 */
package com.dalrorix.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dalrorix.DataBinderMapperImpl
import com.dalrorix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingTest {
    /**
     * Inflation goes through an AppCompat light theme wrapped around the application, not the bare
     * application context, and every binding in this class uses the inflater built from it.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
    private val inflater = LayoutInflater.from(context)

    /** Every public view field of [binding], by name, with the id its view has. */
    private fun fieldIds(binding: ViewDataBinding) = binding.javaClass.fields
        .filter { View::class.java.isAssignableFrom(it.type) && it.name != "root" }
        .associate { it.name to (it.get(binding) as View).id }

    /**
     * Parses whitespace-separated name=id pairs into a map; for example "a=1  b=2" becomes {a=1,
     * b=2}. A token without '=' keeps the whole token on both sides and fails in toInt, and a
     * repeated name keeps its last id.
     */
    private fun pinned(text: String) = text.trim().split(Regex("\\s+")).associate { it.substringBefore('=') to it.substringAfter('=').toInt() }

    @Test
    fun layoutsInflateIntoTheirBindingsWithThePinnedIds() {
        // Inflating with a parent but with attachToParent false still returns a binding whose root
        // is tagged, which the getBinding check below relies on.
        val base = DataBindingUtil.inflate<FragmentGamesHistoryBaseBinding>(inflater, R.layout.fragment_games_history_base, FrameLayout(context), false)
        // Map equality compares both the set of view fields and each id, so a view added, removed
        // or renamed in the layout fails here just as a changed id does.
        assertEquals(pinned("yourDraws=2131363526 allDraws=2131361906 viewPager=2131363470"), fieldIds(base))
        assertSame(base, DataBindingUtil.getBinding<ViewDataBinding>(base.root))
        assertEquals(pinned("gamesHistoryRecyclerView=2131362287"), fieldIds(FragmentGamesHistoryBinding.inflate(inflater)))
        val details = FragmentGameHistoryDetailsBinding.inflate(inflater, null, false)
        assertEquals(pinned("""
            awardsCard=2131361935 cardVertical30PercentGuideline=2131362002 notParticipatedContainer=2131362786
            notParticipatedTextView=2131362787 biggestRewardTextView=2131361959 biggestRewardWon=2131361960
            participatedContainer=2131362874 guessedNumbersTextView=2131362311 guessedNumbersContainer=2131362310
            guessedNumbers=2131362309 awardForNumbersTextView=2131361931 awardForNumbers=2131361930
            numberOfPeopleGuessedNumbersTextView=2131362798 youWonTextView=2131363523 youWonCoinsTextView=2131363522
            drawDate=2131362146 drawNumber=2131362147 winningNumbersContainer=2131363501 winningNumbersTextView=2131363502
            winningNumbers=2131363498 yourNumbersTextView=2131363534 yourNumbers=2131363531 colorsInfo=2131362055
            yourNumbersColorContainer=2131363533 yourNumbersColor=2131363532 winningNumbersColorContainer=2131363500
            winningNumbersColor=2131363499 matchNumbersColorContainer=2131362518 matchNumbersColor=2131362517
            numbersCard=2131362801 matchesContainer=2131362525 matchNumbersTextView=2131362519 numbersRecyclerView=2131362802"""), fieldIds(details))
        // This layout's ids are not pinned to numbers; instead the field count is fixed at 23 and
        // each id is resolved by name.
        val game = FragmentGameBinding.inflate(inflater, null, false)
        val ids = fieldIds(game)
        assertEquals(23, ids.size)
        // getIdentifier returns 0 for an unknown name, so each field must have an id resource
        // spelled exactly like the field; the field name is the failure message.
        ids.forEach { (name, id) -> assertEquals(name, context.resources.getIdentifier(name, "id", context.packageName), id) }
    }

    @Test
    fun mapperErrorPaths() {
        val mapper = DataBinderMapperImpl()
        // Returns the RuntimeException that getDataBinder throws for fragment_games_history, or
        // null when the call returns normally.
        fun fails(view: View): Throwable? = try {
            mapper.getDataBinder(null, view, R.layout.fragment_games_history)
            null
        } catch (e: RuntimeException) {
            e
        }
        assertEquals("view must have a tag", fails(View(context))!!.message)
        // A tag with the _1 suffix is rejected as an illegal argument; the _0 suffix is the one
        // getLayoutId resolves below.
        assertTrue(fails(View(context).apply { tag = "layout/fragment_games_history_1" }) is IllegalArgumentException)
        // For a layout id the mapper does not know, it answers null instead of throwing, even
        // though the view has no tag.
        assertNull(mapper.getDataBinder(null, View(context), R.layout.fragment_biggest_winner_detail + 100000))
        assertEquals(R.layout.fragment_game, mapper.getLayoutId("layout/fragment_game_0"))
        // getLayoutId answers 0 both for an unknown tag and for null.
        assertEquals(0, mapper.getLayoutId("layout/fragment_game_1"))
        assertEquals(0, mapper.getLayoutId(null))
        // Binding resource id 2 has the name biggestWinner, and 16 has no name, so it gives null.
        assertEquals("biggestWinner", mapper.convertBrIdToString(2))
        assertNull(mapper.convertBrIdToString(16))
    }
}
