/*
 * Shows the result of one past draw, which newInstance passes in as the game argument.
 * onViewCreated reads that argument once and fills the layout along one of two branches. With no
 * player result, it shows only the largest positive reward. Otherwise it shows the player's
 * matches, award and coins, and colors the matched numbers through colorYourWinningNumber. Both
 * branches then fill the draw number, date and winning numbers, and build a grid of every number
 * from 1 to numbersCount for NumbersAdapter, with this fragment as its click listener.
 */
package com.dalrorix.game.view

import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.dalrorix.R
import com.dalrorix.base.view.BaseViewModelFragment
import com.dalrorix.databinding.FragmentGameHistoryDetailsBinding
import com.dalrorix.game.view.adapters.NumbersAdapter
import com.dalrorix.game.viewModel.GameViewModel
import unnamed.Formatters
import unnamed.GameHistoryResponse
import unnamed.NumberClickListener

class GameHistoryDetailsFragment :
    BaseViewModelFragment<GameViewModel, FragmentGameHistoryDetailsBinding>(),
    NumberClickListener {

    companion object {
        /**
         * The game travels in the fragment arguments under the key "game", which onViewCreated
         * reads back, so the two keys must stay equal; bundleOf only accepts values a Bundle can
         * store, so the game's type must be one of those.
         */
        fun newInstance(game: GameHistoryResponse): GameHistoryDetailsFragment {
            val fragment = GameHistoryDetailsFragment()
            fragment.arguments = bundleOf("game" to game)
            return fragment
        }
    }

    override fun getViewModelClass(): Class<GameViewModel> = GameViewModel::class.java

    override fun inflateDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): FragmentGameHistoryDetailsBinding =
        FragmentGameHistoryDetailsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getDefaultActivity().setBackState()
        val game = arguments?.get("game") as GameHistoryResponse

        if (game.playerResult == null) {
            binding.participatedContainer.visibility = View.GONE
            binding.notParticipatedContainer.visibility = View.VISIBLE
            binding.matchesContainer.visibility = View.GONE
            // Zero and negative rewards are dropped before the largest is taken, and an empty
            // result shows "0"; for rewards 0, 50 and 200 the text is "200".
            binding.biggestRewardWon.text = game.rewards
                .filter { it.value > 0 }
                .values
                .maxOrNull()
                ?.toString() ?: "0"
            binding.yourNumbersTextView.visibility = View.GONE
            binding.yourNumbers.visibility = View.GONE
            binding.colorsInfo.visibility = View.GONE
        } else {
            binding.colorsInfo.visibility = View.VISIBLE
            binding.participatedContainer.visibility = View.VISIBLE
            binding.matchesContainer.visibility = View.VISIBLE
            binding.notParticipatedContainer.visibility = View.GONE

            // Counts the matched numbers; a count of 0 or 1 picks the singular strings below, and
            // 2 or more picks the plural ones.
            val guessedNumbers = game.playerResult?.numbers?.size ?: 0
            binding.guessedNumbers.text = guessedNumbers.toString()
            if (guessedNumbers > 1) {
                binding.awardForNumbersTextView.text = getString(
                    R.string.awardForNumbers,
                    guessedNumbers.toString()
                )
                // Html.fromHtml renders any markup inside the formatted resource, which gets the
                // winners count and the match count as its two arguments.
                binding.numberOfPeopleGuessedNumbersTextView.text = Html.fromHtml(
                    getString(
                        R.string.numberOfPeopleGuessedNumbers,
                        game.playerResult?.winnersCount.toString(),
                        guessedNumbers.toString()
                    )
                )
                binding.matchNumbersTextView.text = getString(
                    R.string.matchNumbers,
                    guessedNumbers.toString()
                )
            } else {
                binding.awardForNumbersTextView.text = getString(
                    R.string.awardForOneNumber,
                    guessedNumbers.toString()
                )
                binding.numberOfPeopleGuessedNumbersTextView.text = Html.fromHtml(
                    getString(
                        R.string.numberOfPeopleGuessedOneNumber,
                        game.playerResult?.winnersCount.toString(),
                        guessedNumbers.toString()
                    )
                )
                binding.matchNumbersTextView.text = getString(
                    R.string.matchOneNumber,
                    guessedNumbers.toString()
                )
            }
            binding.youWonCoinsTextView.text = Formatters.formatAmount(game.playerResult?.coinsWon!!)
            binding.awardForNumbers.text = Formatters.formatAmount(game.playerResult?.award!!)
            binding.yourNumbers.text = game.playerResult?.yourNumbers?.joinToString(", ")
            // Must run after yourNumbers gets its text, because the coloring searches that text.
            colorYourWinningNumber(game = game)
        }
        binding.drawNumber.text = getString(R.string.drawNumber, game.drawNumber.toString())
        binding.drawDate.text = Formatters.formatDate(game.drawDate)
        binding.winningNumbers.text = game.winningNumbers?.joinToString(", ")
        // The grid lists every number from 1 to numbersCount, so 49 gives 1 to 49 and a count
        // below 1 leaves it empty; the player's numbers go in as an empty list when there is no
        // player result.
        val numbers = ArrayList<Int>()
        for (number in 1..game.numbersCount) {
            numbers.add(number)
        }
        binding.numbersRecyclerView.adapter = NumbersAdapter(
            numbers,
            game.playerResult?.yourNumbers.orEmpty(),
            true,
            game.winningNumbers.orEmpty(),
            this@GameHistoryDetailsFragment
        )
    }

    /**
     * Clicks on the grid are ignored on this screen.
     */
    override fun onNumberClick(number: Int, view: ConstraintLayout) {
    }

    /**
     * For each matched number, finds it in the comma-joined yourNumbers text and colors it.
     * Padding the text with a leading space and a trailing comma makes the search for " n," match
     * whole numbers only, and the index of that space in the padded text equals where n starts in
     * the unpadded one. For "3, 14, 27" and 14, " 3, 14, 27," gives 3, so characters 3 to 5 are
     * colored. Each pass rebuilds from the current text, carrying over the spans of earlier
     * passes.
     */
    private fun colorYourWinningNumber(game: GameHistoryResponse) {
        game.playerResult?.numbers?.forEach { winning ->
            val start = (" " + binding.yourNumbers.text + ",").indexOf(
                " " + winning + ",",
                startIndex = 0,
                ignoreCase = false
            )
            val string = SpannableString(binding.yourNumbers.text)
            string.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.win_number_label
                    )
                ), start, start + winning.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.yourNumbers.setText(string)
        }
    }
}
