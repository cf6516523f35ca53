/*
 * Builds one shared Retrofit client on first use and hands out typed proxies for the app's backend
 * calls. getHttpService assembles an OkHttp client with timeouts and a logging interceptor, a Gson
 * converter, and the base URL from AppController, then stores the result in the static field so
 * later calls reuse it. Each call still returns a new proxy of the HttpService interface, whose
 * annotated methods map to endpoints resolved against that base URL. Callers run the returned Call
 * themselves.
 */
package com.zalrilia.awareness.project.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalrilia.awareness.project.AppController;
import com.zalrilia.awareness.project.Models.GenericResponseForm;
import com.zalrilia.awareness.project.Models.PersonalHistoryRequest;
import com.zalrilia.awareness.project.Models.PhysicalParameterRequest;
import com.zalrilia.awareness.project.Models.app_version;
import com.zalrilia.awareness.project.Models.login_response;
import com.zalrilia.awareness.project.Models.profile_request;
import com.zalrilia.awareness.project.Models.profile_response;
import com.zalrilia.awareness.project.Models.reg_response;
import com.zalrilia.awareness.project.Models.registration_request;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class HttpApiInterface {
    /**
     * Built once by getHttpService and kept for the life of the process, so the base URL and
     * timeouts read on the first call stay fixed afterwards.
     */
    private static Retrofit client;


    public static HttpService getHttpService() {
        if (client == null) {
            // The connect timeout is 60 seconds and the read timeout is three times that, 180
            // seconds.
            int t = 60;
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(t, TimeUnit.SECONDS)
                    .readTimeout(t * 3, TimeUnit.SECONDS)
                    .build();

            // Only fields marked with Gson's Expose annotation are written into request bodies or
            // filled from responses, so an unannotated model field is skipped in both directions.
            Gson gson = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .setLenient()
                    .create();

            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> {
                Log.i("OKhttp Response", message);
            });


            // Only request lines and status codes are logged, so passwords and tokens stay out of the log
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

            // newBuilder keeps the timeouts set above and adds the logging interceptor to the
            // client that Retrofit will use.
            OkHttpClient.Builder builder = okHttpClient.newBuilder();
            builder.addInterceptor(interceptor);
            client = new Retrofit.Builder()
                    .baseUrl(AppController.getInstance().Url)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(builder.build())
                    .build();


        }
        return client.create(HttpService.class);
    }

    public interface HttpService {

        /**
         * Sent form-encoded with three fields, unlike the other POSTs, whose bodies are turned
         * into JSON by the Gson instance above.
         */
        @FormUrlEncoded
        @POST("Token")
        Call<login_response> Login(
                @Field("Username") String username,
                @Field("Password") String password,
                @Field("grant_type") String granttype
        );

        @POST("api/Account/Register")
        Call<reg_response> SaveRegistration(
                @Body registration_request registrationRequest
        );

        /**
         * The caller passes the full Authorization header value on every call, and nothing adds it
         * automatically.
         */
        @POST("api/ProfilesApi/Save")
        Call<profile_response> SaveProfile(
                @Header("Authorization") String authKey,
                @Body profile_request profileRequest
        );

        @POST("api/PhysicalParameterApi/Create")
        Call<GenericResponseForm> SavePPForm(
                @Header("Authorization") String authKey,
                @Body PhysicalParameterRequest physicalParameterRequest
        );
        @POST("api/PersonalHistoryApi/Create")
        Call<GenericResponseForm> SavePHistory(
                @Header("Authorization") String authKey,
                @Body PersonalHistoryRequest personalHistoryRequest
        );

        @GET("api/AppSettings/GetAppSettings")
        Call<app_version> getAppVersion();


    }
}
