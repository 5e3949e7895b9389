/*
 * Shows a list of offers and reacts to the one the user picks. OffersAdapter reports the chosen
 * OfferType to onOfferClick, which hands off to AdsManager in one of three ways. A survey swaps in
 * AdsManager's fragment in the game host container, and the offerwall tells AdsManager the
 * activity is ready. Every other type starts an AdsManager session on the activity.
 */
package com.dalrorix.game.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalrorix.R
import com.dalrorix.base.view.BaseViewModelFragment
import com.dalrorix.databinding.FragmentOffersBinding
import com.dalrorix.game.view.adapters.OffersAdapter
import com.dalrorix.game.viewModel.GameViewModel
import unnamed.AdsManager
import unnamed.OfferClickListener
import unnamed.OfferType

class OffersFragment : BaseViewModelFragment<GameViewModel, FragmentOffersBinding>(),
    OfferClickListener {

    companion object {
        fun newInstance() = OffersFragment()
    }

    override fun getViewModelClass(): Class<GameViewModel> = GameViewModel::class.java

    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup): FragmentOffersBinding =
        FragmentOffersBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getDefaultActivity().setBackState()
        val offersAdapter = OffersAdapter(this@OffersFragment)
        binding.offersRecyclerView.adapter = offersAdapter
    }

    /**
     * requireActivity throws if the fragment is no longer attached, so this relies on clicks
     * arriving while the fragment is shown.
     */
    override fun onOfferClick(type: OfferType) {
        when (type) {
            OfferType.SURVEY -> {
                getFragmentNavigator()?.navigateReplace(
                    AdsManager.createOffersFragment(),
                    R.id.gameHostFragment,
                    true
                )
            }
            OfferType.OFFERWALL -> {
                // The offerwall is not shown in this container: AdsManager starts the user's
                // offer in the current activity.
                AdsManager.notifyActivityReady(requireActivity())
            }
            else -> {
                AdsManager.onSessionStart(requireActivity())
            }
        }
    }

}
