package com.dalrorix.shared.view

import android.os.Bundle
import android.view.View
import com.dalrorix.R
import com.dalrorix.base.view.LayoutFragment

/**
 * The game's rules. Until the terms are accepted it asks for them: accepting records it and lets
 * the activity go on.
 */
class IntroFragment : LayoutFragment(R.layout.fragment_intro) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val accept = view.findViewById<View>(R.id.acceptButton)
        if (viewModel.getIsAcceptTerms()) {
            accept.visibility = View.GONE
            defaultActivity.setBackState()
        } else {
            accept.setOnClickListener {
                viewModel.setIsAcceptTerms(true)
                parentFragmentManager.popBackStack()
                defaultActivity.onIntroFinalize()
            }
        }
    }

    companion object {
        fun newInstance() = IntroFragment()
    }
}
