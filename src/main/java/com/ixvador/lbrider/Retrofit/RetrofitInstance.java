package com.ixvador.lbrider.Retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the whole app. The base URL is the setting "lbrider.baseUrl" (a system
 * property), and callbacks are delivered on the main thread.
 */
public class RetrofitInstance {
    private static RetrofitInstance retrofitInstance;
    private final APIInterface apiInterface;

    private RetrofitInstance() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("lbrider.baseUrl", "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        apiInterface = retrofit.create(APIInterface.class);
    }

    /**
     * Synchronized so that two threads cannot build two clients.
     */
    public static synchronized RetrofitInstance getInstance() {
        if (retrofitInstance == null) {
            retrofitInstance = new RetrofitInstance();
        }
        return retrofitInstance;
    }

    public APIInterface getApiInterface() {
        return apiInterface;
    }
}
