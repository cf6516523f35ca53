/*
 * Wraps each request in one shared Retrofit callback with two outcomes. A successful non-null body
 * goes to the success listener; anything else goes to the failure listener with an HTTP code and a
 * message. The message is the error body's error_description or Message, otherwise the HTTP status
 * text. When no response arrives at all, the code is 0 and the message is the exception's. LogIn
 * splits its failures further, reporting a 400 as a refused login.
 */
package com.zalrilia.awareness.project.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalrilia.awareness.project.Models.app_version;
import com.zalrilia.awareness.project.Models.login_response;
import com.zalrilia.awareness.project.Models.profile_request;
import com.zalrilia.awareness.project.Models.profile_response;
import com.zalrilia.awareness.project.Models.reg_response;
import com.zalrilia.awareness.project.Models.registration_request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's calls to the server, each sent with enqueue; the listener hears the parsed answer, or
 * the HTTP code and the server's message (the failure's message when no answer came).
 */
public class ServerCalls {
    private static ServerCalls instance;

    private ServerCalls() {
    }

    /**
     * Created on first use; the class has no fields, so the instance serves only as a handle to
     * the calls.
     */
    public static ServerCalls getInstance() {
        if (instance == null) {
            instance = new ServerCalls();
        }
        return instance;
    }

    public interface OnAppversionResult {
        void onSuccess(app_version response);

        void onFailed(int code, String message);
    }

    public interface OnLoginResult {
        void onLoggedIn(login_response response);

        /** The server refused the user name or password. */
        void onLoginFailed(String message);

        void onRequestFailed(int code, String message);
    }

    public interface OnRegistrationlResult {
        void onSuccess(reg_response response);

        void onFailed(int code, String message);
    }

    public interface OnprofilelResult {
        void onSuccess(profile_response response);

        void onFailed(int code, String message);
    }

    public void GetAppVersion(OnAppversionResult listener) {
        HttpApiInterface.getHttpService().getAppVersion().enqueue(callback(listener::onSuccess, listener::onFailed));
    }

    public void LogIn(String username, String password, OnLoginResult listener) {
        HttpApiInterface.getHttpService().Login(username, password, "password").enqueue(callback(listener::onLoggedIn, (code, message) -> {
            // A refused login is answered 400 with an OAuth error and its description.
            if (code == 400) {
                listener.onLoginFailed(message);
            } else {
                // Any other code, including 0 for a network failure, is passed on with that code.
                listener.onRequestFailed(code, message);
            }
        }));
    }

    public void Registration(registration_request request, OnRegistrationlResult listener) {
        HttpApiInterface.getHttpService().SaveRegistration(request).enqueue(callback(listener::onSuccess, listener::onFailed));
    }

    public void SaveProfile(String authKey, profile_request request, OnprofilelResult listener) {
        HttpApiInterface.getHttpService().SaveProfile(authKey, request).enqueue(callback(listener::onSuccess, listener::onFailed));
    }

    private interface Success<T> {
        void onSuccess(T response);
    }

    private interface Failure {
        void onFailed(int code, String message);
    }

    private static <T> Callback<T> callback(Success<T> success, Failure failure) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // A success with no body counts as a failure, so success listeners never receive
                // null. For example, a 204 reaches failure with code 204.
                if (response.isSuccessful() && response.body() != null) {
                    success.onSuccess(response.body());
                } else {
                    failure.onFailed(response.code(), errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Code 0 means no HTTP answer arrived; the exception's message may itself be null.
                failure.onFailed(0, t.getMessage());
            }
        };
    }

    /** The server's error_description or Message, else the HTTP status text. */
    private static String errorMessage(Response<?> response) {
        try {
            // errorBody() can be null and string() can throw; both end in the catch below and fall
            // back to the status text.
            JsonElement body = new JsonParser().parse(response.errorBody().string());
            if (body.isJsonObject()) {
                JsonObject error = body.getAsJsonObject();
                // error_description wins over Message when both are present. A value that is not a
                // JSON primitive makes getAsString throw, which also falls back to the status
                // text.
                for (String key : new String[]{"error_description", "Message"}) {
                    if (error.has(key)) {
                        return error.get(key).getAsString();
                    }
                }
            }
        } catch (Exception ignored) {
            // Not JSON: fall back to the status text.
        }
        return response.message();
    }
}
