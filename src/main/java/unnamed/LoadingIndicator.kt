package unnamed

import android.view.View
import android.widget.Toast
import java.lang.ref.WeakReference

/**
 * The loader of the screen in front, which the activity registers, and where errors are shown.
 */
object LoadingIndicator {
    private var view = WeakReference<View>(null)

    fun register(loader: View?) {
        view = WeakReference(loader)
    }

    fun show() {
        view.get()?.visibility = View.VISIBLE
    }

    fun hide() {
        view.get()?.visibility = View.GONE
    }

    // Posted, so that callbacks on the network's threads can show their errors too.
    fun showError(message: String) {
        view.get()?.let { it.post { Toast.makeText(it.context, message, Toast.LENGTH_LONG).show() } }
    }
}
