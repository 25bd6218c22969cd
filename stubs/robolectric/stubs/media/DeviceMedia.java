/*
 * Stand-in for the phone's own media services, which Robolectric does not have: it is not Android's media
 * provider or decoders, only what the app reaches of them (CustomGalleryActivity, MediaPlayerService):
 *   the media store   a content provider for the authority "media" indexing the pictures and videos in the
 *                     device's shared media folders (DCIM, Pictures, Movies, where the start tool and the tests
 *                     put files of theirs): its images and video tables, with the _id, _data,
 *                     datetaken, duration, mime_type and _display_name columns asked for
 *   the decoder       Robolectric's MediaPlayer is told a source's duration (its MediaInfo) and video size
 *                     (ShadowDecodingMediaPlayer), read from the file's header (a WAV's data size and byte rate,
 *                     an MP4's movie and track headers), the file being fetched when the source is an address
 *                     (a song or video the NAS serves); a source whose header tells no duration (a
 *                     ringtone of the phone's) plays an hour
 *   the display       the surfaces of the SurfaceViews in sight come up (showSurfaces), for the video player
 * install() is called by the Application the tests and the start tool run (TestInternetBoxApplication), as a
 * device has these before an app starts; the shared storage is mounted, its public folders (Download, DCIM) on
 * it as on a device (Robolectric puts them apart, where no FileProvider external-path reaches). addFiles() puts
 * files on it.
 */
package stubs.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public class DeviceMedia {
    private static final List<String> PICTURES = List.of("jpg", "jpeg", "png", "gif", "bmp", "webp");
    /** A source whose header gives no duration (a ringtone of the phone's) plays an hour: ringtones loop. */
    private static final int SOURCE_WITHOUT_HEADER_MS = 3_600_000;
    private static final Map<String, int[]> HEADERS = new HashMap<>();
    /** Each callback and the holder whose surface it was last told of. */
    private static final Map<SurfaceHolder.Callback, SurfaceHolder> SURFACES_TOLD = new WeakHashMap<>();
    private static final List<String> VIDEOS = List.of("mp4", "m4v", "3gp", "mov", "mkv", "webm");

    public static void install() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            int duration = durationMs(ReflectionHelpers.getField(source, "dataSource"));
            return new ShadowMediaPlayer.MediaInfo(duration < 0 ? SOURCE_WITHOUT_HEADER_MS : duration, 0);
        });
    }

    /** Puts files on the device's shared storage, in its camera folder (DCIM/Camera), as a phone's camera does. */
    public static void addFiles(File... files) throws IOException {
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        for (File file : files) {
            Files.copy(file.toPath(), new File(camera, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * The display's part in showing video: the surface of each SurfaceView in sight is created (Robolectric
     * creates none), each callback of its holder told once per surface, as a window showing it does (a callback
     * told of an earlier screen's surface, as the app's media player service, is told of the new one). Returns
     * true, for use in a test's wait.
     */
    public static boolean showSurfaces(View view) {
        if (view instanceof SurfaceView && view.isShown()) {
            ShadowSurfaceView.FakeSurfaceHolder holder = Shadows.shadowOf((SurfaceView) view).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                if (SURFACES_TOLD.put(callback, holder) != holder) callback.surfaceCreated(holder);
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            showSurfaces(((ViewGroup) view).getChildAt(i));
        }
        return true;
    }

    /** The duration of the file at a path or address, in milliseconds; -1 when its header tells none. */
    static int durationMs(String source) {
        return header(source)[0];
    }

    /**
     * A file's duration (ms; -1 when its header tells none) and video size (0 x 0 without a video track), read
     * once from its header: a WAV's byte rate and data size; an MP4's movie header (mvhd) and track header (tkhd).
     */
    static synchronized int[] header(String source) {
        int[] known = HEADERS.get(source);
        if (known != null) return known;
        int[] header = {-1, 0, 0};
        byte[] data;
        try {
            if (source.startsWith("http:") || source.startsWith("https:")) {
                HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    data = in.readAllBytes();
                }
            } else {
                data = Files.readAllBytes(new File(source.startsWith("file:") ? Uri.parse(source).getPath() : source).toPath());
            }
        } catch (IOException e) {
            return header;
        }
        if (data.length > 12 && text(data, 0).equals("RIFF") && text(data, 8).equals("WAVE")) {
            long byteRate = 0;
            for (int at = 12; at + 8 <= data.length; at += 8 + (int) le32(data, at + 4) + (int) (le32(data, at + 4) & 1)) {
                if (text(data, at).equals("fmt ")) byteRate = le32(data, at + 16);
                if (text(data, at).equals("data") && byteRate > 0) header[0] = (int) (le32(data, at + 4) * 1000 / byteRate);
            }
        }
        for (int at = 4; at + 32 <= data.length; at++) {
            boolean wide = data[at + 4] == 1;
            if (text(data, at).equals("mvhd") && header[0] < 0) {
                long timescale = be(data, at + (wide ? 24 : 16), 4);
                header[0] = timescale == 0 ? -1 : (int) (be(data, at + (wide ? 28 : 20), wide ? 8 : 4) * 1000 / timescale);
            }
            if (text(data, at).equals("tkhd") && header[1] == 0 && at + (wide ? 100 : 88) <= data.length) {
                header[1] = (int) (be(data, at + (wide ? 92 : 80), 4) >> 16);
                header[2] = (int) (be(data, at + (wide ? 96 : 84), 4) >> 16);
            }
        }
        HEADERS.put(source, header);
        return header;
    }

    private static String text(byte[] data, int at) {
        return at + 4 <= data.length ? new String(data, at, 4, StandardCharsets.ISO_8859_1) : "";
    }

    private static long le32(byte[] data, int at) {
        return (data[at] & 0xffL) | (data[at + 1] & 0xffL) << 8 | (data[at + 2] & 0xffL) << 16 | (data[at + 3] & 0xffL) << 24;
    }

    private static long be(byte[] data, int at, int length) {
        long value = 0;
        for (int i = 0; i < length; i++) value = value << 8 | (data[at + i] & 0xff);
        return value;
    }

    /** The media store's images and video tables, read from the shared storage at each query. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            boolean videos = uri.getPathSegments().contains("video");
            List<File> files = new ArrayList<>();
            for (String folder : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES}) {
                collect(Environment.getExternalStoragePublicDirectory(folder), videos ? VIDEOS : PICTURES, files);
            }
            files.sort(Comparator.comparingLong(File::lastModified).reversed());
            String[] columns = projection != null ? projection : new String[]{"_id", "_data", "datetaken", "_display_name"};
            MatrixCursor cursor = new MatrixCursor(columns);
            for (File file : files) {
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    switch (columns[i]) {
                        case "_id": row[i] = files.indexOf(file) + 1; break;
                        case "_data": row[i] = file.getAbsolutePath(); break;
                        case "datetaken": row[i] = file.lastModified(); break;
                        case "duration": row[i] = Math.max(0, durationMs(file.getAbsolutePath())); break;
                        case "_display_name": row[i] = file.getName(); break;
                        case "mime_type": row[i] = (videos ? "video/" : "image/") + extension(file); break;
                        default: row[i] = null;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        private static void collect(File folder, List<String> extensions, List<File> files) {
            File[] children = folder == null ? null : folder.listFiles();
            for (File child : children == null ? new File[0] : children) {
                if (child.isDirectory()) collect(child, extensions, files);
                else if (extensions.contains(extension(child))) files.add(child);
            }
        }

        private static String extension(File file) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            return name.substring(name.lastIndexOf('.') + 1);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
