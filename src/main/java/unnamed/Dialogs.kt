package unnamed

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.dalrorix.R

/**
 * A dialog built from its builder; [getDialog] is the one last created.
 */
abstract class BaseDialog {
    private var dialog: AlertDialog? = null

    abstract fun getBuilder(): AlertDialog.Builder

    abstract fun isDismissible(): Boolean

    fun getDialog() = dialog

    open fun create(): AlertDialog = getBuilder().setCancelable(isDismissible()).create().also { dialog = it }
}

/** A message with one button. */
class MessageDialog(context: Context, message: String, buttonText: String, private val dismissible: Boolean, title: String) : BaseDialog() {
    private val builder = AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(buttonText, null)

    override fun getBuilder() = builder

    override fun isDismissible() = dismissible
}

/**
 * Offers the stored offerwall offer: start runs [onStart], close runs [onClose]. The Ints are
 * resource ids: the back, close, info and submit colours and the view's background.
 */
class OfferwallDialog(
    private val activity: FragmentActivity,
    private val onStart: () -> Unit,
    private val onClose: () -> Unit,
    backColor: Int,
    private val closeColor: Int,
    infoColor: Int,
    private val submitColor: Int,
    private val viewBackground: Int?
) : BaseDialog() {
    override fun create() = super.create().also { dialog ->
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getColor(submitColor))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getColor(closeColor))
            viewBackground?.let { dialog.window?.setBackgroundDrawableResource(it) }
        }
    }

    override fun getBuilder(): AlertDialog.Builder = AlertDialog.Builder(activity)
        .setTitle(R.string.offerwall_title)
        .setMessage(R.string.offerwall_message)
        .setPositiveButton(R.string.start) { _, _ -> onStart() }
        .setNegativeButton(R.string.close) { _, _ -> onClose() }

    override fun isDismissible() = false
}

/** Opens [url] in the app that shows it. */
fun openUrl(url: String, activity: FragmentActivity) {
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
