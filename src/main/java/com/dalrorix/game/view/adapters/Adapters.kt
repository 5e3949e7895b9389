/*
 * Adapters for the game's lists. BindingListAdapter holds a fixed list and leaves each row's
 * content to two constructor lambdas: one inflates the row binding, the other fills it from an
 * item. AwardsAdapter, BiggestWinnersAdapter, OffersAdapter and NumbersAdapter each supply only
 * the binding type and that fill lambda. GamesHistoryAdapter is paged instead: rows arrive from a
 * PagedList and are matched by DiffUtil on gameId.
 */
package com.dalrorix.game.view.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dalrorix.R
import com.dalrorix.base.view.viewHolders.BaseViewHolder
import com.dalrorix.databinding.ItemBiggestWinnerBinding
import com.dalrorix.databinding.ItemGameAwardBinding
import com.dalrorix.databinding.ItemGameHistoryBinding
import com.dalrorix.databinding.ItemGameNumberBinding
import com.dalrorix.databinding.ItemOfferBinding
import com.dalrorix.game.model.entities.BiggestWinner
import unnamed.AmountFormatter
import unnamed.AwardItem
import unnamed.AwardListener
import unnamed.BiggestWinnerClickListener
import unnamed.Formatters
import unnamed.GameHistory
import unnamed.GameHistoryClickListener
import unnamed.NumberClickListener
import unnamed.OfferClickListener
import unnamed.OfferType
import unnamed.ViewStyles

/** A list adapter over [items], each bound by [bind] into the binding [inflate] makes. */
open class BindingListAdapter<T, B : ViewDataBinding>(
    private val items: List<T>,
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> B,
    private val bind: (B, T) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<T>>() {
    /**
     * Each holder gets a new binding, inflated unattached because RecyclerView adds the row to the
     * parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> =
        object : BaseViewHolder<T>(inflate(LayoutInflater.from(parent.context), parent, false)) {
            @Suppress("UNCHECKED_CAST")
            override fun bind(item: T, position: Int) = bind(binder as B, item)
        }

    /**
     * The list is fixed at construction and has no setter, so positions and getItemCount always
     * agree.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) = holder.bind(items[position], position)

    override fun getItemCount() = items.size
}

class AwardsAdapter(awards: List<AwardItem>, awardListener: AwardListener) :
    BindingListAdapter<AwardItem, ItemGameAwardBinding>(awards, ItemGameAwardBinding::inflate, { binding, award ->
        binding.awardNumberTextView.text = award.number
        binding.awardAmountTextView.text = AmountFormatter.format(award.amount)
        /**
         * The listener is set again on every bind, replacing the one left on a recycled row; the
         * click does not say which award was tapped.
         */
        binding.root.setOnClickListener { awardListener.onAwardClick() }
    })

class BiggestWinnersAdapter(winners: List<BiggestWinner>, listener: BiggestWinnerClickListener) :
    BindingListAdapter<BiggestWinner, ItemBiggestWinnerBinding>(winners, ItemBiggestWinnerBinding::inflate, { binding, winner ->
        binding.winnerNameTextView.text = winner.name
        binding.winnerCoinsTextView.text = AmountFormatter.format(winner.coins)
        // The lambda captures the winner bound at this position, so a recycled row reports its
        // current winner.
        binding.root.setOnClickListener { listener.onBiggestWinnerClick(winner) }
    })

class OffersAdapter(listener: OfferClickListener) :
    BindingListAdapter<OfferType, ItemOfferBinding>(OfferType.values().toList(), ItemOfferBinding::inflate, { binding, type ->
        binding.offerTitleTextView.setText(type.title)
        binding.root.setOnClickListener { listener.onOfferClick(type) }
    })

/**
 * The number grid: picked numbers look picked, revealed winning numbers are bold and green, and a
 * tap hands the number on.
 */
class NumbersAdapter(
    private val numbers: List<Int>,
    private val selectedNumbers: List<Int>,
    private val isDrawn: Boolean,
    private val revealNumbers: List<Int>,
    private val numberListener: NumberClickListener
) : BindingListAdapter<Int, ItemGameNumberBinding>(numbers, ItemGameNumberBinding::inflate, { binding, number ->
    binding.numberTextView.text = number.toString()
    // Both branches are needed because rows are recycled: a row that last showed a picked number
    // must lose that style.
    if (selectedNumbers.contains(number)) ViewStyles.applyStyle(binding.numberItemContainer) else ViewStyles.resetStyle(binding.numberItemContainer)
    // A number counts as revealed only once the draw is done: 7 in revealNumbers with isDrawn
    // false is still drawn normal and black.
    val revealed = isDrawn && revealNumbers.contains(number)
    binding.numberTextView.setTypeface(null, if (revealed) Typeface.BOLD else Typeface.NORMAL)
    binding.numberTextView.setTextColor(ContextCompat.getColor(binding.root.context, if (revealed) R.color.win_number_label else android.R.color.black))
    // The tapped container is handed on with the number, so the listener gets the view to restyle.
    binding.numberItemContainer.setOnClickListener { numberListener.onNumberClick(number, binding.numberItemContainer) }
}) {
    // The number itself is the item id, so ids are unique only while numbers has no duplicates.
    override fun getItemId(position: Int) = numbers[position].toLong()
}

/** The past draws, a page at a time; rows of all draws are marked as other draws. */
class GamesHistoryAdapter(private val listener: GameHistoryClickListener, private val isOtherDraw: Boolean = false) :
    PagedListAdapter<GameHistory, BaseViewHolder<GameHistory>>(object : DiffUtil.ItemCallback<GameHistory>() {
        /**
         * Two rows are the same draw when gameId matches, so DiffUtil can update a changed draw in
         * place rather than replacing it.
         */
        override fun areItemsTheSame(oldItem: GameHistory, newItem: GameHistory) = oldItem.gameId == newItem.gameId
        /**
         * Contents are compared with equals; any difference rebinds the row.
         */
        override fun areContentsTheSame(oldItem: GameHistory, newItem: GameHistory) = oldItem == newItem
    }) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<GameHistory> {
        val binding = ItemGameHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return object : BaseViewHolder<GameHistory>(binding) {
            override fun bind(item: GameHistory, position: Int) {
                // The draw number is put into the draw_short string as text.
                binding.drawNumberTextView.text = binding.root.context.getString(R.string.draw_short, item.drawNumber.toString())
                binding.drawDateTextView.text = Formatters.formatDate(item.drawDate)
                // A null list of winning numbers shows as empty text.
                binding.winningNumbersTextView.text = item.winningNumbers.orEmpty().joinToString(", ")
                // The colour is set on every bind and is the same for all rows of one adapter.
                binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context, if (isOtherDraw) R.color.other_draw_row else android.R.color.white))
                binding.root.setOnClickListener { listener.onGameHistoryClick(item) }
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<GameHistory>, position: Int) {
        // getItem gives null for placeholders that are not loaded yet; such a row keeps whatever
        // it showed before.
        getItem(position)?.let { holder.bind(it, position) }
    }
}
