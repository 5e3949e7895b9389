package unnamed

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The callback of a paged history call: a successful answer goes to [handleResponse], a failure or
 * an error reply to [handleError].
 */
abstract class ApiCallback : Callback<List<GameHistory>> {
    abstract fun handleResponse(data: Any)

    abstract fun handleError(apiError: ApiError)

    override fun onResponse(call: Call<List<GameHistory>>, response: Response<List<GameHistory>>) {
        val body = response.body()
        if (response.isSuccessful && body != null) handleResponse(body) else handleError(response.toApiError())
    }

    override fun onFailure(call: Call<List<GameHistory>>, t: Throwable) {
        handleError(ApiError(-1, t.message ?: t.toString()))
    }
}
