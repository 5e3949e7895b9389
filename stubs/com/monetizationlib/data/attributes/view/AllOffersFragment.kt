// Stand-in for the maker's monetization library (not published): the offers screen, which keeps
// and shows the colours it is given.
package com.monetizationlib.data.attributes.view

import androidx.databinding.ViewDataBinding
import com.monetizationlib.data.attributes.viewModel.AttributesViewModel
import com.monetizationlib.data.base.view.BaseViewModelFragment

open class AllOffersFragment : BaseViewModelFragment<AttributesViewModel, ViewDataBinding>() {
    val colors = linkedMapOf<String, String>()

    fun setHexColorBackground(color: String) = colors.put("background", color)

    fun setHexColorSurveyOptionBackground(color: String) = colors.put("surveyOption", color)

    fun setHexColorOfferwallOptionBackground(color: String) = colors.put("offerwallOption", color)

    fun setHexColorOptionText(color: String) = colors.put("optionText", color)

    override fun lines() = listOf("Offers", "Surveys", "Offerwall") + colors.map { (name, color) -> "$name $color" }

    companion object {
        @JvmStatic
        fun newInstance() = AllOffersFragment()
    }
}
