package com.dorvovex.internetbox.http;

import static org.junit.Assert.assertTrue;

import com.weldenor.commonutilityandroid.tasks.KillableRunnable;

import java.net.DatagramSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The search for cameras that announce themselves on the local network, which the camera account's controller
 * starts once signed in and stops when the app goes to the background.
 */
@RunWith(RobolectricTestRunner.class)
public class UdpConnectionManagerTest {

    @Test
    public void aStoppedCameraSearchReleasesTheCamerasPort() throws Exception {
        UdpConnectionManager search = new UdpConnectionManager();
        search.runUdpThread(false);
        // the search binds the port on the tasks' shared worker: a task queued after it runs once it has
        CountDownLatch after = new CountDownLatch(1);
        new KillableRunnable() {
            @Override
            protected void doWork() {
                after.countDown();
            }
        }.resetAndRun();
        assertTrue(after.await(10, TimeUnit.SECONDS));

        search.stopTryInitUdpConnection();

        // the cameras' port (4005) is free again for the next search
        new DatagramSocket(4005).close();
    }
}
