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

/**
 * This is a separate private instance: private top-level values are visible only within their own
 * file, so the names here do not clash with ApiService.kt.
 */
private val interceptor: HttpLoggingInterceptor = HttpLoggingInterceptor()
    .also { it.level = HttpLoggingInterceptor.Level.BODY }

/**
 * Both base URLs must keep their trailing "/". Without it, Retrofit rejects the URL, and paths
 * like "stations" or "price" would not resolve under v1/ or v2/.
 */
private val BASE_URL_BZ = System.getProperty("api.benzuber.base.url", "https://api.benzuber.ru/v1/")
private val BASE_URL_FUEL_UP = System.getProperty("api.fuelup.base.url", "https://aggregator.api.test.fuelup.ru/v2/")

/**
 * This is 60 seconds, the same as in ApiService.kt. It is redeclared here because private
 * constants are file-scoped.
 */
private const val MINUTE = 60L

// создаем http client
private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
    .readTimeout(MINUTE, TimeUnit.SECONDS)
    .connectTimeout(MINUTE, TimeUnit.SECONDS)
    .build()

// создаем объект Retrofit
internal val retrofitBenzuber = Retrofit.Builder()
    .baseUrl(BASE_URL_BZ)
    .client(okHttpClient)
    // используем корутины как коллбек адаптер
    .addCallAdapterFactory(CoroutineCallAdapterFactory())
    // указываем конвертер при помощи адаптера Moshi
    .addConverterFactory(MoshiConverterFactory.create(moshi))
    .addConverterFactory(ScalarsConverterFactory.create())
    .build()

//FuelUp
internal val retrofitFuelUp = Retrofit.Builder()
    .baseUrl(BASE_URL_FUEL_UP)
    .client(okHttpClient)
    // используем корутины как коллбек адаптер
    .addCallAdapterFactory(CoroutineCallAdapterFactory())
    // указываем конвертер при помощи адаптера Moshi
    .addConverterFactory(MoshiConverterFactory.create(moshi))
    .addConverterFactory(ScalarsConverterFactory.create())
    .build()
