package com.dalrorix.base.viewModel

import androidx.lifecycle.ViewModel
import unnamed.BusinessModule

/**
 * Base view model class from which other view models must inherit
 *
 */
abstract class BaseViewModel<T: BusinessModule<*>> : ViewModel() {

    /**
     * Each subclass supplies its own business module, of any BusinessModule type.
     */
    abstract val businessModule: T
}
