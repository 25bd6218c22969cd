/*
 * Runs the app's file and media screens against a NAS whose disks are plain folders under NAS,
 * then checks each result both on screen and in those folders. Each test pairs once in open, while
 * screen is still null, and then steers through tiles, rows, menu items and dialog words. Every
 * wait goes through follow, which hands a predicate to Screens.follow and keeps the activity it
 * returns as screen. When a child screen finishes, back hands control to the list controller saved
 * earlier: it restarts and resumes that list and can pass the child's result to it. endTheProcess
 * resets static state that outlives a test in this JVM.
 */
package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.dirlist.CreateFolderActivity;
import com.dorvovex.internetbox.activities.dirlist.DirChooserActivity;
import com.dorvovex.internetbox.activities.dirlist.DirListActivity;
import com.dorvovex.internetbox.activities.media.image.ImageActivity;
import com.dorvovex.internetbox.activities.media.image.ImageListActivity;
import com.dorvovex.internetbox.activities.media.music.MusicListActivity;
import com.dorvovex.internetbox.activities.media.music.MusicPlayerActivity;
import com.dorvovex.internetbox.activities.media.video.VideoListActivity;
import com.dorvovex.internetbox.activities.media.video.VideoPlayerActivity;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.controller.navigation.NavigationID;
import com.dorvovex.internetbox.httpclient.DeviceRetrofitAPIHelper;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.services.MediaPlayerServiceConnector;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.gallery.CustomGalleryActivity;
import com.weldenor.commonutilityandroid.utils.BaseMobileUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;
import java.util.function.Predicate;

import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.commonclient.ShadowRemoteNAS;
import stubs.media.DeviceMedia;

/**
 * The NAS's files, against the stand-ins .ci/run starts: the NAS tunnel and its file service over the
 * seeded folder NAS_FILES_DIR (stubs/nas/up.sh: disks usb1 and usb2), after pairing with the box.
 */
@RunWith(RobolectricTestRunner.class)
public class NasFilesTest {

    /**
     * The root is read from the NAS_FILES_DIR environment variable, with target/nas-files as the
     * fallback. Paths such as usb1/Pictures/wallpaper.png are resolved against it to check what
     * the app did.
     */
    private static final File NAS = new File(System.getenv().getOrDefault("NAS_FILES_DIR", "target/nas-files"));
    /**
     * Its current field holds the controller of the activity on top. back replaces that controller
     * with the list's own.
     */
    private final Screens screens = new Screens();
    /**
     * It stays null until the first open, and that null is what makes open pair with the box.
     * After that it always holds the last activity that follow returned.
     */
    private Activity screen;

