package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.applovin.mediation.ads.MaxAdView
import com.dalrorix.R
import com.dalrorix.shared.view.DefaultActivity

object DialogManager {
    /** Offers the gift: taking it shows the rewarded ad that pays it; either way [onDismiss] runs. */
    fun showGiftDialog(activity: DefaultActivity, onDismiss: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.your_gift)
            .setMessage(R.string.gift_message)
            .setPositiveButton(R.string.get_it) { _, _ ->
                RewardManager.setReward(RewardType.VIDEO_FOR_GIFT_REWARD)
                AdsManager.showRewardedAd()
            }
            .setNegativeButton(R.string.later, null)
            .setOnDismissListener { onDismiss() }
            .show()
    }

    /** Shows the user's information; [onDialog] runs once it is shown. */
    fun showInformationDialog(fm: FragmentManager, onDialog: () -> Unit) {
        MessageDialogFragment(UserManager.getCurrentUser()?.information.orEmpty()).show(fm, "information")
        onDialog()
    }
}

/** A message in a dialog fragment. */
class MessageDialogFragment(private val message: String = "") : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setMessage(message).setPositiveButton(android.R.string.ok, null).create()
}

/** A sponsored ad in a dialog. */
class AdDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ad = MaxAdView(requireContext(), null).also { it.loadAd() }
        return AlertDialog.Builder(requireContext()).setTitle(R.string.sponsored).setView(ad).setPositiveButton(android.R.string.ok, null).create()
    }
}

object WinDialogs {
    fun showPrizesInfo(dialog: com.dalrorix.game.view.PrizesInfoDialogFragment, fm: FragmentManager) = dialog.show(fm, "prizesInfo")

    /** Tells the player the draw's numbers when none of theirs won. */
    fun showDrawResult(context: Context?, game: Game, accept: () -> Unit, dismiss: () -> Unit) {
        context ?: return
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.draw_number, game.drawNumber().toString()))
            .setMessage(context.getString(R.string.draw_result, game.winningNumbers().orEmpty().joinToString(", "), game.playerNumbers().orEmpty().joinToString(", ")))
            .setPositiveButton(android.R.string.ok) { _, _ -> accept() }
            .setOnCancelListener { dismiss() }
            .show()
    }

    /** Shows what the player won: okay runs [accept], cancel runs [dismiss]. */
    fun showWinDialog(context: Context?, data: WinGameDialogData, accept: () -> Unit, dismiss: () -> Unit) {
        RewardDialog(context, data, { accept() }, { dismiss() }).create().show()
    }

    fun showAdDialog(fm: FragmentManager) = AdDialogFragment().show(fm, "ad")
}
