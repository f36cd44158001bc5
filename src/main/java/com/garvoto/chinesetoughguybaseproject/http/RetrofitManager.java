/*
 * Keeps one Retrofit client for each host type in a static SparseArray and builds it on first
 * request inside the synchronized getInstance, so two first calls at once share one client. Each
 * client parses bodies with Gson and returns RxJava observables, which BaseSubscriber consumes.
 * BaseApp.onCreate must have run first, because the base URL is read through its context.
 */
package com.garvoto.chinesetoughguybaseproject.http;

import android.util.SparseArray;

import com.garvoto.chinesetoughguybaseproject.BaseApp;
import com.garvoto.masterofnotification.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit a host, made on first use; the base URL of MAIN_HOST is the main_host setting.
 */
public class RetrofitManager {
    /**
     * Private and read or written only inside getInstance, so the class lock guards it.
     */
    private static final SparseArray<RetrofitManager> managers = new SparseArray<>();
    private Retrofit retrofit;

    private RetrofitManager(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitManager getInstance(int hostType) {
        RetrofitManager manager = managers.get(hostType);
        if (manager == null) {
            manager = new RetrofitManager(BaseApp.getContext().getString(R.string.main_host));
            managers.put(hostType, manager);
        }
        return manager;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
