package com.weldenor.redisconnectionlibrary.redis.executor;

import android.os.AsyncTask;

import com.weldenor.commonutilityandroid.log.Log;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Base class for requests sent to the redis server.
 * Tasks run one after another on a single-thread executor.
 */
public abstract class RedisRequestSender<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    /**
     * All sender instances share one single-thread executor, so tasks run serially across
     * instances; an AsyncTask instance can execute only once.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();

    /**
     * Executes the task on this sender's executor if the first parameter is a valid URL.
     *
     * @param aParams Parameters for each implementation, the first one being the URL
     * @return AsyncTask, or null if the first parameter is missing or not a valid URL
     */
    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> executeTask(final Params... aParams) {
        // Empty params or a null first element return null without logging.
        if (aParams.length > 0 && aParams[0] != null) {
            Log.d(this, "Execute " + aParams[0]);
            try {
                // Parsed only to validate; a MalformedURLException means nothing is executed and
                // null is returned.
                new URL(String.valueOf(aParams[0]));
                return executeOnExecutor(executor, aParams);
            } catch (MalformedURLException e) {
                Log.d(this, "MalformedURLException " + aParams[0]);
                return null;
            }
        }
        return null;
    }
}
