package com.weldenor.notificationareadebuger.internal.support;

import android.util.LongSparseArray;

import com.weldenor.notificationareadebuger.internal.data.HttpTransaction;

/**
 * Keeps the transactions that the notification lists until the buffer is cleared.
 */
public class NotificationHelper {

    private static final LongSparseArray<HttpTransaction> transactionBuffer = new LongSparseArray<>();

    public static synchronized void clearBuffer() {
        transactionBuffer.clear();
    }
}
