// Stand-in for the maker's monetization library (not published): its view model calls the
// monetization server (the server stand-in, at the app's server setting) for the app's
// configuration, the user's offerwall offer and the start of an offer.
package com.monetizationlib.data.attributes.viewModel

import androidx.lifecycle.ViewModel
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.AppConfig
import unnamed.OfferStartResult
import unnamed.OfferwallOffer
import unnamed.ServerSettings
import unnamed.asLiveData

class AttributesViewModel : ViewModel() {
    interface MonetizationApi {
        @GET("monetization/config")
        fun config(@Query("packageName") packageName: String, @Query("userId") userId: String): Call<AppConfig>

        @GET("monetization/offerwall")
        fun offerwall(@Query("userId") userId: String, @Query("packageName") packageName: String): Call<OfferwallOffer>

        @POST("monetization/start-offer")
        fun startOffer(@Body request: Map<String, String>): Call<OfferStartResult>
    }

    private val api = Retrofit.Builder().baseUrl(ServerSettings.baseUrl).addConverterFactory(GsonConverterFactory.create())
        .build().create(MonetizationApi::class.java)

    fun getConfig(packageName: String, userId: String) = api.config(packageName, userId).asLiveData()

    fun getOfferwallForAndroidUser(userId: String, packageName: String) = api.offerwall(userId, packageName).asLiveData()

    fun startOffer(userId: String, packageName: String, offerId: String) =
        api.startOffer(mapOf("userId" to userId, "packageName" to packageName, "offerId" to offerId)).asLiveData()
}
