package com.app.realvision;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: runs the app in its host, Robolectric, against the replacement server, launches the activity that
 * the manifest names as launcher (AuthActivity with -Dscreen=otp), and leaves target/screen.png and the texts on
 * screen. Run by the README's start command, not by the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        Class<? extends Activity> launcher = "otp".equals(System.getProperty("screen"))
                ? AuthActivity.class : AuthenticationActivity.class;
        Activity activity = Robolectric.buildActivity(launcher).setup().get();
        for (int i = 0; i < 50; i++) idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Server: " + server.baseUrl());
        System.out.println("Screen (target/screen.png): " + texts(null));
    }
}
