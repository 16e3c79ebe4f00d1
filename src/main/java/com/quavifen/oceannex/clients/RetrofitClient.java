package com.quavifen.oceannex.clients;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quavifen.oceannex.activities.BaseActivity;
import com.quavifen.oceannex.contexts.AccountContext;
import com.quavifen.oceannex.interfaces.ApiInterface;
import com.quavifen.oceannex.main.MainApplication;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit service for the API. Callbacks run on the main thread, so callers may touch
 * views and LiveData from them directly.
 */
public class RetrofitClient {

    /**
     * When set, this JVM system property replaces every base URL passed in, so a run or a test can
     * point the app at a local stand-in server.
     */
    private static final String BASE_URL_PROPERTY = "api.base.url";

    /**
     * Every service is built on this one client, so they share its connection pool and threads.
     */
    private static final OkHttpClient baseClient = new OkHttpClient();

    /**
     * For the current account; with no account chosen yet the requests go out without an
     * Authorization header.
     */
    public static ApiInterface getApiInterface(Context context) {
        // An application of any other class is treated as having no account.
        AccountContext account = context.getApplicationContext() instanceof MainApplication app
                ? app.currentAccount
                : null;
        // The header value is read once here and captured by the interceptor, so a service built
        // before a token change keeps sending the old token.
        return getApiInterface(context, BaseActivity.SERVER_URL, account == null ? null : account.getAuthorization());
    }

    /**
     * authorization is the whole header value, "Bearer " included.
     */
    public static ApiInterface getApiInterface(Context context, String baseUrl, String authorization) {
        String overrideUrl = System.getProperty(BASE_URL_PROPERTY);
        // An empty property counts as unset.
        String url = overrideUrl != null && !overrideUrl.isEmpty() ? overrideUrl : baseUrl;
        // Retrofit resolves the endpoint paths against the base URL only when it ends with "/".
        if (!url.endsWith("/")) url = url + "/";

        // newBuilder leaves baseClient untouched; each service gets its own interceptor while
        // sharing the pool.
        OkHttpClient client = baseClient.newBuilder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // header replaces any Authorization already on the request instead of adding a
                    // second one.
                    if (authorization != null) request.header("Authorization", authorization);
                    return chain.proceed(request.build());
                })
                .build();

        Handler mainHandler = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                // Without this, under Robolectric the callbacks would run on OkHttp's threads.
                .callbackExecutor(mainHandler::post)
                .build();

        return retrofit.create(ApiInterface.class);
    }
}
