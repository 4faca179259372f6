package com.obrizo.egypt.youtubekids.network;

import android.content.Context;

import com.obrizo.egypt.youtubekids.utils.WebServiceContract;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client on the web service's base URL, the same one WebServiceContract builds its URLs
 * from; made once and shared.
 */
public class API {

    private static Retrofit retrofit;

    /**
     * The context argument is never used; the first call builds the client and every later call
     * returns that same instance.
     */
    public static Retrofit getClient(Context context) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(WebServiceContract.BaseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
