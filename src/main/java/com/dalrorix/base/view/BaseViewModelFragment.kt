package com.dalrorix.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.dalrorix.shared.view.DefaultActivity
import unnamed.LoadingIndicator
import unnamed.Observer

/**
 * Base of the app's screens: the binding it inflates, its view model, the activity and its
 * navigator.
 */
abstract class BaseViewModelFragment<VM : ViewModel, B : ViewDataBinding> : Fragment() {
    lateinit var binding: B

    val viewModel: VM by lazy { ViewModelProviders.of(this).get(getViewModelClass()) }

    @get:JvmName("defaultActivityProperty")
    val defaultActivity: DefaultActivity
        get() = requireActivity() as DefaultActivity

    @get:JvmName("fragmentNavigatorProperty")
    val fragmentNavigator: ScreenNavigator?
        get() = (activity as? BaseActivity)?.fragmentNavigator

    fun getDefaultActivity() = defaultActivity

    fun getFragmentNavigator() = fragmentNavigator

    abstract fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup): B

    abstract fun getViewModelClass(): Class<VM>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateDataBinding(inflater, container!!)
        // A screen pushed over another covers it and takes its touches.
        binding.root.run {
            if (background == null) setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
            isClickable = true
        }
        return binding.root
    }

    /**
     * The observer of a call: the loader shows while it loads when [showLoading]; [onResumed] false
     * marks a background refresh, which shows neither the loader nor errors.
     */
    fun <T> newObserver(onSuccess: (T) -> Unit, showLoading: Boolean = true, onResumed: Boolean = true) =
        Observer(onSuccess, showLoader = showLoading && onResumed, showErrors = onResumed)

    fun showLoading() = LoadingIndicator.show()

    /** True when the screen handled back itself. */
    open fun onBackPressed() = false
}

/** A screen that shows its layout and reads the activity's data. */
abstract class LayoutFragment(private val layoutId: Int) : BaseViewModelFragment<com.dalrorix.shared.viewModel.SharedViewModel, ViewDataBinding>() {
    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup): ViewDataBinding =
        androidx.databinding.DataBindingUtil.inflate(inflater, layoutId, container, false)

    override fun getViewModelClass() = com.dalrorix.shared.viewModel.SharedViewModel::class.java
}
