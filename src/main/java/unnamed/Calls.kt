package unnamed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends the call and gives its result as LiveData: loading, then, on the main thread, the answer
 * (after [onSuccess] has seen it) or the error.
 */
fun <T> Call<T>.asLiveData(onSuccess: (T) -> Unit = {}): LiveData<ApiResult<T>> {
    val result = MutableLiveData<ApiResult<T>>(ApiResult.Loading)
    val main = Handler(Looper.getMainLooper())
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            val error = response.toApiError()
            main.post {
                if (response.isSuccessful && body != null) {
                    onSuccess(body)
                    result.value = ApiResult.Success(body)
                } else {
                    result.value = ApiResult.Failure(error)
                }
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            main.post { result.value = ApiResult.Failure(ApiError(-1, t.message ?: t.toString())) }
        }
    })
    return result
}

/** The error a reply carries: the server's message from its body, else the reply's status text. */
fun Response<*>.toApiError() =
    ApiError(code(), errorBody()?.string()?.let { runCatching { Gson().fromJson(it, ApiResponse::class.java).message }.getOrNull() } ?: message())