    @Test
    public void theDisksAreBrowsedAndAPictureOpensAndDownloadsWithItsBytes() throws Exception {
        open(NavigationID.ALL_FILES, DirListActivity.class);
        // Both disk names must show on the top level of All files before anything else is done.
        assertTrue(rowsOf(screen).contains("usb1") && rowsOf(screen).contains("usb2"));
        click("usb1");
        click("Pictures");
        click("wallpaper.png");
        // The picture counts as loaded once ImageActivity hides progressImage. The assertion after
        // it also requires the second progress bar to be gone.
        follow(s -> s instanceof ImageActivity && s.findViewById(R.id.progressImage).getVisibility() == View.GONE); // loaded
        assertEquals(View.GONE, screen.findViewById(R.id.progressbar).getVisibility());

        // The Download menu item asks for confirmation, and clickInDialog answers Yes.
        shadowOf(screen).clickMenuItem(R.id.item_download);
        clickInDialog("Yes");
        File saved = new File(BaseMobileUtils.getPicturesDownloadPath(), "wallpaper.png");
        // The wait holds until the saved copy is as long as the source. Reading it earlier could
        // compare only part of the bytes.
        follow(s -> saved.length() == new File(NAS, "usb1/Pictures/wallpaper.png").length());
        assertArrayEquals(Files.readAllBytes(new File(NAS, "usb1/Pictures/wallpaper.png").toPath()), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void aFolderIsMadeRenamedMovedToTheOtherDiskAndDeleted() throws Exception {
        // The nanoTime suffix makes each run's folder name unique, so a folder left on the NAS by
        // an earlier run cannot satisfy the checks.
        String name = "folder " + System.nanoTime();
        open(NavigationID.ALL_FILES, DirListActivity.class);
        click("usb1");
        // The usb1 list controller is kept because each child screen (create, rename, move) ends
        // with back, which restarts and resumes this controller.
        ActivityController<? extends Activity> list = screens.current;

        shadowOf(screen).clickMenuItem(R.id.item_create);
        follow(s -> s instanceof CreateFolderActivity);
        // A save with the name field still empty must leave CreateFolderActivity open.
        screen.findViewById(R.id.folder_name_save).performClick();
        assertFalse(screen.isFinishing()); // an empty name is refused
        save(name, list);
        follow(s -> new File(NAS, "usb1/" + name).isDirectory());
        assertTrue(new File(NAS, "usb1/" + name).isDirectory());
        // After saving, the app opens the new folder. Back then returns to usb1, whose rows must
        // then include the new name.
        follow(s -> screen.getTitle().toString().equals(name)); // the new folder opens
        screen.onBackPressed();
        follow(s -> rowsOf(s).contains(name));

        select(name);
        screen.findViewById(R.id.rename_button).performClick();
        save(name + " renamed", list);
        follow(s -> new File(NAS, "usb1/" + name + " renamed").isDirectory());
        assertTrue(new File(NAS, "usb1/" + name + " renamed").isDirectory());
        follow(s -> rowsOf(s).contains(name + " renamed"));

        select(name + " renamed");
        // A move opens DirChooserActivity. The Backup row shows that the chooser is inside usb2,
        // and main_button then confirms that folder as the target.
        screen.findViewById(R.id.move_button).performClick();
        follow(s -> s instanceof DirChooserActivity);
        click("usb2");
        follow(s -> rowsOf(s).contains("Backup"));
        screen.findViewById(R.id.main_button).performClick();
        // The chooser's result is not handed to the list here, so forResult is false.
        back(list, false);
        // The wait needs both conditions at once: the folder exists on usb2 and is gone from usb1.
        follow(s -> new File(NAS, "usb2/" + name + " renamed").isDirectory() && !new File(NAS, "usb1/" + name + " renamed").exists());
        assertTrue(new File(NAS, "usb2/" + name + " renamed").isDirectory());
        assertFalse(new File(NAS, "usb1/" + name + " renamed").exists());

        follow(s -> s.getTitle().toString().equals("usb2") && rowsOf(s).contains(name + " renamed")); // where it went
        select(name + " renamed");
        screen.findViewById(R.id.delete_button).performClick();
        // Delete asks for confirmation, and Yes is tapped in that dialog.
        clickInDialog("Yes");
        follow(s -> !new File(NAS, "usb2/" + name + " renamed").exists());
        assertFalse(new File(NAS, "usb2/" + name + " renamed").exists());
    }

    @Test
    public void theEditBarsDeleteShowsInTheWindow() throws Exception {
        open(NavigationID.ALL_FILES, DirListActivity.class);
        click("usb1");
        // The title must read usb1 and the rows must be loaded before select opens edit mode.
        follow(s -> s.getTitle().toString().equals("usb1") && !rowsOf(s).isEmpty());
        select("Pictures");
        View delete = screen.findViewById(R.id.delete_button);
        // The wait requires the button to be shown and laid out. Before layout its height and
        // window position are not final.
        follow(s -> delete.isShown() && !delete.isLayoutRequested());
        int[] at = new int[2];
        delete.getLocationInWindow(at);
        // The button must have some height, and its bottom edge (y plus height) must lie within
        // the window's decor view.
        assertTrue("Delete " + delete.getHeight() + " high at y " + at[1], delete.getHeight() > 0
                && at[1] + delete.getHeight() <= screen.getWindow().getDecorView().getHeight());
    }

    @Test
    public void theFirstEditOnAFolderJustOpenedStartsWithNothingToDeleteOrMove() throws Exception {
        open(NavigationID.ALL_FILES, DirListActivity.class);
        click("usb1");
        click("Documents");
        follow(s -> s.getTitle().toString().equals("Documents") && !rowsOf(s).isEmpty());
        // Edit mode is entered with no row tapped: Delete shows but stays disabled, and so does
        // Move.
        shadowOf(screen).clickMenuItem(R.id.item_edit);
        assertTrue(screen.findViewById(R.id.delete_button).isShown());
        assertFalse(screen.findViewById(R.id.delete_button).isEnabled());
        assertFalse(screen.findViewById(R.id.move_button).isEnabled());
    }

    @Test
    public void aPictureOfThePhoneIsUploadedInBlocks() throws Exception {
        // a picture of the phone's larger than an upload block (64 KiB), so that it goes in two
        byte[] picture = new byte[100_000];
        // Random content makes the final byte comparison meaningful.
        new Random().nextBytes(picture);
        File mine = new File(RuntimeEnvironment.getApplication().getCacheDir(), "mine.jpg");
        Files.write(mine.toPath(), picture);
        DeviceMedia.addFiles(mine);
        // The gallery reads the phone's pictures, so reading external storage is granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        File folder = new File(NAS, "usb1/Documents");
        // The count taken before the upload lets the wait tell that a new file has arrived.
        int before = folder.list().length;
        open(NavigationID.ALL_FILES, DirListActivity.class);
        click("usb1");
        click("Documents");
        // the upload is asked for on the folder's own screen, once it is open
        follow(s -> s.getTitle().toString().equals("Documents"));
        // The Documents list is the screen the gallery's result is handed back to.
        ActivityController<? extends Activity> list = screens.current;

        shadowOf(screen).clickMenuItem(R.id.item_upload);
        clickInDialog("Gallery");
        // the phone's picture shown in the gallery (its thread reads them after the screen starts)
        follow(s -> s instanceof CustomGalleryActivity && ((GridView) s.findViewById(R.id.gridGallery)).getCount() > 0);
        // Select all marks every picture in the grid, and OK finishes the gallery. back then
        // delivers the gallery's result to the Documents list.
        screen.findViewById(R.id.selectAll).performClick();
        screen.findViewById(R.id.btnGalleryOk).performClick();
        back(list, true);

        // The wait needs a new file in the folder and a file starting with IMG_ whose length
        // equals the picture's 100000 bytes.
        follow(s -> folder.list().length > before && uploaded(folder, picture.length) != null);
        File uploaded = uploaded(folder, picture.length);
        assertNotNull(uploaded);
        assertArrayEquals(picture, Files.readAllBytes(uploaded.toPath()));
        // Deleting the file brings the folder back to its earlier contents.
        uploaded.delete();
    }

    @Test
    public void theMediaServerListsThePicturesAndTheSongsByArtistAndASongPlays() throws Exception {
        open(NavigationID.PHOTOS, ImageListActivity.class);
        follow(s -> rowsOf(s).contains("wallpaper.png"));
        assertTrue(rowsOf(screen).contains("wallpaper.png"));
        // its Folders view opens the only disk with pictures; back, My files lists both disks
        Screens.tap(Screens.find(screen.getWindow().getDecorView(), "Folders"));
        // Tapping Folders only counts once the NAS controller's current DLNA folder is usb1.
        follow(s -> "usb1".equals(IBAppHolder.getNASController().getCurrentDLNADir()));
        screen.onBackPressed();
        // screen is already set at this point, so open skips pairing and only taps the All files
        // tile.
        open(NavigationID.ALL_FILES, DirListActivity.class);
        assertTrue(rowsOf(screen).contains("usb1") && rowsOf(screen).contains("usb2"));
        screen.onBackPressed();

        open(NavigationID.MUSIC, MusicListActivity.class);
        click("The Stand-ins");
        click("silence.wav");
        // the remaining time counts down from the song's length once it has played a moment (a loaded machine plays it later)
        follow(s -> s instanceof MusicPlayerActivity && MediaPlayerServiceConnector.isPlaying() && "-0:29".equals(remaining(s)));
        assertTrue(MediaPlayerServiceConnector.isPlaying());
        assertEquals("-0:29", remaining(screen));
    }

    @Test
    public void theNasIsToldToStopCachingASongThePlayerLeaves() throws Exception {
        open(NavigationID.ALL_FILES, DirListActivity.class);
        // the song's address as the player streams it (NASPresenter.getDirEntryPath with transport)
        String song = "http://127.0.0.1:" + DeviceRetrofitAPIHelper.getInstance().getPort() + "/usb1/Music/silence.wav?transport=stream";
        // test() subscribes right away. The wait then runs until the call ends either way, and
        // assertComplete fails the test if it ended with an error.
        TestObserver<Void> cancel = DeviceRetrofitAPIHelper.getInstance().cancelCache(song).test();
        follow(s -> cancel.isTerminated());
        cancel.assertComplete();
    }

    @Test
    public void theVolumeSetOnThePlayerStaysAtTheNextSong() throws Exception {
        // a second song in the folder, so that Next loads another one
        File second = new File(NAS, "usb1/Music/silence 2.wav");
        // Files.copy throws if the target already exists. The finally block deletes the copy so
        // that a later run can make it again.
        Files.copy(new File(NAS, "usb1/Music/silence.wav").toPath(), second.toPath());
        try {
            open(NavigationID.ALL_FILES, DirListActivity.class);
            click("usb1");
            click("Music");
            click("silence.wav");
            follow(s -> s instanceof MusicPlayerActivity && MediaPlayerServiceConnector.isPlaying() && "-0:29".equals(remaining(s)));
            ((SeekBar) screen.findViewById(R.id.volumeLevel)).setProgress(4);
            shadowOf(Looper.getMainLooper()).idle(); // a moment, as between a finger's two taps

            // Next must load the copied song. The wait compares the label of the service's current
            // entry and requires it to be playing again.
            screen.findViewById(R.id.btnNext).performClick();
            // the next song has played a moment: loaded, and its sound checked
            follow(s -> "silence 2.wav".equals(MediaPlayerServiceConnector.getMediaPlayerService().current().getLabel())
                    && MediaPlayerServiceConnector.isPlaying() && "-0:29".equals(remaining(s)));
            assertEquals("silence 2.wav", MediaPlayerServiceConnector.getMediaPlayerService().current().getLabel());
            assertEquals(4, ((SeekBar) screen.findViewById(R.id.volumeLevel)).getProgress());
            AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
            // The system's music stream volume must still be 4 after the song change, not only the
            // bar.
            assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        } finally {
            second.delete();
        }
    }

    @Test
    public void aVideoOfTheVideoListPlaysAndAgainAfterBack() throws Exception {
        open(NavigationID.MOVIES, VideoListActivity.class);
        ActivityController<? extends Activity> list = screens.current;
        // The second pass checks that the same clip plays again after Back has returned to the
        // list through back.
        for (int time = 0; time < 2; time++) {
            click("clip.mp4");
            // the display brings the video's surface up once the player's screen shows
            follow(s -> s instanceof VideoPlayerActivity && DeviceMedia.showSurfaces(s.getWindow().getDecorView()) && MediaPlayerServiceConnector.isPlaying()
                    && "-0:11".equals(remaining(s)));
            assertTrue(MediaPlayerServiceConnector.isPlaying());
            assertEquals("-0:11", remaining(screen));
            screen.onBackPressed();
            // Back finishes the player, and back(list, false) resumes the saved video list so that
            // the next pass can click its row.
            back(list, false);
        }
    }

    /**
     * It returns null when the activity has no remaining-time label, for example a list. That is
     * why callers write "-0:29".equals(...) rather than calling equals on the result.
     */
    private static String remaining(Activity player) {
        TextView label = player.findViewById(R.id.remaining_duration_label);
        return label == null ? null : label.getText().toString();
    }

    /** As the process ends: the NAS library's phase, and the relay of the NAS client stand-in, which live on in this JVM. */
    @After
    public void endTheProcess() throws Exception {
        // internal_phase is a static field of NASLibraryController. Reflection sets it back to
        // Loaded so the next test in this JVM starts from that phase.
        java.lang.reflect.Field phase = com.dorvovex.internetbox.controller.nas.NASLibraryController.class.getDeclaredField("internal_phase");
        phase.setAccessible(true);
        phase.set(null, com.dorvovex.internetbox.controller.nas.NASLibraryController.Phase.Loaded);
        // The relay is likewise static state and is reset for the next test.
        ShadowRemoteNAS.resetRelay();
    }

    /** Pairs with the box (its NAS turns active) and opens a Files tile's screen once the NAS lists its disks. */
    private void open(NavigationID tile, Class<? extends Activity> type) throws Exception {
        // Pairing is done only on the first open of a test, while screen is still null.
        if (screen == null) {
            // Marking onboarding as seen and the license as accepted lets the splash screen lead
            // straight to the welcome screen.
            AppDataManager.getInstance().setSeenOnboarding(true);
            AppDataManager.getInstance().setLicenseAccepted(true);
            Screens.joinTheBoxWifi();
            screen = screens.start(SplashScreenActivity.class);
            follow(s -> s instanceof WelcomeActivity);
            EditText input = screen.findViewById(R.id.edit_text_with_error_input);
            // The admin password comes from the BOX_ADMIN_PASSWORD environment variable.
            input.setText(System.getenv("BOX_ADMIN_PASSWORD"));
            screen.findViewById(R.id.login_button).performClick();
            // Pairing counts as done only once the main screen is up and the NAS controller
            // reports more than zero disks.
            follow(s -> s instanceof MainNavigationActivity && IBAppHolder.getNASController().getDeviceDiskNum() > 0);
        }
        NavigationController.getInstance().handleClick(tile);
        // The tile's screen must be of the given type and already show at least one entry.
        follow(s -> type.isInstance(s) && !rowsOf(s).isEmpty());
        assertEquals(type, screen.getClass());
    }

    private void follow(Predicate<Activity> done) throws Exception {
        screen = screens.follow(done);
    }

    /** The labels of the entries the screen's lists show. */
    private static String rowsOf(Activity activity) {
        // Each label is followed by a newline, for example "usb1\nusb2\n". That lets click look
        // for label + "\n", so a label that is only the start of a longer one does not match. Rows
        // whose item is not a DirEntry are skipped.
        StringBuilder rows = new StringBuilder();
        forEachList(activity.getWindow().getDecorView(), list -> {
            for (int i = 0; i < list.getCount(); i++) {
                if (list.getItemAtPosition(i) instanceof DirEntry) rows.append(((DirEntry) list.getItemAtPosition(i)).getLabel()).append('\n');
            }
        });
        return rows.toString();
    }

    /** Taps the row of the entry with that label, once a list shows it. */
    private void click(String label) throws Exception {
        // The tap waits until some list shows the label, because rows load after the screen opens.
        follow(s -> rowsOf(s).contains(label + "\n"));
        forEachList(screen.getWindow().getDecorView(), list -> {
            for (int i = 0; i < list.getCount(); i++) {
                if (list.getItemAtPosition(i) instanceof DirEntry && ((DirEntry) list.getItemAtPosition(i)).getLabel().equals(label)) {
                    // It passes no view, with position i and id i.
                    list.performItemClick(null, i, i);
                    // This return leaves only the current list's loop. forEachList still goes on
                    // to any later lists.
                    return;
                }
            }
        });
    }

    /** Edit mode, with the entry of that label selected. */
    private void select(String label) throws Exception {
        // The edit menu item is clicked before the row, so the tap selects the entry instead of
        // opening it.
        shadowOf(screen).clickMenuItem(R.id.item_edit);
        click(label);
    }

    /** Types the name into the folder-name screen, saves, and goes back to the list with its result. */
    private void save(String name, ActivityController<? extends Activity> list) throws Exception {
        follow(s -> s instanceof CreateFolderActivity);
        ((EditText) screen.findViewById(R.id.folder_name)).setText(name);
        screen.findViewById(R.id.folder_name_save).performClick();
        back(list, true);
    }

    /** The screen on top finishes (once it does): the list comes back, with its result if it asked for one. */
    private void back(ActivityController<? extends Activity> list, boolean forResult) throws Exception {
        // The wait holds until the top screen is finishing. That screen is kept so its intent and
        // result can be read after Screens has let it go.
        follow(Activity::isFinishing);
        Activity finished = screen;
        screens.leave();
        // The list is restarted before the result is delivered and before it is resumed.
        list.restart();
        if (forResult) {
            // The finished screen's intent, result code and result intent reach the list as the
            // answer to its request.
            shadowOf(list.get()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        }
        // The resumed list becomes Screens' current controller. follow(s -> true) then sets screen
        // to it.
        screens.current = list.resume();
        follow(s -> true);
    }

    /** Taps the word in the dialog showing it. */
    private void clickInDialog(String word) throws Exception {
        // It waits until a shown dialog contains the word. The search is repeated afterwards to
        // get the view.
        follow(s -> inDialog(word) != null);
        View view = inDialog(word);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /**
     * Only dialogs that are showing are searched, and the first one containing the word wins.
     */
    private static View inDialog(String word) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View view = dialog.isShowing() ? find(dialog.getWindow().getDecorView(), word) : null;
            if (view != null) return view;
        }
        return null;
    }

    /**
     * The text must equal the word apart from letter case. The search goes depth-first, and the
     * first match is returned.
     */
    private static View find(View view, String word) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equalsIgnoreCase(word)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), word);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Every AdapterView in the tree gets the action, including lists nested inside other lists, in
     * depth-first order.
     */
    private static void forEachList(View view, java.util.function.Consumer<AdapterView<?>> action) {
        if (view instanceof AdapterView) action.accept((AdapterView<?>) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) forEachList(((ViewGroup) view).getChildAt(i), action);
        }
    }

    private static File uploaded(File folder, long size) {
        // A file matches only if its name starts with IMG_ and its length equals size exactly.
        File[] files = folder.listFiles((dir, name) -> name.startsWith("IMG_") && new File(dir, name).length() == size);
        // It returns null when listFiles fails or nothing matches. If several files match, the
        // first one in listing order is returned.
        return files == null || files.length == 0 ? null : files[0];
    }
}
