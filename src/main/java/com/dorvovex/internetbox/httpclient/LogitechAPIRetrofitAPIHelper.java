/*
 * Gives access to the Logitech API endpoints through one eagerly created instance, whose Retrofit
 * service is built in the private constructor. Static methods reach that service through
 * getInstance(), and instance methods use the same field directly. Every request passes through a
 * reauthorizing interceptor and a JSON interceptor that adds the Circle auth headers. Some results
 * come from response headers rather than bodies: mp4 links are taken from the Location header of a
 * 302 reply, and new day brief IDs come from a custom header.
 */
package com.dorvovex.internetbox.httpclient;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.RequestParamsFactory;
import com.dorvovex.internetbox.http.params.LogitechDayBriefCreationRequest;
import com.dorvovex.internetbox.http.params.LogitechGetActivitiesParams;
import com.dorvovex.internetbox.http.requests.LogitechActivityDeleteRequest;
import com.dorvovex.internetbox.http.responses.LogitechEventListsPageResponse;
import com.dorvovex.internetbox.http.responses.LogitechGetStreamingUriResponse;
import com.dorvovex.internetbox.http.responses.LogitechSummariesListResponse;
import com.dorvovex.internetbox.httpclient.interceptors.ReauthorizingInterceptor;
import com.dorvovex.internetbox.httpclient.interfaces.LogitechServerRetrofitInterface;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.dorvovex.internetbox.model.retrofit.CircleDayBriefSummary;
import com.dorvovex.internetbox.model.retrofit.CircleEvent;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.http.HttpStatus;
import com.weldenor.homeapi.BaseAPIHelper;
import com.weldenor.homeapi.WrongResponseStatusException;
import com.weldenor.homeapi.observers.BaseResponseStatusCheckObserver;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;

import retrofit2.Response;

public class LogitechAPIRetrofitAPIHelper extends BaseLogitechRetrofitAPIHelper {

    /**
     * Response header that carries the ID of a newly created day brief; read by
     * requestForNewDayBrief.
     */
    public static final String X_LOGI_SUMMARYID = "x-logi-summaryid";
    /**
     * Header holding the redirect target that GetCircleEventMp4URLCallback returns as the mp4
     * download URL.
     */
    public static final String LOCATION = "Location";
    // region Life cycle methods

    private static LogitechAPIRetrofitAPIHelper instance = new LogitechAPIRetrofitAPIHelper();

    private LogitechAPIRetrofitAPIHelper() {
        // The reauthorizing interceptor refreshes tokens through
        // LogitechAuthRetrofitAPIHelper.refreshToken, so this helper depends on the auth helper's
        // stored refresh token.
        super.setup(
                new ReauthorizingInterceptor(LogitechAuthRetrofitAPIHelper::refreshToken),
                new TokenAuthorizationJSONRequestInterceptor());
        // Assigns the inherited service field that every request method below, static or not, goes
        // through.
        service = getService(LogitechServerRetrofitInterface.class);
    }

    @Override
    public String getBaseUrl() {
        // The base URL is read from a string resource through AppHolder each time this is called.
        return AppHolder.getString(R.string.logitech_api_uri);
    }


    /**
     * @return the instance of the LogitechAPIRetrofitAPIHelper
     */
    public static LogitechAPIRetrofitAPIHelper getInstance() {
        return instance;
    }

    // endregion

    // region Public methods

    /**
     * Get stream uri from accessory
     *
     * @param accessoryId
     * @return the RTSP uri
     */
    public static Single<String> getStreamingUri(String accessoryId) {
        // Only the RTSP URI of the response is passed on; unlike getEventsForPage, no status-check
        // transformer is applied.
        return getInstance().service.getStreamingUri(accessoryId)
                .map(LogitechGetStreamingUriResponse::getRtspUri);
    }

    /**
     * Get mp4 download uri for given {@link CircleEvent}
     *
     * @param circleEvent
     * @return the download uri
     */
    public static Single<String> getCircleEventMp4DownloadURL(CircleEvent circleEvent) {
        // The download link is not in the body: the transformer accepts only a 302 reply and
        // returns its Location header, and any other code becomes an error.
        return getInstance().service.getCircleEventMp4DownloadURL(circleEvent.getAccessoryId(), circleEvent.getActivityId())
                .compose(new GetCircleEventMp4URLCallback());

    }

