package com.galveno.discover;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.galveno.standin.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (not a test: its name keeps it out of the normal {@code mvn test}). It plays the host:
 * starts the stand-in server, launches the manifest's launcher activity under Robolectric, follows
 * each activity the app opens by itself, and writes a PNG of every screen to target/screens/
 * (or -Dscreens.dir). It starts the app twice: a first start, then a later one.
 *
 * <pre>mvn -B -o test -Dtest=StartApp</pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private static final int MAX_SCREENS = 6;
    private static final long FOLLOW_MILLIS = 4_000;

    private File dir;
    private int shot;

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            dir = new File(System.getProperty("screens.dir", "target/screens"));
            dir.mkdirs();
            File[] old = dir.listFiles((d, name) -> name.endsWith(".png"));
            if (old != null) for (File f : old) f.delete();

            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (launch == null) throw new IllegalStateException("the manifest names no launcher activity");

            System.out.println("[start] first start");
            follow(launch);
            System.out.println("[start] later start");
            follow(launch);
        } finally {
            server.stop();
        }
    }

    /** Launches the intent's activity and each one it opens next, as the host would. */
    private void follow(Intent intent) throws Exception {
        ActivityController<? extends Activity> previous = null;
        for (int i = 0; intent != null && i < MAX_SCREENS; i++) {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (previous != null) {
                previous.pause().stop();
                if (previous.get().isFinishing()) previous.destroy();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            File file = new File(dir, String.format("%02d-%s.png", ++shot, cls.getSimpleName()));
            // The first frame, then, unless the screen has already handed over to the next one, the
            // screen once its data has arrived.
            shadowOf(Looper.getMainLooper()).idle();
            screenshot(controller.get(), file);
            StartSupport.settle(1_000);
            if (!controller.get().isFinishing()) screenshot(controller.get(), file);
            System.out.println("[start] " + cls.getSimpleName() + " -> " + file.getPath());
            previous = controller;
            intent = nextInAppActivity();
        }
    }

    private static Intent nextInAppActivity() {
        Intent next = StartSupport.nextStartedActivity(FOLLOW_MILLIS);
        if (next != null && next.getComponent() == null) {
            System.out.println("[start] opened outside the app: " + next);
            return null;
        }
        return next;
    }

    private static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
