// Stand-in for the maker's monetization library (not published): the offers holder screen, the
// offers screen with the intro-offer setting.
package com.monetizationlib.data.attributes.view

class AllOffersHolderFragment : AllOffersFragment() {
    var shouldMakeGetIntroOffer = false
        private set

    fun setShouldMakeGetIntroOffer(value: Boolean) {
        shouldMakeGetIntroOffer = value
    }

    override fun lines() = super.lines() + "intro offer $shouldMakeGetIntroOffer"

    companion object {
        @JvmStatic
        fun newInstance() = AllOffersHolderFragment()
    }
}
