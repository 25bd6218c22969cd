package com.dorvovex.internetbox.httpclient.interfaces;

import com.dorvovex.internetbox.http.responses.DefaultNASResponse;
import com.dorvovex.internetbox.http.responses.GetPathResponse;
import com.dorvovex.internetbox.http.responses.NASMoveResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface DeviceRetrofitInterface {
    /**
     * fullPath is the file's whole address with its query; "cancel" is added to that query.
     */
    @GET
    Completable cancelCache(@Url String fullPath, @Query("cancel") boolean cancel);

    @GET("http://127.0.0.1:{port}/{pathsUrl}?action=mkdir")
    Single<DefaultNASResponse> createNewFolder(@Path("port") int port, @Path("pathsUrl") String pathsUrl);

    @GET("http://127.0.0.1:{port}/DLNA/{dlnaPath}?SERVICE=DLNA&dlnadir=yes&refresh=yes")
    Single<GetPathResponse> getDLNADirs(@Path("port") int port, @Path("dlnaPath") String dlnaPath);

    /**
     * offset and sort are appended after the fixed DLNA flags.
     */
    @GET("http://127.0.0.1:{port}/DLNA/{dlnaPath}?SERVICE=DLNA&dlnadir=yes&querypath=yes")
    Single<GetPathResponse> getEntries(@Path("port") int port, @Path("dlnaPath") String dlnaPath,
                                       @Query("offset") int offset, @Query("sort") String sort);

    @GET("http://127.0.0.1:{port}/{devicePath}")
    Single<GetPathResponse> getPath(@Path("port") int port, @Path("devicePath") String devicePath, @Query("refresh") String refresh);

    @GET("http://127.0.0.1:{port}/")
    Single<GetPathResponse> getRootPath(@Path("port") int port, @Query("refresh") String refresh);

    /**
     * fullPathTo fills the path and pathFrom travels as 'to'; moveFileBetweenDisks below uses
     * action=move instead of rename.
     */
    @GET("http://127.0.0.1:{port}/{pathsUrl}?action=rename&replace=0&transport=stream")
    Single<NASMoveResponse> moveFile(@Path("port") int port, @Path("pathsUrl") String fullPathTo, @Query("to") String pathFrom);

    @GET("http://127.0.0.1:{port}/{pathsUrl}?action=move&replace=0")
    Single<NASMoveResponse> moveFileBetweenDisks(@Path("port") int port, @Path("pathsUrl") String fullPathTo, @Query("to") String pathFrom);

    @GET("http://127.0.0.1:{port}/{pathsUrl}?action=rmdir&recursive=1")
    Single<DefaultNASResponse> removeDirectoryRecursively(@Path("port") int port, @Path("pathsUrl") String pathFrom);

    @GET("http://127.0.0.1:{port}/{pathsUrl}?action=unlink")
    Single<DefaultNASResponse> removeFile(@Path("port") int port, @Path("pathsUrl") String pathFrom);

    /**
     * The substituted address is resolved against the base URL, so a value carrying its own scheme
     * and host replaces them.
     */
    @GET("{fullPath}?action=unlink")
    Single<DefaultNASResponse> removeFile(@Path(value = "fullPath", encoded = true) String fullPath);

    @GET("http://127.0.0.1:{port}/{pathsUrl}?action=rename&replace=0")
    Single<DefaultNASResponse> rename(@Path("port") int port, @Path("pathsUrl") String pathFrom, @Query("to") String pathTo);

    @GET("{fullPath}?action=rename&replace=1")
    Single<DefaultNASResponse> renameAndReplace(@Path(value = "fullPath", encoded = true) String fullPathFrom, @Query("to") String pathTo);
}
