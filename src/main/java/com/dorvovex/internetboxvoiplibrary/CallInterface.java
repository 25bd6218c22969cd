/*
 * Callback contract for call progress and mute changes, with a status enum whose entries carry the
 * string resource to show for that status.
 */
package com.dorvovex.internetboxvoiplibrary;

import com.weldenor.commonutilityandroid.R;

public interface CallInterface {

    void receiveCallStatus(final CallStatus callStatus, final String remoteId );

    void muteStateChanged(final boolean mute);

    enum CallStatus
    {
        /**
         * CONNECTED has no status text, so getTextId returns null for it and callers must check
         * before resolving a resource.
         */
        CONNECTED( null ),
        REJECTED( R.string.StatusCallRejected ),
        TRYING( R.string.StatusDialling ),
        RINGING( R.string.StatusWaitingForAnswer ),
        DISCONNECTED( R.string.StatusCallEnded ),
        DISCONNECTED_ELSEWHERE( R.string.StatusCallEnded ),
        BUSY( R.string.StatusRecipientBusy ),
        ERROR( R.string.StatusCallEnded );

        private final Integer textId;

        CallStatus( final Integer textId )
        {
            this.textId = textId;
        }

        public Integer getTextId() {
            return textId;
        }
    }
}
