/*
 * Starts the app from its launcher intent and checks that MainActivity is the launch target and
 * that its two clip lists match AudioModel. It then checks that a clip tap opens the player with
 * the clip's title and image, and that the line-drawing button opens the gallery with kind 3.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.phone.replacement.assistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tai.mengzhu.circle.entity.AudioModel;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeScreenOpensClipsAndDrawingKinds() {
        // Resolving the launcher intent through the package manager checks the manifest entry, not
        // just the class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.phone.replacement.assistant");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        RecyclerView rv1 = activity.findViewById(R.id.rv1);
        RecyclerView rv2 = activity.findViewById(R.id.rv2);
        assertEquals(AudioModel.getAudio1().size(), rv1.getAdapter().getItemCount());
        assertEquals(AudioModel.getAudio2().size(), rv2.getAdapter().getItemCount());

        AudioModel clip = AudioModel.getAudio2().get(1);
        // setup() has already laid out the grid, so row 1 has a view holder here.
        rv2.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerAudioActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(clip.title, player.getStringExtra("title"));
        assertEquals(clip.img, player.getStringExtra("img"));

        activity.findViewById(R.id.tv_line).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(3, gallery.getIntExtra("type", 0));
        // Runs the work still queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
