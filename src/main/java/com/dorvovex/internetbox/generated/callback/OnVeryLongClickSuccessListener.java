/*
 * Adapts the no-argument very-long-click callback to a shared Listener, passing along the fixed
 * source id given at construction, so one Listener can tell several sources apart.
 */
package com.dorvovex.internetbox.generated.callback;

public final class OnVeryLongClickSuccessListener
        implements com.dorvovex.internetbox.interfaces.OnVeryLongClickSuccessListener {
    final Listener mListener;
    final int mSourceId;

    public OnVeryLongClickSuccessListener(final Listener listener, final int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onVeryLongClickSuccess() {
        mListener._internalCallbackOnVeryLongClickSuccess(mSourceId);
    }

    public interface Listener {
        void _internalCallbackOnVeryLongClickSuccess(int sourceId );
    }
}
