package ru.bratanor.life_taxi_driver.data.remote

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

// создаем инстанс Moshi, даем ему фабрику адаптера, который будет сериализировать Котлин объекты
private val moshi = Moshi.Builder()
    .add(KotlinJsonAdapterFactory())
    .build()

private val interceptor: HttpLoggingInterceptor = HttpLoggingInterceptor()
    .also { it.level = HttpLoggingInterceptor.Level.BODY }

/**
 * Retrofit requires a base URL that ends in "/". Relative paths such as "stations" are then
 * appended after "v2/".
 */
private val BASE_URL = System.getProperty("api.base.url", "https://api.fleet-backend.example/v2/")

/**
 * This is a count of seconds: 60 with TimeUnit.SECONDS gives a one-minute read and connect
 * timeout. Changing the TimeUnit changes what this number means.
 */
private const val MINUTE = 60L

// создаем http client
private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
    .readTimeout(MINUTE, TimeUnit.SECONDS)
    .connectTimeout(MINUTE, TimeUnit.SECONDS)
    .build()

// создаем объект Retrofit
internal val retrofit = Retrofit.Builder()
    .baseUrl(BASE_URL)
    .client(okHttpClient)
    // используем корутины как коллбек адаптер
    .addCallAdapterFactory(CoroutineCallAdapterFactory())
    // указываем конвертер при помощи адаптера Moshi
    .addConverterFactory(MoshiConverterFactory.create(moshi))
    .addConverterFactory(ScalarsConverterFactory.create())
    .build()

// отдельный Moshi для сохранения push-токена
private val moshiSavePushToken = Moshi.Builder()
    .add(KotlinJsonAdapterFactory())
    .build()

// создаем http client для сохранения push-токена
private val okHttpClientSavePushToken: OkHttpClient = OkHttpClient.Builder()
    .readTimeout(MINUTE, TimeUnit.SECONDS)
    .connectTimeout(MINUTE, TimeUnit.SECONDS)
    .build()

// создаем объект Retrofit для сохранения push-токена
internal val retrofitSavePushToken = Retrofit.Builder()
    .baseUrl(BASE_URL)
    .client(okHttpClientSavePushToken)
    // используем корутины как коллбек адаптер
    .addCallAdapterFactory(CoroutineCallAdapterFactory())
    // указываем конвертер при помощи адаптера Moshi
    .addConverterFactory(MoshiConverterFactory.create(moshiSavePushToken))
    .addConverterFactory(ScalarsConverterFactory.create())
    .build()

/**
 * Entry point for ApiInterface, built on the main retrofit instance.
 */
object ApiService {
    // The proxy is created on first access and then reused. Kotlin's default lazy is synchronized,
    // so concurrent first calls still get one instance.
    val retrofitApi: ApiInterface by lazy {
        retrofit.create(ApiInterface::class.java)
    }
}
