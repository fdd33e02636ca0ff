/*
 * Robolectric tests of the audio player screen, opened with a title and a cover URL. setUp tells
 * ShadowMediaPlayer that any source lasts 65 s, so preparation succeeds and the seek bar, time
 * labels and play icon can be checked. The playback test toggles play and seeks. It then reads a
 * private field by reflection to see that destroying the screen stops the refresh messages. The
 * download tests press the top bar's 下载 button with and without the storage permission. They check
 * the file in the Download folder, the media scan, the toast, and the prompt shown when the file
 * exists or the permission is missing.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.phone.replacement.assistant.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

import tai.mengzhu.circle.App;

@RunWith(RobolectricTestRunner.class)
public class PlayerAudioActivityTest {
    /**
     * A title the player finds a recording for; the download is saved as this title plus .mp3.
     */
    private static final String TITLE = "预备，开始";
    private ActivityController<PlayerAudioActivity> controller;

    @Before
    public void setUp() {
        // 65000 ms with no preparation delay, which is why the end label reads 01:05.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(65000, 0));
    }

    private PlayerAudioActivity open(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerAudioActivity.class)
                .putExtra("title", title).putExtra("img", "http://example.invalid/cover.jpg");
        // Kept so that a test can destroy the activity later.
        controller = Robolectric.buildActivity(PlayerAudioActivity.class, intent).setup();
        return controller.get();
    }

    private static int icon(PlayerAudioActivity activity) {
        return shadowOf(((ImageButton) activity.findViewById(R.id.ib_play)).getDrawable()).getCreatedFromResId();
    }

    private static void click(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // Taps the first view whose text matches, then runs the posted work the tap caused.
        views.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean has(Dialog dialog, String text) {
        ArrayList<View> views = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return !views.isEmpty();
    }

    @Test
    public void playsPausesAndSeeks() throws Exception {
        PlayerAudioActivity activity = open(TITLE);
        // the loading tip was shown until the player was prepared
        Dialog loading = ShadowDialog.getLatestDialog();
        // The dismissed dialog can still be reached, so its text is checked, and its being closed
        // shows that preparation finished.
        assertTrue(has(loading, "加载中"));
        assertFalse(loading.isShowing());
        SeekBar seekBar = activity.findViewById(R.id.sb_idiom);
        assertEquals(65000, seekBar.getMax());
        assertEquals("01:05", ((TextView) activity.findViewById(R.id.tv_time2)).getText().toString());
        // The pause icon shows while playing, so preparation started playback by itself.
        assertEquals(R.mipmap.ic_music_pause, icon(activity));

        activity.findViewById(R.id.ib_play).performClick();
        assertEquals(R.mipmap.ic_music_play, icon(activity));
        activity.findViewById(R.id.ib_play).performClick();
        assertEquals(R.mipmap.ic_music_pause, icon(activity));

        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        // Start and stop tracking wrap the change the way a user drag would; the label updates to
        // 00:03 on release.
        listener.onStartTrackingTouch(seekBar);
        seekBar.setProgress(3000);
        listener.onStopTrackingTouch(seekBar);
        assertEquals("00:03", ((TextView) activity.findViewById(R.id.tv_time1)).getText().toString());
        // the progress refresh reads the player's position back
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3000, seekBar.getProgress());

        // leaving the screen stops the progress refresh
        Field field = PlayerAudioActivity.class.getDeclaredField("handler");
        field.setAccessible(true);
        Handler refresh = (Handler) field.get(activity);
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(200);
        assertFalse(refresh.hasMessages(0));

        // A title with no recording leaves the play icon showing and the screen open.
        PlayerAudioActivity missing = open("没有这段录音");
        assertEquals(R.mipmap.ic_music_play, icon(missing));
        assertFalse(missing.isFinishing());
    }

    @Test
    public void downloadsWithStoragePermission() {
        File file = new File(App.getContext().getDownloadPath(), TITLE + ".mp3");
        // The permission is granted before the screen opens, so 下载 saves at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PlayerAudioActivity activity = open(TITLE);
        View topBar = activity.findViewById(R.id.topBar);
        click(topBar, "下载");
        assertTrue(file.length() > 0);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
        assertEquals("下载到地址:" + file.getPath(), ShadowToast.getTextOfLatestToast());

        long modified = file.lastModified();
        // Setting the time back lets the check below show that the second press left the file
        // untouched.
        file.setLastModified(modified - 10000);
        click(topBar, "下载");
        // A second press finds the file and shows a dialog instead of copying it again.
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && has(ShadowDialog.getLatestDialog(), "语音已下载！"));
        assertEquals(modified - 10000, file.lastModified());
    }

    @Test
    public void asksForStoragePermissionBeforeDownloading() {
        // No permission is granted in this test, so pressing 下载 brings up the prompt first.
        File file = new File(App.getContext().getDownloadPath(), TITLE + ".mp3");
        PlayerAudioActivity activity = open(TITLE);
        View topBar = activity.findViewById(R.id.topBar);
        click(topBar, "下载");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && has(dialog, "提示："));
        // Cancelling closes the prompt without asking the system or writing a file.
        click(dialog.getWindow().getDecorView(), "取消");
        assertFalse(dialog.isShowing());
        assertFalse(file.exists());

        click(topBar, "下载");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去授权");
        // Robolectric records the request instead of showing a system dialog, so the test answers
        // it itself.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Granting first and then feeding the result back acts like the user allowing the request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(file.length() > 0);
    }
}
