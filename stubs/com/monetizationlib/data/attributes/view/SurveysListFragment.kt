// Stand-in for the maker's monetization library (not published): the surveys list, which keeps and
// shows the survey options it is given.
package com.monetizationlib.data.attributes.view

import androidx.databinding.ViewDataBinding
import com.monetizationlib.data.attributes.viewModel.AttributesViewModel
import com.monetizationlib.data.base.view.BaseViewModelFragment
import unnamed.SurveyOption

class SurveysListFragment : BaseViewModelFragment<AttributesViewModel, ViewDataBinding>() {
    var options: Map<String, SurveyOption>? = null
        private set

    fun setSurveysOptionsMap(options: Map<String, SurveyOption>?) {
        this.options = options
    }

    fun setHexColor(color: String) {
    }

    override fun lines() = listOf("Surveys") + options.orEmpty().values.map { "${it.name}: ${it.reward}" }

    companion object {
        @JvmStatic
        fun newInstance() = SurveysListFragment()
    }
}
