/*
 * Runs an internet speed test in one of several modes and reports its progress as Android
 * Messages. The constructor builds the start, status, stop and LAN-report URIs from one base URI
 * and registers the instance with JNIInterface. startTest picks a path by mode. The remote test
 * polls the server over HTTP in RemoteTester on the AsyncTask thread pool. Local and end-to-end
 * tests run through the static native methods inside a KillableRunnable. Every Message that
 * reaches handleMessage is copied to the caller's handler and then updates the running flags;
 * regular mode chains a local test after the remote upload finishes, and auto mode first probes
 * the status URI to choose between regular and end-to-end.
 */
package com.dorvovex.speedtestlibrary;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.dorvovex.speedtestlibrary.enums.MessageType;
import com.dorvovex.speedtestlibrary.enums.StatusCode;
import com.dorvovex.speedtestlibrary.enums.TestMode;
import com.dorvovex.speedtestlibrary.interfaces.BaseMessage;
import com.dorvovex.speedtestlibrary.interfaces.JNIInterface;
import com.dorvovex.speedtestlibrary.message.StatusMessage;
import com.dorvovex.speedtestlibrary.utils.HttpUtils;
import com.dorvovex.speedtestlibrary.utils.SpeedTestConstants;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.log.LogAppenderInterface;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

public class InternetSpeedTester extends Handler {

    static {
        // Runs once when the class is initialized; every native method below depends on this
        // library being loaded.
        System.loadLibrary("speedtest");
    }

    /**
     * The constant's lowercased name is what reaches the native setTestType, and TestReporter maps
     * WELDENOR to TCP and the rest to UDP.
     */
    public enum TestType {
        WELDENOR, BCM,
    }

    /**
     * Passed to the native side by its name, for example "SEND".
     */
    public enum BroadcomTestMethod {
        SEND, BW
    }

    /**
     * Static, so it is shared by every instance; it records that initTest has run, so the next
     * local or end-to-end launch calls deInitTest first.
     */
    private static boolean testInitialized;

    /**
     * Volatile because the KillableRunnable worker reads it while abortTest and handleMessage
     * clear it from another thread.
     */
    private volatile boolean localTestRunning;
    /**
     * Set by launchAuto and cleared by abortTest or by the first probe result, so a probe answer
     * arriving after an abort starts nothing.
     */
    private boolean autoProbePending;
    private boolean remoteTestRunning;
    /**
     * Set by abortTest so that a later uploadDone in regular mode does not chain the local test.
     */
    private boolean remoteTestAborted;

    private String localTestIP;

    private URI reportURI;
    private URI statusURI;
    private URI stopURI;

    private Handler messageHandler;

    private RemoteTester asyncTester;
    private TestMode launchedMode;

    /**
     * Kept as a format string because its %s (waitforlanresult) depends on the mode and is filled
     * in per launch by getStartURI.
     */
    private String startURIString;
    /**
     * Only setManagementServerURI sets this; launchEndToEnd does nothing without it.
     */
    private boolean managementServerSet;

    private static native int startLocalTest(String interfaceIP);
    private static native void stopLocalTest();

    private static native int startEndToEndTest();

    private static native void initTest();
    private static native void deInitTest();

    private static native void setManagementServerIP(String ip);
    private static native void setManagementServerPort(int port);
    private static native void setBroadcomParameters(int downloadDuration, int uploadDuration, int lossPercentage, int packetLength, boolean stopWhenConverged, int speedsvcPortOffset, String testMethod, String test_algorithm);

    private static native void setDownloadDuration(int duration);

    private static native void setDownloadPeriod(int period);

    private static native void setUploadDuration(int duration);

    private static native void setUploadPeriod(int period);

    private static native void setMaxSpeedKbps(int maxSpeed);

    private static native void setTestType(String type);

    private static native void setSendLanResultField(boolean send);

    public static native void setLoggingCallback(LogAppenderInterface appender, String path);