    /**
     * Get an mp4 download URL for a given day brief summary
     * @param summaryId
     * @return the download uri
     */
    public static Single<String> getCircleEventsSummaryMp4DownloadURL(String summaryId) {
        return getInstance().service.getCircleEventsSummaryMp4DownloadURL(summaryId)
                .compose(new GetCircleEventMp4URLCallback());
    }



    /**
     * Fetches one page of recordings starting at startEventId, composed with
     * BaseResponseStatusCheckObserver before it reaches subscribers.
     */
    public Single<LogitechEventListsPageResponse> getEventsForPage(String accessoryId, String startEventId) {
        Single<LogitechEventListsPageResponse> single = service.getRecordings(accessoryId, new LogitechGetActivitiesParams(startEventId));
        return single.compose(new BaseResponseStatusCheckObserver<>());
    }

    /**
     * Deletes the list of activities for accessoryId
     *
     * @param accessoryId
     * @param events
     * @return a completable
     */
    public Completable deleteActivities(String accessoryId, List<? extends BaseCameraEvent> events) {
        // The events are wrapped in a LogitechActivityDeleteRequest, and the service's Completable
        // is returned unchanged.
        return service.deleteActivities(accessoryId, new LogitechActivityDeleteRequest(events));
    }

    /**
     * The new summary ID is read from the x-logi-summaryid header of the raw response; if the
     * header is absent, the mapper yields null, which RxJava 2 reports as an error.
     */
    public Single<String> requestForNewDayBrief(String accessoryId, Date date) {
        return service.createDayBrief(accessoryId, new LogitechDayBriefCreationRequest(date))
                .map(response -> response.raw().header(X_LOGI_SUMMARYID));
    }

    /**
     * Retrieve all summaries for the specified accessory.
     *
     * @param accessoryId
     * @return a Single of List of CircleDayBriefSummary
     */
    public Single<List<CircleDayBriefSummary>> checkForDayBriefs(String accessoryId) {
        // Unwraps the response so callers get only the summaries list.
        return getInstance().service.checkForDayBriefs(accessoryId)
                .map(LogitechSummariesListResponse::getSummaries);
    }

    // endregion

    // region Inner types


    public class TokenAuthorizationJSONRequestInterceptor extends JSONRequestInterceptor {
        @Override
        protected Request.Builder prepareRequest(Interceptor.Chain chain) {
            // Starts from the parent's JSON request builder. Because addHeader appends, a header
            // name already present gets a second value rather than being replaced.
            Request.Builder request = super.prepareRequest(chain);

            // The auth header map is fetched again on every request, so changed credentials apply
            // from the next call on.
            for (Map.Entry<String, String> entry : RequestParamsFactory.getLogitechCircleAuthHeadersMap().entrySet()) {
                request.addHeader(entry.getKey(), entry.getValue());
            }
            return request;
        }
    }

    /**
     * Header-adding interceptor handed out through createPicassoRequestInterceptor, for image
     * requests rather than JSON calls.
     */
    public class CirclePicassoRequestInterceptor extends BaseAPIHelper.RequestInterceptor {
        @Override
        public Request.Builder prepareRequest(Interceptor.Chain chain) {
            Request.Builder request = super.prepareRequest(chain);

            for (Map.Entry<String, String> entry : RequestParamsFactory.getPicassoLogitechCircleHeaders().entrySet()) {
                request.addHeader(entry.getKey(), entry.getValue());
            }
            return request;
        }
    }

    @Override
    public Interceptor createPicassoRequestInterceptor() {
        // A new interceptor instance is created on each call.
        return new CirclePicassoRequestInterceptor();
    }

    /**
     * Turns a raw Retrofit Response into a download URL for the two mp4 endpoints above.
     */
    public static class GetCircleEventMp4URLCallback implements SingleTransformer<Response, String> {

        @Override
        public SingleSource<String> apply(Single<Response> upstream) {
            return upstream
                    .map(response -> {
                        int code = response.code();
                        // Example: a 302 reply yields its Location value, while a 404 throws
                        // WrongResponseStatusException("404", "404"), which the Single emits as an
                        // error.
                        if (code == HttpStatus.MOVED_TEMPORARILY.code()) {
                            return response.raw().header(LOCATION); // get this header field from response
                        }
                        throw new WrongResponseStatusException(
                                String.valueOf(code),
                                String.valueOf(code));
                    });
        }
    }

    // endregion

}
