// Stand-in for the maker's monetization library (not published): the base of its screens, a plain
// fragment that shows the lines its screen describes.
package com.monetizationlib.data.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

abstract class BaseViewModelFragment<VM : ViewModel, B : ViewDataBinding> : Fragment() {
    /** What the screen shows, one line each. */
    abstract fun lines(): List<String>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = lines().joinToString("\n")
            setPadding(32, 32, 32, 32)
        }
}
