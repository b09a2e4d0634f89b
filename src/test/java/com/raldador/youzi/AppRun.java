package com.raldador.youzi;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.rules.ExternalResource;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helpers: the backend stand-in in-process, waiting for server answers, reading a screen. */
public final class AppRun {
    private AppRun() {
    }

    /** Starts the backend stand-in on a free port with fresh state and points the app at it. */
    public static void startServer() throws IOException {
        int port = server.Main.start(0);
        System.setProperty("youzi.server", "http://127.0.0.1:" + port + "/");
    }

    public static void stopServer() {
        server.Main.stop();
        System.clearProperty("youzi.server");
    }

    /** The backend stand-in around each test: @Rule public final AppRun.Server backend = new AppRun.Server(); */
    public static final class Server extends ExternalResource {
        @Override
        protected void before() throws IOException {
            startServer();
        }

        @Override
        protected void after() {
            stopServer();
        }
    }

    /** Runs the main looper (clock included) until done holds; server calls answer on other threads. */
    public static boolean idleUntil(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return done.getAsBoolean();
    }

    /** Runs the main looper for a while, letting server calls answer. */
    public static void settle(long ms) {
        idleUntil(() -> false, ms);
    }

    /** The texts of the visible TextViews below root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Draws root into a PNG file (needs @GraphicsMode(NATIVE) on the test). */
    public static void savePng(View root, String file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
