/*
 * Runs MainActivity through its full lifecycle and waits for the repository list to get its
 * adapter. It then prints the toolbar title, the item count and the visible labels. Finally it
 * draws the decor view into a bitmap and writes that bitmap as a PNG.
 */
package app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.FileOutputStream;

import org.eu.thedoc.bibtexmanager.MainActivity;
import org.eu.thedoc.bibtexmanager.R;
import org.eu.thedoc.bibtexmanager.Waiter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in Robolectric, prints what its screen shows and saves it as target/start-screen.png.
 * Run it with the README's start command; the test run leaves it out (its name is no test's).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.fragment_generic_recyclerView);
        // Reading the item count before the adapter is set would dereference null, hence the wait.
        Waiter.waitFor(() -> list.getAdapter() != null);
        System.out.println("Toolbar title: " + activity.getSupportActionBar().getTitle());
        System.out.println("Repositories listed: " + list.getAdapter().getItemCount());
        print(activity.findViewById(R.id.activity_generic_frameLayout));
        View root = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size; native graphics mode makes draw
        // produce real pixels instead of a blank image.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target folder must already exist relative to the working directory, or opening the
        // stream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: target/start-screen.png (" + root.getWidth() + "x" + root.getHeight() + ")");
    }

    /**
     * Depth-first walk: a view that is not visible hides its whole subtree, text views print only
     * when they are non-empty, and image buttons print their content description.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        } else if (view instanceof ImageButton && view.getContentDescription() != null) {
            System.out.println("Button: " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
