package com.dalrorix.base.view.viewHolders

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Base view holder class from which other holders inherit from
 */
abstract class BaseViewHolder<T>(val binder: ViewDataBinding): RecyclerView.ViewHolder(binder.root) {

    /**
     * Bind in its own method, implemented by child classes
     */
    abstract fun bind(item: T, position: Int)
}
