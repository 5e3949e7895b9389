package com.dalrorix.game.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dalrorix.base.view.BaseViewModelFragment
import com.dalrorix.databinding.FragmentBiggestWinnerDetailBinding
import com.dalrorix.game.model.entities.BiggestWinner
import com.dalrorix.game.viewModel.GameViewModel

class BiggestWinnerDetailsFragment : BaseViewModelFragment<GameViewModel, FragmentBiggestWinnerDetailBinding>(){

    /**
     * Missing arguments or a missing key throws here, so create this fragment through newInstance.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set Back button state
        defaultActivity.setBackState()

        // Get winner object sent from previous page
        val winner = arguments?.get("biggestWinner") as BiggestWinner

        // Set it to UI to be displayed
        binding.biggestWinner = winner

    }

    override fun inflateDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): FragmentBiggestWinnerDetailBinding {
        // Not attached to the container here; the fragment manager adds the view itself.
        return FragmentBiggestWinnerDetailBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<GameViewModel> = GameViewModel::class.java

    companion object {

        /**
         * Returns new instance of [BiggestWinnerDetailsFragment]
         *
         * @param biggestWinner the biggest winner object
         * @return [BiggestWinnerDetailsFragment]
         */
        fun newInstance(biggestWinner: BiggestWinner) = BiggestWinnerDetailsFragment().apply {
            // This key must match the one read in onViewCreated. bundleOf throws if BiggestWinner
            // is neither Parcelable nor Serializable.
            arguments = bundleOf("biggestWinner" to biggestWinner)
        }
    }
}
