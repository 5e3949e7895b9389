package com.dalrorix.base.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.dalrorix.R
import com.dalrorix.shared.viewModel.SharedViewModel
import unnamed.AppContextHolder
import unnamed.LoadingIndicator

/**
 * Base of the activity: its view model, its navigator and the screens pushed over the tabs.
 */
open class BaseActivity : AppCompatActivity() {
    val viewModel: SharedViewModel by lazy { ViewModelProviders.of(this).get(SharedViewModel::class.java) }

    val fragmentNavigator by lazy { ScreenNavigator(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppContextHolder.init(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        LoadingIndicator.register(findViewById(R.id.loadingView))
    }

    /** The screen on top of the back stack, of any kind; null at a tab's root. */
    fun getTopFragmentOuter(): Fragment? = supportFragmentManager.run {
        if (backStackEntryCount == 0) null else findFragmentByTag(getBackStackEntryAt(backStackEntryCount - 1).name)
    }

    /** The app's own screen on top of the back stack; null at a tab's root or under another kind. */
    fun getTopFragment() = getTopFragmentOuter() as? BaseViewModelFragment<*, *>

    fun outerBackPressed() {
        supportFragmentManager.popBackStackImmediate()
    }
}
