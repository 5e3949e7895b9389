/*
 * Lists only the current user's past draws as a paged list, and opens a draw's details when one is
 * tapped. onViewCreated gives the recycler view a GamesHistoryAdapter with default flags. It
 * builds paged LiveData from GameUserHistoryDataSourceFactory over the local data source and game
 * API, and submits each new page list to the adapter. Taps come back through onGameHistoryClick
 * and go to the details screen in the game host container.
 */
package com.dalrorix.game.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.dalrorix.R
import com.dalrorix.base.view.BaseViewModelFragment
import com.dalrorix.databinding.FragmentGamesHistoryBinding
import com.dalrorix.game.businessModule.GameUserHistoryDataSourceFactory
import com.dalrorix.game.view.adapters.GamesHistoryAdapter
import com.dalrorix.game.viewModel.GameViewModel
import unnamed.GameHistoryClickListener
import unnamed.GameHistoryResponse
import unnamed.Repositories

class GamesHistoryUserDrawsFragment : BaseViewModelFragment<GameViewModel, FragmentGamesHistoryBinding>(),
        GameHistoryClickListener {

    companion object {
        fun newInstance(): GamesHistoryUserDrawsFragment = GamesHistoryUserDrawsFragment()
    }

    override fun getViewModelClass(): Class<GameViewModel> = GameViewModel::class.java

    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup): FragmentGamesHistoryBinding =
            FragmentGamesHistoryBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val gamesHistoryAdapter = GamesHistoryAdapter(this@GamesHistoryUserDrawsFragment)
        binding.gamesHistoryRecyclerView.adapter = gamesHistoryAdapter

        val sourceFactory = GameUserHistoryDataSourceFactory(
            localDataSource = Repositories.localDataSource(),
            api = Repositories.gameApi()
        )
        val pagedListConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(20)
            .build()
        // Each emission is a new PagedList of 20-item pages without placeholders; submitList hands
        // it to the adapter, and observing on viewLifecycleOwner ends delivery when the view is
        // destroyed.
        val gamesHistoryPagedList = LivePagedListBuilder(sourceFactory, pagedListConfig).build()
        gamesHistoryPagedList.observe(viewLifecycleOwner) { pagedList ->
            gamesHistoryAdapter.submitList(pagedList)
        }

    }

    /**
     * The tapped game is passed whole into GameHistoryDetailsFragment's arguments.
     */
    override fun onGameHistoryClick(game: GameHistoryResponse) {
        getFragmentNavigator()?.navigateTo(
            GameHistoryDetailsFragment.newInstance(game),
            R.id.gameHostFragment
        )
    }

}
