/*
 * Start harness: plays the host's part for the app under Robolectric, nothing more. It starts the stand-in server,
 * launches the enabled launcher alias's activity as a launcher would, then starts each activity the app asks for in
 * turn. Each screen, once it has settled, is saved as a PNG and a text file of its visible texts under
 * target/start/. It stops when the app waits for input (no further activity is asked for). It types nothing.
 * Run: mvn -q test -Dtest=StartHarness -Dsurefire.failIfNoSpecifiedTests=false
 */
package stub.host;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;

import stub.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHarness {
    private static final long SETTLE_MS = 4000;
    private static final int MAX_SCREENS = 12;

    @Test
    public void start() throws Exception {
        StandInServer.start();
        File out = new File("target/start");
        out.mkdirs();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo entry = pm.queryIntentActivities(launch, 0).get(0);
        Intent next = launch.setComponent(new ComponentName(entry.activityInfo.packageName, entry.activityInfo.name));
        for (int screen = 1; next != null && screen <= MAX_SCREENS; screen++) {
            Activity activity = Robolectric.buildActivity(activityClass(pm, next.getComponent()), next).setup().get();
            next = settle(activity);
            save(activity, new File(out, String.format("%02d-%s", screen, activity.getClass().getSimpleName())));
            System.out.println("screen " + screen + ": " + activity.getClass().getName()
                    + (next == null ? " (waits for input)" : " -> " + next.getComponent().getClassName()));
        }
        StandInServer.stop();
    }

    /** Runs the main looper, in real and in virtual time, until the activity starts another or settles. */
    private static Intent settle(Activity activity) throws InterruptedException {
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < SETTLE_MS) {
            shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                return started;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static Class<? extends Activity> activityClass(PackageManager pm, ComponentName component)
            throws Exception {
        ActivityInfo info = pm.getActivityInfo(component, PackageManager.MATCH_DISABLED_COMPONENTS);
        String name = info.targetActivity != null ? info.targetActivity : info.name;
        return Class.forName(name).asSubclass(Activity.class);
    }

    private static void save(Activity activity, File base) throws Exception {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(base + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        }
        try (PrintWriter text = new PrintWriter(base + ".txt", "UTF-8")) {
            texts(root, text);
        }
    }

    private static void texts(View view, PrintWriter out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            out.println("[" + ((TextView) view).getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
