/*
 * Turns the very-long-tap event into a call on a shared Listener, tagged with the source id fixed
 * at construction, so one Listener can tell several views apart.
 */
package com.dorvovex.internetbox.generated.callback;

public final class OnVeryLongTapListener implements com.dorvovex.internetbox.interfaces.OnVeryLongTapListener {
    final Listener mListener;
    final int mSourceId;

    public OnVeryLongTapListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onVeryLongTap() {
        mListener._internalCallbackOnVeryLongTap(mSourceId);
    }
    public interface Listener {
        void _internalCallbackOnVeryLongTap(int sourceId);
    }
}
