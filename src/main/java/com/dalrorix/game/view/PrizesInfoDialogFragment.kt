/*
 * Shows a game's award table in a dialog. newInstance copies game.awards() into the fragment
 * before it is shown, and onCreateView writes one "matches: coins" line per award into a single
 * text view. The awards live only in a field, so a fragment built without newInstance shows no
 * lines.
 */
package com.dalrorix.game.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.dalrorix.R
import unnamed.AmountFormatter
import unnamed.Game

/**
 * The draw's award table: what each number of matches wins.
 */
class PrizesInfoDialogFragment : DialogFragment() {
    private var awards: Map<String, Long> = emptyMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.dialog_prizes_info, container, false).root
        // Leaves out the "10" entry and keeps the map's own order, so {"3" to 50, "10" to 9000}
        // becomes the single line "3: " plus 50 as AmountFormatter renders it.
        root.findViewById<TextView>(R.id.prizesTextView).text = awards.filterKeys { it != "10" }.entries
            .joinToString("\n") { (matches, coins) -> "$matches: ${AmountFormatter.format(coins)}" }
        return root
    }

    companion object {
        fun newInstance(game: Game) = PrizesInfoDialogFragment().apply { awards = game.awards() }
    }
}
