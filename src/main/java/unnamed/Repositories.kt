package unnamed

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Hands out the game server's API, built for the base address in [ServerSettings], and the data
 * kept on the device.
 */
object Repositories {
    private var api: Pair<String, GameApi>? = null

    fun gameApi(): GameApi {
        val baseUrl = ServerSettings.baseUrl
        api?.let { (url, api) -> if (url == baseUrl) return api }
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(GameApi::class.java)
            .also { api = baseUrl to it }
    }

    fun localDataSource() = LocalDataSource(AppContextHolder.context)

    fun gameRepository() = BusinessModule(gameApi(), localDataSource())
}
