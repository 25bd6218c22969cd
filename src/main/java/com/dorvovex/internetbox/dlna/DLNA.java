/*
 * Finds and caches where a DLNA media server keeps its media views by walking its directory
 * listings through DeviceRetrofitAPIHelper. prepare reads the top level and matches entry names to
 * a MediaType. For each match, setMediaPaths reads one level down and stores the id of each
 * matched ViewType in paths. Readiness and failure are reported to nasController through dlnaReady
 * and dlnaOff. Names are matched against fixed per-language tables, and the first name found in
 * only one language fixes the static langIndex for all later lookups.
 */
package com.dorvovex.internetbox.dlna;

import android.net.Uri;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.controller.nas.DLNAContentController;
import com.dorvovex.internetbox.http.responses.GetPathResponse;
import com.dorvovex.internetbox.httpclient.DeviceRetrofitAPIHelper;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.model.Location;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class DLNA {
    /**
     * Passed as the order argument of getEntries.
     */
    public static final String SORT_TITLE_ASC_PARAM = "+dc:title";
    public static final String SORT_DATE_DESC_PARAM = "-dc:date"; //includes date desc
    private static final String SERVICE_DLNA_PARAM = "?service=dlna";
    private static final String PARENT_ID_PARAM = "&parent_id=%s";
    private static final String ID_PARAM = "&id=%s";
    private static final String STREAM_TRANSPORT_PARAM = "&transport=stream";
    private static final String DOWNLOAD_QUERY = SERVICE_DLNA_PARAM+ PARENT_ID_PARAM+ID_PARAM;
    /**
     * Each array lists one name per language in the same column order, so a single langIndex picks
     * the matching column in every array of both maps.
     */
    protected static Map<MediaType, String[]> mediaLang = new HashMap<>();
    protected static Map<ViewType, String[]> viewLang = new HashMap<>();
    /**
     * This stays null until the first name matched by getType that belongs to one language only,
     * which then fixes the language for all later lookups.
     */
    protected static Integer langIndex;
    static {
        mediaLang.put(MediaType.PICTURES, new String[]{"Pictures","Fotos","Photos","Immagini"});
        mediaLang.put(MediaType.VIDEOS, new String[]{"Videos","Videos","Videos","Video"});
        mediaLang.put(MediaType.MUSIC, new String[]{"Music", "Musik", "Musique", "Musica"});
        viewLang.put(ViewType.ALL_PICTURES, new String[]{"All Pictures", "Alle Fotos", "Toutes les Photos", "Tutte le Immagini"});
        viewLang.put(ViewType.ALL_VIDEOS, new String[]{"All Videos", "Alle Videos", "Toutes les Videos", "Tutti i Video"});
        viewLang.put(ViewType.ALL_MUSIC, new String[]{"All Music", "Alle Musik", "Toute la Musique", "Tutta la Musica"});
        viewLang.put(ViewType.FOLDERS, new String[] {"Folders", "Ordner", "Dossier", "Cartella"});
        viewLang.put(ViewType.ARTISTS, new String[] {"Artist", "Interpret", "Artiste", "Artista"});
        viewLang.put(ViewType.ALBUMS, new String[] {"Album", "Album", "Album", "Album"});
    }

    private DLNAContentController nasController;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Stays null until the first update id arrives; refreshDevicePaths relies on that null to skip
     * the change broadcast the first time.
     */
    private AtomicInteger systemUpdateId;
    /**
     * Maps each media type to its view types, and each view type to the server's directory id.
     * Filled only by setMediaPaths and emptied by clearDevicePaths.
     */
    private Map<MediaType, Map<ViewType, String>> paths = new HashMap<>();
    private InternetBoxApplication app = IBAppHolder.getApp();

    public DLNA(DLNAContentController nasController){
        this.nasController = nasController;
    }

    public void refreshDevicePaths() {
            // Only the response's update id is used here; its entries are ignored.
            disposables.add(DeviceRetrofitAPIHelper.getInstance().getDLNADevicePaths()
                    .map(GetPathResponse::getSystemUpdateId)
                    .subscribe(
                            newSystemUpdateId ->{
                                // A broadcast is sent only when an earlier id exists and differs,
                                // for example a stored 7 and a new 8; with no earlier id the value
                                // is just recorded.
                                if (systemUpdateId != null && systemUpdateId.get() != newSystemUpdateId){
                                    app.sendDeviceStatusBroadcast("com.dorvovex.internetbox.debug.dlnaPathsRefresh");
                                }
                                setSystemUpdateId(newSystemUpdateId);
                            },
                            error -> {
                                Log.e(this, "refreshDevicePaths", error.getMessage());
                                // Any request failure turns DLNA off through the controller.
                                nasController.dlnaOff();
                            }
                    )
            );
    }

    public void prepare(){
        disposables.add(DeviceRetrofitAPIHelper.getInstance().getDLNADevicePaths()
                .subscribe(
                        response -> {
                            // Entries whose names match no media type are skipped.
                            for(DirEntry e : response.getEntries()){
                                MediaType type = MediaType.getType(e.getName());
                                if (type != null){
                                    setMediaPaths(type, e.getId());
                                }
                            }
                            // dlnaReady is called once the top level is read, before the
                            // setMediaPaths requests started above have answered, so a view may
                            // still be missing from paths; isReady reports that case.
                            nasController.dlnaReady();
                        }, error -> nasController.dlnaOff()
                )
        );
    }

    private void setMediaPaths(MediaType mediaType, String path){
        disposables.add(DeviceRetrofitAPIHelper.getInstance().getDLNADevicePaths(path)
                .map(GetPathResponse::getEntries)
                .subscribe(
                        entries -> {
                            // The inner map is created once per media type; a later call for the
                            // same type adds to or overwrites its entries rather than replacing
                            // the map.
                            if (!paths.containsKey(mediaType)){
                                paths.put(mediaType, new HashMap<>());
                            }
                            Map<ViewType, String> deviceMediaPaths = paths.get(mediaType);
                            for (DirEntry entry : entries){
                                ViewType viewType = ViewType.getType(entry.getName());
                                if (viewType != null){
                                    deviceMediaPaths.put(viewType, entry.getId());
                                }
                            }

                            // Sent once per media type whose listing arrived, even if no view name
                            // matched.
                            app.sendDeviceStatusBroadcast("com.dorvovex.internetbox.debug.dlnaMediaPathsReady");
                        },
                        error -> {
                            Log.e(this, "setMediaPaths", error.getMessage());
                            nasController.dlnaOff();
                        })
        );
    }

    public void clearDevicePaths(){
        // Only the cached ids are dropped; langIndex and systemUpdateId keep their values.
        paths.clear();
    }

    public boolean isReady(MediaType mediaType, ViewType viewType){
        // Both levels must be present, so a media type with no matched views is not ready.
        return paths.containsKey(mediaType) && paths.get(mediaType).containsKey(viewType);
    }

    public String getPath(MediaType mediaType, ViewType viewType){
        return isReady(mediaType, viewType) ? paths.get(mediaType).get(viewType) : null;
    }

    public io.reactivex.Maybe<GetPathResponse> getEntries(DLNA.MediaType mediaType, DLNA.ViewType viewType,
                                                          String order, int offset, boolean addToCurrentPath) {
        // While the path is unknown this returns an empty Maybe instead of an error, so callers
        // see completion with no value.
        if (!isReady(mediaType,viewType)) return Maybe.empty();
        String path = paths.get(mediaType).get(viewType);

        // The Location wraps only the cached id, and its second argument is left null.
        Location location = new Location(path, null);
        return getEntries(location, order, offset, addToCurrentPath).toMaybe();
    }

    public Single<GetPathResponse> getEntries(Location location, String order, int offset, boolean addToCurrentPath){
        Log.d(this, "get entries for path:", location.getPath());
        return DeviceRetrofitAPIHelper.getInstance().getEntries(location.getPath(), offset, order)
                .doOnSuccess(response ->{
                    // Every successful listing also refreshes the stored update id.
                    setSystemUpdateId(response.getSystemUpdateId());
                    // The location is pushed only when addToCurrentPath is true and the location
                    // differs from the controller's current last part.
                    if (addToCurrentPath && !location.equals(nasController.getCurrentPathLastPart())){ //do not add the same path again
                        nasController.pushCurrentLocation(location);
                    }
        });
    }

    public String getResourcePath(String fileId, String fileName, String parentId, boolean streaming){
        // Example: fileName "a b.mp3", parentId "12" and fileId "34" give <device
        // url>a%20b.mp3?service=dlna&parent_id=12&id=34. Passing "/" to Uri.encode keeps path
        // separators in the file name unencoded.
        String urlQuery = nasController.getUrlOfDevice()
                + Uri.encode(fileName, "/")
                + String.format(DOWNLOAD_QUERY, Uri.encode(parentId), Uri.encode(fileId));
        // Streaming appends &transport=stream to the same query.
        if (streaming) {
            urlQuery += STREAM_TRANSPORT_PARAM;
        }
        return urlQuery;
    }

    public void setSystemUpdateId(int systemUpdateId){
        // Once created, the same AtomicInteger is reused, so only the first call allocates.
        if (this.systemUpdateId != null){
            this.systemUpdateId.set(systemUpdateId);
        }else {
            this.systemUpdateId = new AtomicInteger(systemUpdateId);
        }
    }

    /**
     * Counts exact matches within one row. "Musik" occurs once in the MUSIC row, giving true.
     * "Videos" occurs three times in the VIDEOS row and "Album" four times in ALBUMS, giving
     * false, so such names never fix a language.
     */
    private static boolean isSingleLanguage(String[] translations, String name){
        int count = 0;
        for (String t : translations){
            if (t.equals(name)) count++;
        }
        return count == 1;
    }

    public enum MediaType {
        PICTURES, MUSIC, VIDEOS;

        public static MediaType getType(String type){
            if (type == null) return null;
            for (MediaType e : values()){
                // Once a language is fixed, only that column is compared, so a name in any other
                // language returns null.
                if (langIndex != null){
                    if (e.translated().equals(type)){
                        return e;
                    }
                }else {
                    // Before a language is fixed, every column is searched and the first matching
                    // type wins.
                    String[] translations = mediaLang.get(e);
                    for (int i = 0; i < translations.length; i++){
                        if (translations[i].equals(type)){
                            // The first match unique to one language sets langIndex for both enums,
                            // since MediaType and ViewType share this one field.
                            if (isSingleLanguage(translations, type)) langIndex = i; //set language index
                            return e;
                        }
                    }
                }
            }
            // Returns null for unmatched names, which prepare skips.
            return null;
        }

        public String translated(){
            // Unboxes langIndex, so calling this before a language is fixed throws
            // NullPointerException.
            return mediaLang.get(this)[langIndex];
        }
    }

    public enum ViewType {
        ALL_PICTURES, ALL_VIDEOS, ALL_MUSIC, FOLDERS, ALBUMS, ARTISTS;

        public static ViewType getType(String type) {
            if (type == null) return null;
            for (ViewType e : values()) {
                if (langIndex != null) {
                    if (e.translated().equals(type)) {
                        return e;
                    }
                } else {
                    String[] translations = viewLang.get(e);
                    for (int i = 0; i < translations.length; i++) {
                        if (translations[i].equals(type)) {
                            // A ViewType name can fix langIndex too, which then restricts
                            // MediaType lookups as well, since both enums read the same field.
                            if (isSingleLanguage(translations, type)) langIndex = i; //set language index
                            return e;
                        }
                    }
                }
            }
            // Returns null for unmatched names, which setMediaPaths skips.
            return null;
        }

        public String translated(){
            // Same precondition as MediaType.translated: langIndex must already be set.
            return viewLang.get(this)[langIndex];
        }
    }
}
