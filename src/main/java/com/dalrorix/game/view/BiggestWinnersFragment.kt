/*
 * Shows the biggest winners from GameViewModel in a RecyclerView and opens a details fragment for
 * a tapped winner. The fragment is itself the click listener handed to the adapter, so each tap in
 * the list arrives at onBiggestWinnerClick.
 */
package com.dalrorix.game.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalrorix.R
import com.dalrorix.base.view.BaseViewModelFragment
import com.dalrorix.databinding.FragmentBiggestWinnersBinding
import com.dalrorix.game.model.entities.BiggestWinner
import com.dalrorix.game.view.adapters.BiggestWinnersAdapter
import com.dalrorix.game.viewModel.GameViewModel
import unnamed.BiggestWinnerClickListener

/**
 * A [Fragment] to present biggest winners
 */
class BiggestWinnersFragment : BaseViewModelFragment<GameViewModel, FragmentBiggestWinnersBinding>(), BiggestWinnerClickListener {

    /**
     * With no fragmentNavigator the tap does nothing; otherwise the details fragment goes into the
     * gameHostFragment container.
     */
    override fun onBiggestWinnerClick(biggestWinner: BiggestWinner) {
        // Navigate to details page
        this.fragmentNavigator?.navigateTo(BiggestWinnerDetailsFragment.newInstance(biggestWinner), R.id.gameHostFragment)
    }

    /**
     * Each emission replaces the adapter with a new one for the whole list; observing with
     * viewLifecycleOwner stops updates once this view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set Back button state
        defaultActivity.setBackState()

        // Observe biggest winners
        viewModel.biggestWinners.observe(viewLifecycleOwner, newObserver({ winners: List<BiggestWinner> ->
            binding.biggestWinnersRecyclerView.adapter = BiggestWinnersAdapter(winners, this@BiggestWinnersFragment)
        }))
    }

    override fun inflateDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): FragmentBiggestWinnersBinding {
        // Passing false leaves attaching the root to the container to the fragment framework.
        return FragmentBiggestWinnersBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<GameViewModel> = GameViewModel::class.java

    companion object {
        /**
         * Returns new instance of [BiggestWinnersFragment]
         *
         * @return [BiggestWinnersFragment]
         */
        fun newInstance() = BiggestWinnersFragment()
    }
}
