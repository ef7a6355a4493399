/*
 * Builds one Retrofit service on its own OkHttp client and exposes it through a lazily created
 * singleton, so every probe shares that client and its timeout.
 */
package api

import com.welretro.netswitch.db.bean.EndpointResponse
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Probes a gateway line: calls its endpoint method on a plain client of its own, so a line is
 * timed without the app's interceptors.
 */
class EndpointClient private constructor() {

    private interface EndpointService {
        @POST
        fun getEndpoint(@Url url: String): Call<EndpointResponse>
    }

    /**
     * The five-second callTimeout bounds the whole call, and Gson turns the reply body into
     * EndpointResponse.
     */
    private val service = Retrofit.Builder()
        .baseUrl("https://gateway.example/")
        .client(OkHttpClient.Builder().callTimeout(5, TimeUnit.SECONDS).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(EndpointService::class.java)

    /**
     * Returns the Call without running it; the caller must execute or enqueue it.
     */
    fun safeGetEndpoint(url: String): Call<EndpointResponse> = service.getEndpoint(url)

    companion object {
        @JvmStatic
        val instance by lazy { EndpointClient() }
    }
}
