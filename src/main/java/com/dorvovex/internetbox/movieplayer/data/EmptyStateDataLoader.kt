/*
 * Fetches the thumbnail and mp4 URLs for an empty-state movie as soon as the loader is built. It
 * picks the scenes or rules endpoint from the view's runtime type. The request runs on the io
 * scheduler, and its result is handled on the main thread, where the URLs are stored and the view
 * is asked to load its image. Call dispose when finished so that a pending request is dropped.
 */
package com.dorvovex.internetbox.movieplayer.data

import com.dorvovex.internetbox.http.responses.EmptyStateMovieResponse
import com.dorvovex.internetbox.httpclient.EmptyStateMovieRetrofitAPIHelper
import com.dorvovex.internetbox.views.lists.HomeScenesListView
import com.dorvovex.internetbox.views.lists.HomeScenesRulesListView
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.utils.DisposableUtils

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class EmptyStateDataLoader(private val currentView: HomeScenesRulesListView?) {

    var thumbnailUrl: String? = null
    var movieUrl: String? = null
    private var disposable: Disposable
    init {
        // Because the request starts here, thumbnailUrl and movieUrl stay null until the success
        // callback has run, not when the constructor returns.
        disposable = requestMovieUrl()
    }

    private fun requestMovieUrl(): Disposable {
        return getRequest().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Log.d(this, "Request succeed")
                    setupMovieUrls(it)
                    notifyView()
                }, {
                    Log.e(this, "Request error", it.message)
                })
    }

    private fun getRequest(): Single<EmptyStateMovieResponse> {
        val helper = EmptyStateMovieRetrofitAPIHelper.getInstance()
        // A HomeScenesListView gets scenes data, and any other view, null included, gets rules
        // data.
        return if (currentView is HomeScenesListView) {
            helper.downloadScenesMovieData()
        } else {
            helper.downloadRulesMovieData()
        }
    }

    fun dispose() {
        DisposableUtils.dispose(disposable)
    }

    private fun setupMovieUrls(response: EmptyStateMovieResponse) {
        thumbnailUrl = response.thumbNail
        movieUrl = response.mp4Url
        Log.d(this, "thumbnail = $thumbnailUrl")
        Log.d(this, "movieUrl = $movieUrl")
    }

    private fun  notifyView() {
        currentView?.loadEmptyStateImage()
    }

}
