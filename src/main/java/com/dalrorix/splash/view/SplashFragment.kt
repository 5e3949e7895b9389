package com.dalrorix.splash.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dalrorix.R
import com.dalrorix.base.view.BaseViewModelFragment
import com.dalrorix.base.view.LayoutFragment
import com.dalrorix.splash.viewModel.SplashViewModel
import unnamed.DeviceIdProvider
import unnamed.LoginFinalizeListener

/**
 * Signs the device's user in once the opened link is known (so a referral it brought goes with
 * the sign-in), then leaves and tells the activity.
 */
class SplashFragment : BaseViewModelFragment<SplashViewModel, ViewDataBinding>() {
    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup): ViewDataBinding =
        DataBindingUtil.inflate(inflater, R.layout.splash_fragment, container, false)

    override fun getViewModelClass() = SplashViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post { signInOnceLinkIsFetched(30) }
    }

    /** Waits for the link, 100 ms at a time, [triesLeft] times at most. */
    private fun signInOnceLinkIsFetched(triesLeft: Int) {
        val view = view ?: return
        if (!defaultActivity.branchFetched && triesLeft > 0) {
            view.postDelayed({ signInOnceLinkIsFetched(triesLeft - 1) }, 100)
            return
        }
        viewModel.login(DeviceIdProvider.getDeviceId(requireContext())!!).observe(viewLifecycleOwner, newObserver({ login ->
            parentFragmentManager.popBackStack()
            (activity as LoginFinalizeListener).onFinalize(login)
        }, showLoading = false))
    }
}

class LanguageFragment : LayoutFragment(R.layout.fragment_language)
