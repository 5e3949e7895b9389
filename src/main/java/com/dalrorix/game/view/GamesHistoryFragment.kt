/*
 * Hosts the two draw-history lists in a ViewPager, with the user's draws at page 0 and all draws
 * at page 1, and two text tabs above them. The tab colors follow the pager: onPageSelected
 * restyles the tabs. A tab click only sets currentItem, which in turn fires onPageSelected. The
 * first tab is styled directly before the pager is set up, because the listener is added after the
 * adapter and sees no event for the first page.
 */
package com.dalrorix.game.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.dalrorix.R
import com.dalrorix.base.view.BaseViewModelFragment
import com.dalrorix.databinding.FragmentGamesHistoryBaseBinding
import com.dalrorix.game.viewModel.GameViewModel
import com.dalrorix.shared.view.adapters.ViewPagerAdapter
import unnamed.Formatters

class GamesHistoryFragment : BaseViewModelFragment<GameViewModel, FragmentGamesHistoryBaseBinding>() {

    companion object {
        fun newInstance(): GamesHistoryFragment = GamesHistoryFragment()
    }

    override fun getViewModelClass(): Class<GameViewModel> = GameViewModel::class.java

    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup): FragmentGamesHistoryBaseBinding =
        FragmentGamesHistoryBaseBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getDefaultActivity().setBackState()
        onOptionSelected(binding.yourDraws)
        val viewPager = binding.viewPager
        // The pages are nested fragments of this one, hence childFragmentManager; their order in
        // this list fixes the positions the tab handlers use.
        viewPager.adapter = ViewPagerAdapter(childFragmentManager).apply {
            setFragmentList(
                listOf(
                    GamesHistoryUserDrawsFragment.newInstance(),
                    GamesHistoryAllDrawsFragment.newInstance()
                )
            )
        }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // You can add room for more functionalities here, currently empty
            }

            override fun onPageSelected(position: Int) {
                setColorsBasedOnPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // You can add room for more functionalities here, currently empty
            }

            private fun setColorsBasedOnPosition(position: Int) {
                // Only positions 0 and 1 exist; each case highlights its own tab and resets the
                // other.
                when (position) {
                    0 -> {
                        onOptionSelected(binding.yourDraws, binding.allDraws)
                    }
                    1 -> {
                        onOptionSelected(binding.allDraws, binding.yourDraws)
                    }
                }
            }
        })
        binding.yourDraws.setOnClickListener {
            viewPager.currentItem = 0
        }
        binding.allDraws.setOnClickListener {
            viewPager.currentItem = 1
        }
    }

    /**
     * Highlights view and makes its text white; when optionToDeselect is given, that tab gets the
     * game_option color and has its highlight cleared. The first call passes none, since nothing
     * was highlighted yet.
     */
    private fun onOptionSelected(view: TextView, optionToDeselect: TextView? = null) {
        Formatters.highlight(textView = view)
        view.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
        optionToDeselect?.setTextColor(ContextCompat.getColor(requireContext(), R.color.game_option))
        optionToDeselect?.let { Formatters.clearHighlight(it) }
    }

}
