package bravetor.phonenumber.virtualnumber;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the host does before a screen starts, and waits for the screens' background loads. */
final class TestSupport {

    private TestSupport() {
    }

    /** Robolectric creates no content providers: Picasso.get() needs this one. */
    static void installPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class,
                "bravetor.phonenumber.virtualnumber.com.squareup.picasso");
    }

    /** AsyncTask runs on real threads: idles the main looper until the condition holds. */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Holds back each AsyncTask started from now on, until the test runs it with runHeld. */
    static List<Runnable> holdTasks() {
        List<Runnable> held = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        return held;
    }

    /** Runs the held tasks' background work; their results then wait for the main looper. */
    static void runHeld(List<Runnable> held) {
        while (!held.isEmpty()) {
            held.remove(0).run();
        }
    }

    /** Waits until the list with the given id has an adapter with rows, and lays it out. */
    static RecyclerView loadedList(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        return rv;
    }

    /** Makes the list shorter than its rows, so that it scrolls, and drags it down to its end. */
    static void scrollDown(RecyclerView rv) {
        rv.getLayoutParams().height = 40;
        rv.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        rv.scrollBy(0, 10000);
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
