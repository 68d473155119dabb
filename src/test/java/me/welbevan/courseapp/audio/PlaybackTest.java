/*
 * End-to-end playback tests that drive the home page, the audio list screen and the player dialog
 * against the test server and Robolectric's media player shadow. The helpers wait for a carousel
 * item, find the player inside the AudioPlaybackFragment dialog, read its title, play state and
 * playlist, and click a button and then wait for the expected state. The first test also checks
 * that the playlist survives recreating MainActivity.
 */
package me.welbevan.courseapp.audio;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.jean.jcplayer.JcAudio;
import com.example.jean.jcplayer.JcAudioPlayer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.welbevan.courseapp.AppTestBase;
import me.welbevan.courseapp.R;
import me.welbevan.courseapp.ui.MainActivity;
import me.welbevan.courseapp.ui.audio.AudioPlaybackFragment;
import me.welbevan.courseapp.ui.audio.PlayerView;
import me.welbevan.courseapp.ui.column.ColumnListActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PlaybackTest extends AppTestBase {

    private static final String LESSON1 = "第1讲 从一张地图说起", LESSON2 = "第2讲 丝绸之路";

    @After
    public void stopPlayer() {
        // getInstance is static, so the player outlives the activities; killing it keeps one
        // test's playlist and playback from reaching the next test.
        if (JcAudioPlayer.getInstance() != null) {
            JcAudioPlayer.getInstance().kill();
        }
    }

    private void addMedia(String... names) {
        for (String name : names) {
            // A media URL is the server URL with its dr-lession/ segment swapped for media/, so
            // a101-1.mp3 becomes .../media/a101-1.mp3. Each is registered with ShadowMediaPlayer
            // as 600,000 ms long with a 100 ms preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url().replace("dr-lession/", "media/") + name),
                    new ShadowMediaPlayer.MediaInfo(600_000, 100));
        }
    }

    /** The home page's audio carousel item at position, once loaded. */
    private static View homeAudio(Activity main, int position) {
        RecyclerView audios = main.findViewById(R.id.quality_audio_list);
        // A view holder exists only once the home data has loaded and the row has been laid out.
        waitFor("the home page", () -> audios.findViewHolderForAdapterPosition(position) != null);
        return audios.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The player of the dialog the screen shows. */
    private static PlayerView player(FragmentActivity screen) {
        waitFor("the player", () -> screen.getSupportFragmentManager().findFragmentByTag("AudioPlaybackFragment") != null
                && screen.getSupportFragmentManager().findFragmentByTag("AudioPlaybackFragment").getView() != null);
        AudioPlaybackFragment dialog = (AudioPlaybackFragment) screen.getSupportFragmentManager().findFragmentByTag("AudioPlaybackFragment");
        return dialog.getView().findViewById(R.id.jcplayer);
    }

    private static String title(PlayerView player) {
        return ((TextView) player.findViewById(R.id.txt_current_music)).getText().toString();
    }

    private static boolean playing(PlayerView player) {
        // While audio plays, the play button's tag holds the pause icon resource, and that tag is
        // what this method reads.
        return Integer.valueOf(R.drawable.ic_pause).equals(player.findViewById(R.id.btn_play).getTag());
    }

    private static void click(PlayerView player, int button, String title, boolean playing) {
        player.findViewById(button).performClick();
        // Waits for both the title and the play state, so a click that changes tracks is checked
        // on the new track.
        waitFor(title + (playing ? " playing" : " paused"), () -> title.equals(title(player)) && playing(player) == playing);
    }

    private static List<String> playlist(PlayerView player) {
        List<String> titles = new ArrayList<>();
        for (JcAudio audio : player.getMyPlaylist()) {
            titles.add(audio.getTitle());
        }
        return titles;
    }

    @Test
    public void listenPlaysTheCourseAndThePlayIconReopensIt() throws Exception {
        addMedia("a101-1.mp3", "a101-2.mp3");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The first carousel course shows the listen label, and tapping it opens the player on
        // that course's lessons.
        View course = homeAudio(main.get(), 0);
        assertEquals("收听", ((TextView) course.findViewById(R.id.quality_buy_btn)).getText().toString());
        course.findViewById(R.id.quality_buy_btn).performClick();
        PlayerView player = player(main.get());
        // Before anything plays, the title line shows the course title; pressing play switches it
        // to the first lesson.
        assertEquals("每天十分钟听懂历史", title(player));
        click(player, R.id.btn_play, LESSON1, true);
        click(player, R.id.btn_next, LESSON2, true);
        click(player, R.id.btn_prev, LESSON1, true);
        // Pressing play on a lesson that is playing pauses it, and pressing it again resumes it,
        // with the title unchanged.
        click(player, R.id.btn_play, LESSON1, false);
        click(player, R.id.btn_play, LESSON1, true);

        main.get().findViewById(R.id.whole_audio).performClick();
        ActivityController<ColumnListActivity> list = Robolectric.buildActivity(ColumnListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // The play icon on the list screen reopens the player on the running audio, with both
        // lessons still in order.
        list.get().findViewById(R.id.play_icon).performClick();
        PlayerView reopened = player(list.get());
        waitFor("the playing audio", () -> LESSON1.equals(title(reopened)) && playing(reopened));
        assertEquals(Arrays.asList(LESSON1, LESSON2), playlist(reopened));

        // The app started again: its player is gone, the playlist comes back from the database.
        list.pause().stop().destroy();
        main.pause().stop().destroy();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        homeAudio(again, 0);
        again.findViewById(R.id.play_icon).performClick();
        PlayerView restored = player(again);
        // The playlist is filled asynchronously from the database, so the test waits for its size
        // before comparing titles.
        waitFor("the saved playlist", () -> restored.getMyPlaylist().size() == 2);
        assertEquals(Arrays.asList(LESSON1, LESSON2), playlist(restored));
        click(restored, R.id.btn_play, LESSON1, true);
    }

    @Test
    public void tryListenPlaysTheTrialAudioAndNothingSavedSaysSo() {
        addMedia("a102-1-try.mp3");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View course = homeAudio(main, 1);
        // Nothing has been played or saved in this test, so the play icon only shows the
        // empty-playlist toast.
        main.findViewById(R.id.play_icon).performClick();
        waitFor("nothing to play", () -> "没有要播放的音频".equals(ShadowToast.getTextOfLatestToast()));
        // The second course is unpaid: its button offers purchase, and try_listen plays its trial
        // lesson alone.
        assertEquals("购买", ((TextView) course.findViewById(R.id.quality_buy_btn)).getText().toString());
        course.findViewById(R.id.try_listen).performClick();
        PlayerView player = player(main);
        assertEquals("经济学入门三十讲", title(player));
        click(player, R.id.btn_play, "第1讲 什么是稀缺（试听）", true);
        // addMedia registered only the trial audio, and the playlist holds just that one entry.
        assertEquals(1, player.getMyPlaylist().size());
    }
}