    public InternetSpeedTester(Handler messageHandler, String wanBaseBURI, String localTestIP, boolean remoteAccess) throws URISyntaxException {
        this.messageHandler = messageHandler;
        this.localTestIP = localTestIP;

        startURIString = wanBaseBURI + (remoteAccess ? "/test/start?origin=mobile&waitforlanresult=%s&service=wanspeed" : "/test/start?origin=mobile&waitforlanresult=%s");
        statusURI = new URI(wanBaseBURI + (remoteAccess ? "/test/status?service=wanspeed" : "/test/status"));
        stopURI = new URI(wanBaseBURI + (remoteAccess ? "/test/stop?service=wanspeed" : "/test/stop"));
        reportURI = new URI(wanBaseBURI + (remoteAccess ? "/test/result/lan?service=wanspeed" : "/test/result/lan"));

        JNIInterface.setHandler(this);

    }

    public void setManagementServerURI(String managementServerURI) throws URISyntaxException {
        URI uri = new URI(managementServerURI);
        String host = uri.getHost();
        setManagementServerIP(host);
        if(uri.getPort() != -1) {
            setManagementServerPort(uri.getPort());
        }
        managementServerSet = true;
    }

    public void setSpeedTestType(InternetSpeedTester.TestType type) {
        // For example BCM is logged and passed as "bcm".
        Log.d("SPEEEDTEST","SPEEEDTEST TYPE: "+type.name().toLowerCase());
        InternetSpeedTester.setTestType(type.name().toLowerCase());
    }

    public void setSpeedTestSendLanResultField(boolean send) {
        InternetSpeedTester.setSendLanResultField(send);
    }

    /**
     * The enum's name is sent as a string, for example BW becomes "BW".
     */
    public void setSpeedTestBroadcomParams(int downloadDuration, int uploadDuration, int lossPercentage, int packetLength, boolean stopWhenConverged, int speedsvcPortOffset, InternetSpeedTester.BroadcomTestMethod testMethod, String test_algorithm) {
        InternetSpeedTester.setBroadcomParameters(downloadDuration, uploadDuration, lossPercentage, packetLength, stopWhenConverged, speedsvcPortOffset, testMethod.name(), test_algorithm);
    }

    public void setSpeedTestMaxSpeedKbps(int maxSpeed) {
        InternetSpeedTester.setMaxSpeedKbps(maxSpeed);
    }

    public void setSpeedTestUploadPeriod(int uploadPerion) {
        InternetSpeedTester.setUploadPeriod(uploadPerion);
    }

    public void setSpeedTestDownloadPeriod(int downloadPeriod) {
        InternetSpeedTester.setDownloadPeriod(downloadPeriod);
    }

    public void setSpeedTestUploadDuration(int uploadDuration) {
        InternetSpeedTester.setUploadDuration(uploadDuration);
    }

    public void setSpeedTestDownloadDuration(int downloadDuration) {
        InternetSpeedTester.setDownloadDuration(downloadDuration);
    }

    /**
     * Throws while either running flag is set. Both remote and regular use launchRemoteTest; they
     * differ only in waitforlanresult and in the local test chained on uploadDone.
     */
    public void startTest(TestMode mode) {

        if(remoteTestRunning || localTestRunning) {
            throw new IllegalStateException("The test is already running.");
        }

        launchedMode = mode;

        switch (launchedMode) {
            case auto:
                launchAuto();
                break;
            case remote:
                launchRemoteTest();
                break;
            case local:
                launchLocalTest();
                break;
            case e2e:
                launchEndToEnd();
                break;
            case regular:
                launchRemoteTest();
                break;
            default:
                break;
        }
    }

