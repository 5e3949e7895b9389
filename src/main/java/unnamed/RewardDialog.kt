/*
 * Builds a dialog that reports a lottery-style win from a CheckIfUserWonResponse: the view is
 * inflated lazily, its widgets are looked up lazily from that view, and an AlertDialog.Builder is
 * created around it during construction. The secondary constructor fills the texts, picking
 * singular or plural strings from the number of winning numbers, then wires the okay and cancel
 * buttons. Each button click runs the caller's action with this dialog and then dismisses the
 * dialog obtained from getDialog(), if there is one.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import com.dalrorix.R

class RewardDialog(context: Context?) : BaseDialog() {
    private val dialogView : View by lazy { DialogViewInflater(context).invoke() }

    private val titleTextView by lazy { dialogView.findViewById<AppCompatTextView>(R.id.title) }
    private val rewardTextView by lazy { dialogView.findViewById<AppCompatTextView>(R.id.reward_text) }
    private val rewardInfoTextView by lazy { dialogView.findViewById<AppCompatTextView>(R.id.reward_info) }
    private val awardTextView by lazy { dialogView.findViewById<AppCompatTextView>(R.id.award) }
    private val reward by lazy { dialogView.findViewById<AppCompatTextView>(R.id.reward) }
    private val yourGuessedNumbers by lazy { dialogView.findViewById<AppCompatTextView>(R.id.your_guessed_numbers) }
    private val okayButton by lazy { dialogView.findViewById<AppCompatButton>(R.id.okay_button) }
    private val imageView by lazy { dialogView.findViewById<ImageView>(R.id.image) }
    private val cancelButton by lazy {dialogView.findViewById<AppCompatImageButton>(R.id.cancel_button)}

    /**
     * Reading dialogView here forces inflation while the object is being built, so dialogView must
     * stay declared above this property; otherwise its lazy delegate would not exist yet when this
     * initializer runs.
     */
    private val builder: AlertDialog.Builder = AlertDialog.Builder(context).setView(dialogView)

    private var dismissible = false

    override fun getBuilder(): AlertDialog.Builder {
        return builder
    }

    override fun isDismissible(): Boolean {
        return dismissible
    }

    /**
     * Delegates to the primary constructor first, so the builder and inflated view exist before
     * any widget text is set.
     */
    constructor(
        context: Context?,
        checkIfUserWonResponse: CheckIfUserWonResponse,
        okayAction: (RewardDialog) -> Unit,
        cancelAction: (RewardDialog) -> Unit
    ) : this(context) {
        val totalWinningNumbersCount = checkIfUserWonResponse.winningNumbers.size

        // Only exactly one winning number takes the singular strings; zero or several take the
        // plural ones, e.g. winningNumbers [3, 17] gives a count of 2 and the plural title.
        if (totalWinningNumbersCount == 1) {
            // Case for 1 winning number
            titleTextView.text = context?.resources?.getString(R.string.title_you_won_1_item, totalWinningNumbersCount.toString())
            rewardTextView.text = context?.resources?.getString(R.string.reward_msg_one_winning_number, totalWinningNumbersCount.toString())
            // The formatted resource string is parsed as HTML, so markup inside the resource is
            // rendered rather than shown literally.
            rewardInfoTextView.text = Html.fromHtml(context?.resources?.getString(
                R.string.reward_info_one_winning_number,
                checkIfUserWonResponse.totalCount.toString(),
                totalWinningNumbersCount.toString()
            ))
        }
        else {
            // Case for zero or several winning numbers
            titleTextView.text = context?.resources?.getString(R.string.title_you_won_more_than_1_item, totalWinningNumbersCount.toString())
            rewardTextView.text = context?.resources?.getString(R.string.reward_msg_more_winning_number, totalWinningNumbersCount.toString())
            rewardInfoTextView.text = Html.fromHtml(
                context?.resources?.getString(
                    R.string.reward_info_more_winning_number,
                    checkIfUserWonResponse.totalCount.toString(),
                    totalWinningNumbersCount.toString()
                )
            )
        }
        reward.text = AmountFormatter.format(checkIfUserWonResponse.reward)
        awardTextView.text = context?.resources?.getString(R.string.won_prize_calculation, AmountFormatter.format(checkIfUserWonResponse.award))
        // Lists the winning numbers comma-separated, e.g. [3, 17] becomes "3, 17".
        yourGuessedNumbers.text = checkIfUserWonResponse.winningNumbers.joinToString(", ")
        // Wrapping binds this dialog, so the caller's (RewardDialog) -> Unit lambda gets the
        // dialog it came from while the button only sees a no-argument function.
        setOnOkayClickListener(OkayAction(okayAction, this))
        setOnCancelClickListener(CancelAction(cancelAction,this))
    }



    /**
     * Adapts a (RewardDialog) -> Unit into a () -> Unit by calling it with the stored dialog.
     */
    inner class OkayAction(val okayAction: (RewardDialog) -> Unit, val rewardDialog: RewardDialog): () -> kotlin.Unit{
        override fun invoke() {
            okayAction.invoke(rewardDialog)
        }
    }

    inner class CancelAction(val cancelAction: (RewardDialog) -> Unit, val rewardDialog: RewardDialog): () -> kotlin.Unit{
        override fun invoke() {
            cancelAction.invoke(rewardDialog)
        }
    }

    /**
     * Inflates the layout with no parent, since the view is handed to the AlertDialog through
     * setView rather than attached to a container here.
     */
    inner class DialogViewInflater(private val context: Context?): () -> View {
        override fun invoke(): View {
            return LayoutInflater.from(context).inflate(R.layout.reward_dialog, null)
        }
    }

    fun setOnOkayClickListener(Okay: (() -> Unit)?) {
        setDismissOnClick(okayButton, Okay)
    }
    fun setOnCancelClickListener(Cancel: (() -> Unit)?) {
        setDismissOnClick(cancelButton, Cancel)
    }
    /**
     * Setting a listener replaces any earlier one on the same view, so calling
     * setOnOkayClickListener again discards the previous action.
     */
    private fun setDismissOnClick(view: View, action: (() -> Unit)?) {
    view.setOnClickListener { handleButtonClick(action, this, it) }
    }

    companion object {
        /**
         * Runs the action before dismissing; with a null action the click only dismisses, and when
         * getDialog() returns null nothing is dismissed.
         */
        fun handleButtonClick(action: (() -> Unit)?, rewardDialog: RewardDialog, it: View) {
            action?.invoke()
            rewardDialog.getDialog()?.dismiss()
        }

    }
}
