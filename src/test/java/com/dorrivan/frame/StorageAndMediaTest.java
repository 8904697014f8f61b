/*
 * Covers storage volume listing, folder file listing, and audio and video playback through
 * TvMediaManager, all against Robolectric shadows. Volumes are added to the storage shadow. Media
 * files are empty files in a temporary folder, registered with the player shadow as one second
 * long, so playback completes by itself once the main looper advances. The Recorder listener logs
 * every playback callback with its media title, so a test can compare the whole sequence of calls
 * the manager makes. The storage and file manager singletons are cleared before each test; a media
 * manager is built fresh in each.
 */
package com.dorrivan.frame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.SurfaceView;

import com.dorrivan.frame.manager.file.TvFile;
import com.dorrivan.frame.manager.file.TvFileManager;
import com.dorrivan.frame.manager.media.TvMedia;
import com.dorrivan.frame.manager.media.TvMediaManager;
import com.dorrivan.frame.manager.media.TvMediaUtil;
import com.dorrivan.frame.manager.storage.TvStorage;
import com.dorrivan.frame.manager.storage.TvStorageManager;
import com.dorrivan.ufreeze.MyApplication;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class StorageAndMediaTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private Context app;

    @Before
    public void setUp() {
        app = MyApplication.getInstance();
        ReflectionHelpers.setStaticField(TvStorageManager.class, "instance", null);
        // Both singletons would otherwise keep an earlier test's context and lists.
        ReflectionHelpers.setStaticField(TvFileManager.class, "instance", null);
    }

    private void addVolume(String id, File path, String label, boolean emulated, boolean removable, String state) {
        StorageManager storage = (StorageManager) app.getSystemService(Context.STORAGE_SERVICE);
        // Each volume is created for the current user with the given state and emulated and
        // removable flags.
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder(id, path, label, Process.myUserHandle(), state)
                .setIsEmulated(emulated).setIsRemovable(removable).build());
    }

    @Test
    public void mountedVolumesAreTypedAndFiltered() throws IOException {
        File internal = temp.newFolder("emulated");
        File sd = temp.newFolder("sdcard1");
        File usb = temp.newFolder("udisk");
        File unmounted = temp.newFolder("old");
        // Internal emulated storage with an empty label.
        addVolume("emulated;0", internal, "", true, false, Environment.MEDIA_MOUNTED);
        addVolume("public:179,1", sd, "", false, true, Environment.MEDIA_MOUNTED);
        addVolume("public:8,1", usb, "KINGSTON", false, true, Environment.MEDIA_MOUNTED);
        // An unmounted volume, and next a mounted one whose folder was never created; the listing
        // is expected to skip both.
        addVolume("public:8,2", unmounted, "OLD", false, true, Environment.MEDIA_UNMOUNTED);
        addVolume("public:8,3", new File(temp.getRoot(), "gone"), "GONE", false, true, Environment.MEDIA_MOUNTED);

        List<TvStorage> all = TvStorageManager.getInstance(app).getTvLocalStorageList();
        // Three of the five volumes remain, in the order they were added: internal, sd, then usb.
        assertEquals(3, all.size());
        assertEquals(101, all.get(0).type);
        // The internal volume is reported under the fixed /storage/emulated/0 path, while rawPath
        // keeps its real folder and its empty label becomes Sdcard.
        assertEquals("/storage/emulated/0", all.get(0).path);
        assertEquals(internal.getPath(), all.get(0).rawPath);
        assertEquals("Sdcard", all.get(0).label);
        assertEquals(102, all.get(1).type);
        // A removable volume with no label takes its folder name as its label.
        assertEquals("sdcard1", all.get(1).label);
        assertEquals(103, all.get(2).type);
        assertEquals("KINGSTON", all.get(2).label);

        // Filtering by type 103 keeps only the usb volume, whose path is its real folder.
        List<TvStorage> usbOnly = TvStorageManager.getInstance(app).getTvLocalStorageList(103);
        assertEquals(1, usbOnly.size());
        assertEquals(usb.getPath(), usbOnly.get(0).path);
    }

    private File folderOfMedia() throws IOException {
        File dir = temp.newFolder("media");
        for (String name : new String[]{"b.mp3", "a.mp3", "c.MP3", "v.mp4", "notes.txt"}) {
            File file = new File(dir, name);
            file.createNewFile();
            // Every file, the text file included, gets a duration of 1000 ms and no preparation
            // delay in the player shadow.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        // A subfolder, so folder entries can be listed.
        new File(dir, "sub").mkdir();
        // Only a.mp3 has a metadata title; the other files fall back to their file names.
        ShadowMediaMetadataRetriever.addMetadata(new File(dir, "a.mp3").getPath(), MediaMetadataRetriever.METADATA_KEY_TITLE, "Song A");
        return dir;
    }

    @Test
    public void fileListingKeepsOneKindInNameOrder() throws IOException {
        File dir = folderOfMedia();
        TvFileManager files = TvFileManager.getInstance(app);
        // Kind 2 lists only the three audio files in name order; c.MP3 is kept, so its extension
        // is matched regardless of case.
        assertEquals(List.of("a.mp3", "b.mp3", "c.MP3"), names(files.getTvFileList(dir.getPath(), 2, false)));
        // With the last flag true, kind 1 lists folders too: sub comes before v.mp4, and the
        // folder entry has type 10.
        assertEquals(List.of("sub", "v.mp4"), names(files.getTvFileList(dir.getPath(), 1, true)));
        assertEquals(10, files.getTvFileList(dir.getPath(), 1, true).get(0).type);
        // The label is the file name without its extension.
        assertEquals("v", files.getTvFileList(dir.getPath(), 1, false).get(0).label);
        // A path that does not exist gives an empty list, not null.
        assertTrue(files.getTvFileList(new File(dir, "none").getPath(), 1, false).isEmpty());
    }

    private static List<String> names(List<TvFile> files) {
        return files.stream().map(file -> file.name).collect(Collectors.toList());
    }

    /**
     * Logs each callback as its name plus the media title when there is one, and keeps the last
     * media passed.
     */
    private static class Recorder implements TvMediaManager.OnTvMediaListener {
        final List<String> calls = new ArrayList<>();
        TvMedia last;

        private void add(String call, TvMedia media) {
            calls.add(call + (media.title == null ? "" : ":" + media.title));
            last = media;
        }

        public void initPlay(TvMedia media) { add("init", media); }
        public void prepPlay(TvMedia media) { add("prep", media); }
        public void startPlay(TvMedia media) { add("start", media); }
        public void stopPlay(TvMedia media) { add("stop", media); }
        public void pausePlay(TvMedia media) { add("pause", media); }
        public void errPlay(TvMedia media) { add("err", media); }
        public void finishPlay(TvMedia media) { add("finish", media); }
        public void otherPlay(TvMedia media) { add("other", media); }
    }

    private static TvFile file(File path) {
        TvFile file = new TvFile();
        file.path = path.getPath();
        return file;
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void audioPlaysThroughItsFolder() throws IOException {
        File dir = folderOfMedia();
        TvMediaManager media = new TvMediaManager(app);
        Recorder recorder = new Recorder();
        media.setOnTvMediaListener(recorder);
        // init is reported with no title yet; the file's folder becomes the play list.
        media.initTvMedia(file(new File(dir, "b.mp3")), null);
        media.prepPlay();
        // Preparation completes on the main looper, so idling lets the player reach the prepared
        // state before start.
        idleFor(10);
        media.startPlay();
        assertTrue(media.isPlaying());
        media.pausePlay();
        // playOrPause while paused starts playback again.
        media.playOrPause();
        // Trace through the list a, b, c: next from b prepares c.MP3, prev goes back to b, and
        // prev again prepares a, reported under its metadata title Song A.
        media.nextPlay();
        idleFor(10);
        media.prevPlay();
        idleFor(10);
        media.prevPlay();
        idleFor(10);
        media.stopPlay();
        assertEquals(List.of("init", "prep:b.mp3", "start:b.mp3", "pause:b.mp3", "start:b.mp3", "prep:c.MP3",
                "prep:b.mp3", "prep:Song A", "stop:Song A"), recorder.calls);
        // The last media passed to the listener is left in the stop state.
        assertEquals(TvMediaManager.MEDIA_STATE_STOP, recorder.last.state);
    }

    @Test
    public void completionFollowsThePlayMode() throws IOException {
        File dir = folderOfMedia();
        TvMediaManager media = new TvMediaManager(app);
        Recorder recorder = new Recorder();
        media.setOnTvMediaListener(recorder);
        media.initTvMedia(file(new File(dir, "c.MP3")), null);
        // Repeat mode on c.MP3: once its one-second run completes, play wraps from the last file
        // to the first and prepares Song A.
        media.setPlayMode(TvMediaManager.MEDIA_MODE_REPEATT);
        media.prepPlay();
        idleFor(10);
        media.startPlay();
        idleFor(1100);
        assertEquals("prep:Song A", recorder.calls.get(recorder.calls.size() - 1));

        // In order from the first chosen file: it stops before coming round to it again.
        media.setPlayMode(TvMediaManager.MEDIA_MODE_ORDER);
        media.startPlay();
        idleFor(1100);
        assertEquals("prep:b.mp3", recorder.calls.get(recorder.calls.size() - 1));
        media.startPlay();
        idleFor(1100);
        // The next file would be c.MP3, where play began, so completion reports finish instead.
        assertEquals("finish:b.mp3", recorder.calls.get(recorder.calls.size() - 1));

        media.setPlayMode(TvMediaManager.MEDIA_MODE_ONCE);
        // Once mode: next moves from b to c, and completing c reports finish instead of moving on.
        media.nextPlay();
        idleFor(10);
        media.startPlay();
        idleFor(1100);
        assertEquals("finish:c.MP3", recorder.calls.get(recorder.calls.size() - 1));
    }

    @Test
    public void videoListsVideosAndBadPathsReportNoPath() throws IOException {
        File dir = folderOfMedia();
        // Video output needs a surface created from a real activity.
        SurfaceView surface = new SurfaceView(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        TvMediaManager media = new TvMediaManager(app);
        Recorder recorder = new Recorder();
        media.setOnTvMediaListener(recorder);
        media.initTvMedia(file(new File(dir, "a.mp3")), surface);
        // Starting from an audio file with a surface given, the list holds only the one video,
        // which preparing then selects.
        assertEquals(1, media.initPlayList());
        media.prepPlay();
        assertEquals("v.mp4", media.tvMedia.title);

        recorder.calls.clear();
        // A missing file, an empty path and an empty folder each report an error. Each error
        // carries the title of the media last prepared, and the last one has the no-path message.
        media.initTvMedia(file(new File(dir, "missing.mp3")), null);
        media.initTvMedia(file(new File("")), null);
        media.initTvMedia(file(temp.newFolder("empty")), null);
        assertEquals(List.of("err:v.mp4", "err:v.mp4", "err:v.mp4"), recorder.calls);
        assertEquals(TvMediaManager.MEDIA_MSG_NO_PATH, recorder.last.msg);

        TvMediaManager unheard = new TvMediaManager(app);
        unheard.initTvMedia(file(new File("")), null);
        // With no listener and an empty path, no folder is recorded.
        assertNull(unheard.dirTvFile);
    }

    /**
     * The surface's size once the player reports that video size.
     */
    private static int[] box(TvMediaManager media, SurfaceView surface, int width, int height) {
        // Prepares again, then sets the shadow's video size by reflection and idles, so the size
        // callback can resize the surface.
        media.prepPlay();
        ShadowMediaPlayer player = shadowOf(media.getMediaPlayer());
        ReflectionHelpers.setField(player, "videoWidth", width);
        ReflectionHelpers.setField(player, "videoHeight", height);
        idleFor(10);
        return new int[]{surface.getLayoutParams().width, surface.getLayoutParams().height};
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp-port-mdpi")
    public void videoBoxKeepsTheVideoShapeOnAPortraitScreen() throws IOException {
        File dir = folderOfMedia();
        SurfaceView surface = new SurfaceView(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        TvMediaManager media = new TvMediaManager(app);
        media.initTvMedia(file(new File(dir, "v.mp4")), surface);
        // On a 1080 by 1920 screen, 2160x1080 is 2:1 and is fitted to the width as 1080x540.
        // 540x800 is expected to keep its size, and a zero height gives 100 by 0.
        assertArrayEquals(new int[]{1080, 540}, box(media, surface, 2160, 1080));
        assertArrayEquals(new int[]{540, 800}, box(media, surface, 540, 800));
        assertArrayEquals(new int[]{100, 0}, box(media, surface, 100, 0));
        // Full mode fills the whole screen whatever the video's shape.
        media.setPlayFull(true);
        assertArrayEquals(new int[]{1080, 1920}, box(media, surface, 2160, 1080));
    }

    @Test
    public void focusLostForGoodIsAskedForAgainOnTheNextStart() throws IOException {
        File dir = folderOfMedia();
        TvMediaManager media = new TvMediaManager(app);
        media.initTvMedia(file(new File(dir, "b.mp3")), null);
        media.prepPlay();
        idleFor(10);
        media.startPlay();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Permanent focus loss drops the volume to zero; the next start is expected to ask for
        // focus again and restore full volume.
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        ShadowMediaPlayer player = shadowOf(media.getMediaPlayer());
        assertEquals(0f, player.getLeftVolume(), 0f);
        media.pausePlay();
        media.startPlay();
        assertEquals(1f, player.getLeftVolume(), 0f);
    }

    @Test
    public void aFileThatFailsIsNotPlayedAgainAndAgain() throws IOException {
        File dir = folderOfMedia();
        ShadowMediaPlayer.MediaInfo broken = new ShadowMediaPlayer.MediaInfo(1000, 0);
        // b.mp3 now fails 100 ms into play, replacing the media info registered for it earlier.
        broken.scheduleErrorAtOffset(100, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(dir, "b.mp3").getPath()), broken);
        TvMediaManager media = new TvMediaManager(app);
        // Starts playback every time a file is prepared, which would repeat without end if the
        // failing file kept being prepared again.
        Recorder recorder = new Recorder() {
            @Override
            public void prepPlay(TvMedia tvMedia) {
                super.prepPlay(tvMedia);
                media.startPlay();
            }
        };
        media.setOnTvMediaListener(recorder);
        media.initTvMedia(file(new File(dir, "b.mp3")), null);
        // Single mode keeps play on the one file.
        media.setPlayMode(TvMediaManager.MEDIA_MODE_SINGLE);
        media.prepPlay();
        idleFor(1000);
        // Over one second the failing file reports its error exactly once.
        assertEquals(1, recorder.calls.stream().filter(call -> call.startsWith("err")).count());
    }

    @Test
    public void mediaUtilTitlesAndTimes() throws IOException {
        File dir = folderOfMedia();
        // The title comes from the metadata when present, else from the file name.
        assertEquals("Song A", TvMediaUtil.getMeidaTitle(new File(dir, "a.mp3").getPath()));
        assertEquals("b.mp3", TvMediaUtil.getMeidaTitle(new File(dir, "b.mp3").getPath()));
        // 3725000 ms is 3725 s, or 1 hour, 2 minutes and 5 seconds. Under an hour, 65000 ms shows
        // as minutes and seconds padded to two digits.
        assertEquals("1:02:05", TvMediaUtil.stringForTime(3725000));
        assertEquals("01:05", TvMediaUtil.stringForTime(65000));
    }
}