    /**
     * The probe's outcome returns as INTERNET_BOX_FOUND or INTERNET_BOX_NOT_FOUND and is handled
     * in handleMessage.
     */
    private void launchAuto(){
        autoProbePending = true;
        StargateFinder stargateFinder = new StargateFinder(this, statusURI);
        stargateFinder.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null);
    }

    private void launchEndToEnd(){

        // Set synchronously, before the runnable starts, so that a second startTest is rejected
        // and abortTest can see the test.
        localTestRunning = true;
        new KillableRunnable() {
            @Override
            protected void doWork() {
                // Without a prior setManagementServerURI call the end-to-end test does nothing and
                // localTestRunning is cleared again.
                if(!managementServerSet) {
                    localTestRunning = false;
                    return;
                }
                // The native test state is torn down and set up again on every launch.
                if(testInitialized) {
                    deInitTest();
                }
                initTest();
                testInitialized = true;
                // The flag is set before the runnable starts; an abort in the meantime clears it
                // and the run is skipped.
                if(!localTestRunning) {
                    return;
                }
                startEndToEndTest();
            }
        }.resetAndRun();

    }

    private void launchLocalTest() {
        // Set before the runnable starts, as in launchEndToEnd.
        localTestRunning = true;
        new KillableRunnable() {
            @Override
            protected void doWork() {

                // The native state is reinitialised here too; the check after initTest lets an
                // abort during setup skip the start.
                if(testInitialized) {
                    deInitTest();
                }
                initTest();
                testInitialized = true;
                if(!localTestRunning) {
                    return;
                }
                Log.d(this, "launchLocalTest: " + localTestIP);
                // The native return code is not examined.
                startLocalTest(localTestIP);
            }
        }.resetAndRun();
    }

    /**
     * When the start URI cannot be built, this throws before any flag is set. remoteTestAborted is
     * reset so that an earlier abort does not block the chained local test.
     */
    private void launchRemoteTest(){
        URI start = getStartURI();
        if(start == null) throw new IllegalStateException("Remote test error");
        remoteTestRunning = true;
        remoteTestAborted = false;
        // This instance is passed as the handler; RemoteTester keeps only a weak reference to it.
        asyncTester = new RemoteTester(this, start, stopURI, statusURI);
        asyncTester.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null);
    }

    /**
     * Sends the result and does not wait for an answer; TestReporter truncates both speeds to int.
     */
    public void sendTestLANResult(double wlanDownload, double wlanUpload, TestType type) {
        TestReporter reporter = new TestReporter(reportURI, wlanDownload, wlanUpload, type);
        reporter.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null);
    }

    private URI getStartURI() {

        try {
            // Regular mode gives "...waitforlanresult=true"; remote mode gives
            // "...waitforlanresult=false".
            return new URI(String.format(startURIString, String.valueOf(shouldRunLocalTest())));
        } catch (URISyntaxException e) {
            Log.e("SpeedTest", e.getMessage());
            return null;
        }
    }

    private boolean shouldRunLocalTest() {
        return launchedMode == TestMode.regular;
    }

    /**
     * Checks the local test first and stops only one test. A local abort stops the native test and
     * sends the HTTP stop. A remote abort cancels RemoteTester, whose poll loop sends the stop
     * request itself the next time it checks isCancelled.
     */
    public void abortTest() {
        autoProbePending = false;
        if(localTestRunning) {

            localTestRunning = false;
            stopLocalTest();
            setLanTestStopped();
            return;
        }

        if(remoteTestRunning) {
            asyncTester.cancel(true);
            remoteTestRunning = false;
            remoteTestAborted = true;
            return;
        }
    }

    private void setLanTestStopped() {
        TestStopper stopper = new TestStopper(stopURI);
        stopper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null);
    }

    /**
     * Hands the message to the handler supplied to the constructor.
     */
    private void passMessage(Message msg) {
        messageHandler.sendMessage(msg);
    }

    /**
     * Runs on this handler's thread. An error, or a status of error or uploadDone, ends the remote
     * test; in regular mode an unaborted uploadDone then starts the local test.
     */
    private void handleRemoteTestMessage(BaseMessage message) {

        switch (message.getMessageType()) {
            case error:
                remoteTestRunning = false;
                break;
            case status:
                StatusMessage statusMessage = (StatusMessage) message;

                // A null status message is only logged, and no flag changes.
                StatusCode code = statusMessage != null ? statusMessage.getStatusCode() : null;
                Log.d(this, "handleRemoteTestMessage " + statusMessage + " code: " + code);

                if(code != null) {
                    switch (code) {
                        case uploadDone:
                            remoteTestRunning = false;
                            if(launchedMode == TestMode.regular) {
                                if(!remoteTestAborted) {
                                    launchLocalTest();
                                }
                            }
                            break;
                        case error:
                            remoteTestRunning = false;
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Any error or terminal status clears localTestRunning, so a new test can be started.
     */
    private void handleLocalTestMessage(BaseMessage message) {

        switch (message.getMessageType()) {
            case error:
                localTestRunning = false;
                break;
            case status:
                StatusMessage statusMessage = (StatusMessage) message;
                switch (statusMessage.getStatusCode()) {
                    case uploadDone:
                        localTestRunning = false;
                        break;
                    case error:
                        localTestRunning = false;
                        break;
                }
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {

        // A copy is forwarded because the original is recycled once handleMessage returns.
        // Forwarding comes before the internal handling, so the caller sees every message, probe
        // results included.
        Message messageCopy = Message.obtain();
        messageCopy.copyFrom(msg);
        passMessage(messageCopy);

        switch (msg.what) {
            case SpeedTestConstants.INTERNET_SPEED_TEST_EVENT:
                BaseMessage m = (BaseMessage) msg.obj;
                handleRemoteTestMessage(m);
                break;
            case SpeedTestConstants.WLAN_SPEED_TEST_EVENT:
                m = (BaseMessage) msg.obj;
                handleLocalTestMessage(m);
                break;
            case SpeedTestConstants.INTERNET_BOX_FOUND:
                // Probe results are ignored unless an auto launch is still waiting, for example
                // after abortTest.
                if(!autoProbePending) break;
                autoProbePending = false;
                // A reachable box selects regular mode, remote then local; otherwise the
                // end-to-end test runs.
                launchedMode = TestMode.regular;
                launchRemoteTest();
                break;
            case SpeedTestConstants.INTERNET_BOX_NOT_FOUND:
                if(!autoProbePending) break;
                autoProbePending = false;
                launchedMode = TestMode.e2e;
                launchEndToEnd();
                break;
            // Sent by RemoteTester when its HTTP exchange throws, so a failed remote test no
            // longer blocks startTest.
            case SpeedTestConstants.INTERNET_SPEED_TEST_EXCEPTION:
                remoteTestRunning = false;
                break;
        }
    }

    /**
     * Posts the LAN speeds as JSON to the report URI, with connectionType always "WIFI".
     */
    private static class TestReporter extends AsyncTask<Void, Void, Void> {

        private HttpClient client;
        private URI report;

        private int download;
        private int upload;
        private TestType protocol;

        private TestReporter(URI reportLan, double download, double upload, TestType type) {
            HttpParams params = new BasicHttpParams();
            // The connection timeout is 3000 ms.
            HttpConnectionParams.setConnectionTimeout(params, 3000);
            client = new DefaultHttpClient(params);
            this.report = reportLan;
            // The cast truncates toward zero, so 12.9 becomes 12.
            this.download = (int) (download);
            this.upload = (int) (upload);
            this.protocol = type;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                HttpPost post = new HttpPost(report);
                JSONObject object = new JSONObject();
                object.put("connectionType", "WIFI");
                object.put("downSpeed", download);
                object.put("upSpeed", upload);
                // WELDENOR is reported as TCP, every other type as UDP.
                object.put("protocol", (protocol == TestType.WELDENOR ? "TCP" : "UDP"));
                StringEntity entity = new StringEntity(object.toString());
                post.setEntity(entity);
                HttpResponse response = client.execute(post);
                Log.d("SpeedTest TestReporter", response.getStatusLine().toString());
                return null;

            } catch (Exception e) {
                Log.w("SpeedTest TestReporter", e.getMessage());

            } finally {
                // Shutdown runs in finally, so the single-use client's connections are released on
                // success and on failure.
                client.getConnectionManager().shutdown();
            }
            return null;
        }
    }

    /**
     * Sends one GET to the stop URI and only logs the outcome.
     */
    private static class TestStopper extends AsyncTask<Void, Void, Void> {

        private HttpClient client;
        private URI stop;

        private TestStopper(URI stop) {
            HttpParams params = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(params, 3000);
            client = new DefaultHttpClient(params);
            this.stop = stop;
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                HttpGet get = new HttpGet(stop);
                HttpResponse response = client.execute(get);
                Log.d("SpeedTest TestStopper", response.getStatusLine().toString());
                return null;

            } catch (Exception e) {
                Log.w("SpeedTest TestStopper", e.getMessage());

            } finally {
                client.getConnectionManager().shutdown();
            }
            return null;
        }
    }

    /**
     * Starts the remote test, then polls its status and forwards each parsed response as an
     * INTERNET_SPEED_TEST_EVENT.
     */
    private static class RemoteTester extends AsyncTask<Void, Void, Void> {

        private HttpClient client;

        private URI start;
        private URI stop;
        private URI status;

        /**
         * A weak reference keeps a running poll from holding the handler alive; messages are
         * dropped once it is gone.
         */
        private WeakReference<Handler> handlerReference;

        private RemoteTester(Handler handler, URI start, URI stop, URI status) {
            HttpParams params = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(params, 3000);
            client = new DefaultHttpClient(params);
            handlerReference = new WeakReference<Handler>(handler);
            this.start = start;
            this.stop = stop;
            this.status = status;
        }

        /**
         * Wraps the parsed response so that handleMessage routes it to handleRemoteTestMessage.
         */
        private void sendMessage(BaseMessage msg) {
            if(handlerReference.get() != null) {
                Message message = new Message();
                message.what = SpeedTestConstants.INTERNET_SPEED_TEST_EVENT;
                message.obj = msg;
                handlerReference.get().sendMessage(message);
            }
        }

        private void sendAndroidMessage(Message msg) {
            if(handlerReference.get() != null) {
                handlerReference.get().sendMessage(msg);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {

            HttpGet get;
            HttpResponse response;
            BaseMessage message;
            try {
                get = new HttpGet(start);
                response = client.execute(get);
                message = HttpUtils.parseSimpleResponse(response);
                sendMessage(message);

                // The start response is forwarded even on failure; polling starts only after a
                // success.
                if(message.getMessageType() != MessageType.success) {
                    return null;
                }

                // Poll the status until the test finishes, fails or is cancelled
                while(true) {
                    // Polls with no delay between requests. The loop ends on a non-status
                    // response, on cancellation after sending stop, or on a status of uploadDone
                    // or error.
                    get = new HttpGet(status);
                    response = client.execute(get);
                    message = HttpUtils.parseStatusResponse(response);
                    sendMessage(message);

                    if (message.getMessageType() != MessageType.status) {
                        break;
                    }

                    StatusMessage statusMessage = (StatusMessage) message;

                    // Cancellation is checked only after the current status has been forwarded, so
                    // one last status may follow an abort.
                    if(isCancelled()) {
                        get = new HttpGet(stop);
                        response = client.execute(get);
                        message = HttpUtils.parseSimpleResponse(response);
                        sendMessage(message);
                        break;
                    }

                    if(statusMessage.getStatusCode() == StatusCode.uploadDone ||
                            statusMessage.getStatusCode() == StatusCode.error) {
                        break;
                    }
                }

                // Cleared so that nothing more reaches the handler from this task.
                handlerReference.clear();

            } catch (Exception e) {
                // Any exception, from the start, status or stop request, becomes
                // INTERNET_SPEED_TEST_EXCEPTION with the exception as obj.
                Message msg = new Message();
                msg.what = SpeedTestConstants.INTERNET_SPEED_TEST_EXCEPTION;
                msg.obj = e;
                sendAndroidMessage(msg);
                handlerReference.clear();
            } finally {
                client.getConnectionManager().shutdown();
            }
            return null;
        }
    }

    /**
     * Probes the status URI to decide whether the box is reachable.
     */
    private static class StargateFinder extends AsyncTask<Void, Void, Void>{

        private URI testURI;
        private WeakReference<Handler> handlerReference;

        private StargateFinder(Handler handler, URI testURI) {
            this.testURI = testURI;
            handlerReference = new WeakReference<Handler>(handler);
        }

        @Override
        protected Void doInBackground(Void... params) {

            HttpGet httpGet = new HttpGet(testURI);
            HttpParams connParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(connParams, 3000);

            DefaultHttpClient httpClient = new DefaultHttpClient(connParams);

            try {

                HttpResponse response = httpClient.execute(httpGet);

                // Only HTTP 200 counts as found; any other code, or an exception, reports not
                // found.
                if(response.getStatusLine().getStatusCode() == 200) {

                    if(handlerReference.get() != null) {
                        handlerReference.get().sendEmptyMessage(SpeedTestConstants.INTERNET_BOX_FOUND);
                    }
                } else {
                    if(handlerReference.get() != null) {
                        handlerReference.get().sendEmptyMessage(SpeedTestConstants.INTERNET_BOX_NOT_FOUND);
                    }
                }
            } catch (Exception e) {
                if(handlerReference.get() != null) {
                    handlerReference.get().sendEmptyMessage(SpeedTestConstants.INTERNET_BOX_NOT_FOUND);
                }
            } finally {
                httpClient.getConnectionManager().shutdown();
            }

            return null;
        }
    }

}
