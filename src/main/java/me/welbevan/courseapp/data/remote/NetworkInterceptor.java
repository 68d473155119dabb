package me.welbevan.courseapp.data.remote;

import java.io.IOException;

import me.welbevan.courseapp.auth.Constants;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkInterceptor implements Interceptor {

    private static final String TAG = "NetworkInterceptor";


    /**
     * Constants.token is read anew on every request, not once, so a token set after the client
     * is built reaches later calls.
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request oldRequest = chain.request();

        Headers oldHeaders = oldRequest.headers();
        Headers httpHeaders = oldHeaders.newBuilder()
                .set("X-Authorization", Constants.token)
                .build();
        // OkHttp requests are immutable, so changed headers need a rebuilt request.
        Request newRequest = oldRequest.newBuilder().headers(httpHeaders).build();
        return chain.proceed(newRequest);
    }

}
