package unnamed

/**
 * Observes a call's result: success runs [onEvent]; an error runs [onError], or shows the error when
 * [showErrors]; while loading, the loader shows when [showLoader].
 */
class Observer<T>(
    private val onEvent: (T) -> Unit,
    private val onError: ((ApiError) -> Unit)? = null,
    private val showLoader: Boolean = true,
    private val showErrors: Boolean = true
) : androidx.lifecycle.Observer<ApiResult<T>> {
    override fun onChanged(value: ApiResult<T>) {
        if (showLoader) {
            if (value is ApiResult.Loading) LoadingIndicator.show() else LoadingIndicator.hide()
        }
        when (value) {
            is ApiResult.Success -> onEvent(value.data)
            is ApiResult.Failure -> onError?.invoke(value.error) ?: run { if (showErrors) LoadingIndicator.showError(value.error.message) }
            ApiResult.Loading -> Unit
        }
    }
}

fun <T> resultObserver(onSuccess: (T) -> Unit, showLoading: Boolean = true, showError: Boolean = true) =
    Observer(onSuccess, showLoader = showLoading, showErrors = showError)
