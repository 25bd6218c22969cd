/*
 * Forwards connection results to a client only when the client's current view to launch equals the
 * activity class given at construction. On success it launches the view; on failure it passes the
 * stored error message id. The client is held weakly, so results that arrive after it is collected
 * are dropped.
 */
package com.dorvovex.internetbox.activities.handlers;

import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;

import java.lang.ref.WeakReference;

public class ConnectListener implements InternetBoxResponseListener {

    private WeakReference<ConnectListenerClientInterface> weakClient;

    private Class<?> activityClass;

    private int errorMsgId;


    public ConnectListener(ConnectListenerClientInterface client, Class<?> activityClass, int errorMsgId){
        this.weakClient = new WeakReference<>(client);
        this.activityClass = activityClass;
        this.errorMsgId = errorMsgId;
    }

    private boolean checkViewToLaunch(){
        ConnectListenerClientInterface client = weakClient.get();
        // A null view to launch means nothing is pending, so neither callback fires.
        return client != null && client.getViewToLaunch()!=null && client.getViewToLaunch().equals(activityClass);
    }

    @Override
    public void handleSuccess() {
        ConnectListenerClientInterface client = weakClient.get();
        if (client != null && checkViewToLaunch()) {
            client.launchView();
        }
    }

    @Override
    public void handleFailed(boolean isUserAction) {
        ConnectListenerClientInterface client = weakClient.get();
        if (client != null && checkViewToLaunch()) {
            client.handleConnectionProblem(errorMsgId);
        }
    }

    public interface ConnectListenerClientInterface {

        public void handleConnectionProblem(int msgId);

        public void launchView();

        public Class<?> getViewToLaunch();
    }
}
