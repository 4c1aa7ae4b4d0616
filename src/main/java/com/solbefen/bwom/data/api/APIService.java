/*
 * Builds and shares one Retrofit client for BwomAPI. getInstance lazily creates the single
 * APIService, and getAPI builds the client on first use through init. init sets up Gson, an OkHttp
 * client that adds the stored access token to requests, and the Retrofit proxy. The interceptor
 * reads the application field on each request, so setApplication can run before or after init.
 */
package com.solbefen.bwom.data.api;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.solbefen.bwom.BwomApplication;
import com.solbefen.bwom.domain.managers.AuthManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit client of the app's back end. The base URL is the system property
 * "bwom.api.url" when set.
 */
public class APIService {

    public static final String BASE_URL_PROPERTY = "bwom.api.url";
    private static final String DEFAULT_BASE_URL = "https://api.sample-host.example/";

    private static APIService instance;

    /**
     * While this is null or not a BwomApplication, requests go out without an Authorization
     * header.
     */
    private Application application;
    private BwomAPI api;

    public static synchronized APIService getInstance() {
        if (instance == null) {
            instance = new APIService();
        }
        return instance;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    /**
     * Builds with the default base URL only when no client exists yet; later calls return the same
     * proxy until init runs again.
     */
    public BwomAPI getAPI() {
        if (api == null) {
            init(DEFAULT_BASE_URL);
        }
        return api;
    }

    /**
     * Each run replaces the client, so proxies obtained earlier keep their old settings.
     */
    public void init(String baseUrl) {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                // BaseResponse<Void>: Gson cannot construct java.lang.Void reflectively on Java 17
                .registerTypeAdapter(Void.class, new TypeAdapter<Void>() {
                    @Override
                    public void write(JsonWriter out, Void value) throws IOException {
                        out.nullValue();
                    }

                    @Override
                    public Void read(JsonReader in) throws IOException {
                        in.skipValue();
                        return null;
                    }
                })
                .create();

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        // The token is fetched per request, so a new token applies to the next
                        // call without rebuilding the client. It is sent as given, with no scheme
                        // prefix added here.
                        String token = application instanceof BwomApplication
                                ? AuthManager.getAccessToken((BwomApplication) application) : null;
                        if (token != null) {
                            builder.header("Authorization", token);
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();

        api = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, baseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(BwomAPI.class);
    }
}
