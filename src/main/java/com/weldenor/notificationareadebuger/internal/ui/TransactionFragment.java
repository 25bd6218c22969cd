package com.weldenor.notificationareadebuger.internal.ui;

import com.weldenor.notificationareadebuger.internal.data.HttpTransaction;

/**
 * Interface for fragments in charge of showing an HTTP transaction.
 */
interface TransactionFragment {

    /** Update the displayed details of the transaction. */
    void transactionUpdated(HttpTransaction transaction);

}
