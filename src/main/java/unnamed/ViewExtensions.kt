package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** A click listener that ignores a repeated tap within a short window. */
fun View.setSafeClickListener(block: () -> Unit) {
    val gate = TapGate()
    setOnClickListener { gate.run(block) }
}

fun View.setOnSafeClickListener(block: () -> Unit) = setSafeClickListener(block)

fun View.hideView() {
    visibility = View.GONE
}

fun hide(view: View) = view.hideView()

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}
