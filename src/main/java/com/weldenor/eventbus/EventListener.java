/*
 * Callback that gets each delivered event id with its Bundle, which is null when the event was
 * sent without params.
 */
package com.weldenor.eventbus;

import android.os.Bundle;

public interface EventListener {
    void onEvent(int eventId, Bundle params);
}
