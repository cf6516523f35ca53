package com.zalrilia.awareness.project;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import api.ApiServer;

import java.io.IOException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

/** Test helpers: the stand-in server the app is pointed at, and waiting on its answers. */
final class Api {
    private static ApiServer server;
    private static int port;

    /** Starts the stand-in on one port for all tests, the app's Url setting pointed at it before any call. */
    static ApiServer server() throws IOException {
        if (server == null) {
            server = new ApiServer(port, "1.4");
            port = URI.create(server.url()).getPort();
            AppController.getInstance().Url = server.url();
        }
        server.version = "1.4";
        return server;
    }

    /** Takes the server down until the next server() call. */
    static void stop() {
        server.stop();
        server = null;
    }

    /** Runs the main looper until done holds; Retrofit answers on it from OkHttp's thread. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** Title of the latest dialog, appcompat or platform. */
    static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null) {
            return null;
        }
        if (dialog instanceof android.app.AlertDialog) {
            return String.valueOf(shadowOf((android.app.AlertDialog) dialog).getTitle());
        }
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        return title == null ? null : title.getText().toString();
    }
}
