package com.weldenor.commonutilityandroid.tasks;

import android.os.AsyncTask;

/**
 * {@link AsyncTask} that can be started on {@link AsyncTask#THREAD_POOL_EXECUTOR}.
 *
 * @param <Params>   the type of the parameters sent to the task upon execution
 * @param <Progress> the type of the progress units published during the background
 *                   computation.
 * @param <Result>   the type of the result of the background computation
 * @see #executeTask(Object[])
 */
@Deprecated
public abstract class MyAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    /**
     * Executes the task on {@link AsyncTask#THREAD_POOL_EXECUTOR}
     * instead of build-in class method {@link AsyncTask#execute(Object[])}
     *
     * @param aParams the parameters of the task
     * @return this task
     * @see AsyncTask#execute(Object[])
     * @see AsyncTask#executeOnExecutor(java.util.concurrent.Executor, Object[])
     */
    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> executeTask(Params... aParams) {
        // Runs on the shared pool so this task can proceed in parallel instead of waiting behind
        // other tasks on the default serial executor.
        return executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, aParams);
    }
}
