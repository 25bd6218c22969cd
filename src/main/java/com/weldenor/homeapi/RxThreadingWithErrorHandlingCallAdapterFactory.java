/*
 * Wraps the RxJava2 call adapter factory so that Retrofit's Rx return types run on the io
 * scheduler, deliver on the Android main thread and fail only with RetrofitException. Retrofit
 * calls get() for each service method, and get() hands back a RxCallAdapterWrapper around whatever
 * adapter the inner factory made. At request time adapt() lets the inner adapter build the stream
 * and then, by its runtime type, adds observeOn and an error mapping. The mapping in
 * asRetrofitException captures the request URL for network and unexpected errors.
 */
package com.weldenor.homeapi;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Rx call adapter factory whose calls run on the io scheduler, deliver on the main thread and
 * fail with a RetrofitException.
 */
public class RxThreadingWithErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    private final RxJava2CallAdapterFactory original;

    private RxThreadingWithErrorHandlingCallAdapterFactory() {
        // createWithScheduler makes every stream the inner factory builds subscribe on
        // Schedulers.io, so the blocking network call leaves the caller's thread.
        original = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());
    }

    /**
     * The constructor is private, so this is the only way to get an instance.
     */
    public static CallAdapter.Factory create() {
        return new RxThreadingWithErrorHandlingCallAdapterFactory();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // The inner factory returns null for return types it does not handle; passing that null on
        // lets Retrofit try its next factory.
        CallAdapter wrapped = original.get(returnType, annotations, retrofit);
        return wrapped == null ? null : new RxCallAdapterWrapper(wrapped);
    }

    private static class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {
        private final CallAdapter<R, Object> wrapped;

        RxCallAdapterWrapper(CallAdapter<R, Object> wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public Type responseType() {
            return wrapped.responseType();
        }

        @Override
        public Object adapt(Call<R> call) {
            Object result = wrapped.adapt(call);
            // The URL is read once here and captured by the lambdas, so an error can still name
            // the request it came from.
            String url = call.request().url().toString();
            // Because onErrorResumeNext comes after observeOn, both values and the mapped error
            // reach the subscriber on the main thread.
            if (result instanceof Single) {
                return ((Single<?>) result).observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext((Throwable throwable) -> Single.error(asRetrofitException(url, throwable)));
            }
            if (result instanceof Observable) {
                return ((Observable<?>) result).observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext((Throwable throwable) -> Observable.error(asRetrofitException(url, throwable)));
            }
            if (result instanceof Completable) {
                return ((Completable) result).observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext((Throwable throwable) -> Completable.error(asRetrofitException(url, throwable)));
            }
            if (result instanceof Maybe) {
                return ((Maybe<?>) result).observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext((Throwable throwable) -> Maybe.error(asRetrofitException(url, throwable)));
            }
            if (result instanceof Flowable) {
                return ((Flowable<?>) result).observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext((Throwable throwable) -> Flowable.error(asRetrofitException(url, throwable)));
            }
            // A stream of any other type is returned as the inner adapter built it, with no thread
            // switch and no error mapping.
            return result;
        }

        private static RetrofitException asRetrofitException(String url, Throwable throwable) {
            // An error that is already a RetrofitException is passed through unchanged rather than
            // wrapped again.
            if (throwable instanceof RetrofitException) {
                return (RetrofitException) throwable;
            }
            if (throwable instanceof HttpException) {
                return RetrofitException.httpError(((HttpException) throwable).response());
            }
            if (throwable instanceof retrofit2.HttpException) {
                return RetrofitException.httpError(((retrofit2.HttpException) throwable).response());
            }
            // Only IOException becomes a network error with the URL; HTTP errors carry just their
            // response, and anything else becomes unexpectedError.
            if (throwable instanceof IOException) {
                return RetrofitException.networkError(url, (IOException) throwable);
            }
            return RetrofitException.unexpectedError(url, throwable);
        }
    }
}
