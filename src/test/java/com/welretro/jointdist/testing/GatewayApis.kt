/*
 * Starts its own local gateway and a Retrofit client that sends the station account's token with
 * every call, so a test can call the app's API interfaces without any screen. The properties
 * initialise in order: the gateway starts, login adds the account and fetches its token over plain
 * HTTP, and only then is the Retrofit client built with that token. await turns a LiveData answer
 * into a return value, and close stops the gateway.
 */
package com.welretro.jointdist.testing

import android.os.Looper
import androidx.lifecycle.LiveData
import gateway.Gateway
import gateway.StartMethods
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The gateway stub on this machine and the app's API interfaces pointed at it (the search, SMS and message rule tests). */
class GatewayApis : AutoCloseable {
    val gateway = Gateway()
    val store get() = gateway.store
    /**
     * The base URL that both login and Retrofit use.
     */
    private val base = gateway.start(0)
    /** The station account's access token, as a password login hands it out. */
    val token: String = login()
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(base)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("x-iam-token", token).build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> api(type: Class<T>): T = retrofit.create(type)

    private fun login(): String {
        StartMethods.addUser(gateway.store, "13800000001", "Pass1234", "站长", true)
        val body = "{\"account\":\"13800000001\",\"passWd\":\"Pass1234\",\"authorization_type\":\"mobile\"}"
        val response = OkHttpClient().newCall(okhttp3.Request.Builder().url(base + "tuxi.base.UserService.login")
            .post(okhttp3.RequestBody.create(null, body)).build()).execute()
        return com.google.gson.JsonParser.parseString(response.body!!.string()).asJsonObject
            .getAsJsonObject("result").get("accessToken").asString
    }

    /** Runs the main looper until [data] holds a value set after [action] (at most 10 s). */
    fun <T> await(data: LiveData<T>, action: () -> Unit): T {
        var seen: T? = null
        var got = false
        val observer = androidx.lifecycle.Observer<T> { seen = it; got = true }
        action()
        // observeForever delivers a value already held at once; got is reset next, so only a value
        // arriving while the looper is idled counts.
        data.observeForever(observer)
        got = false
        val end = System.currentTimeMillis() + 10_000
        while (!got && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!got) Thread.sleep(10)
        }
        data.removeObserver(observer)
        // After ten seconds with no value, check throws.
        check(got) { "no answer" }
        @Suppress("UNCHECKED_CAST")
        return seen as T
    }

    override fun close() = gateway.stop()
}
