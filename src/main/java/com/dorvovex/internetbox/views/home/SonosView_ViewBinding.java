/*
 * Extends the base control-device binding to wire a SonosView's playback controls, track info,
 * volume slider and group button to views under a root view. The constructor first lets the
 * superclass bind its fields. It then looks up each view, checks its type and stores it in the
 * target. The eight clickable views each get a debounced click listener that calls the matching
 * target method, and each is also kept in its own field so unbind can detach that listener. unbind
 * clears this class's fields and listeners before handing off to the superclass.
 */
package com.dorvovex.internetbox.views.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.weldenor.seekbarhint.SeekBarHint;

public class SonosView_ViewBinding extends BaseControlDeviceView_ViewBinding {
    private SonosView target;
    private View view7f0b05b9;
    private View view7f0b05bc;
    private View view7f0b05bb;
    private View view7f0b05c0;
    private View view7f0b05bf;
    private View view7f0b05be;
    private View view7f0b05ba;
    private View view7f0b05c6;

    @UiThread
    public SonosView_ViewBinding(SonosView target) {
        // Uses the SonosView itself as the root to search, for when the view binds its own
        // children.
        this(target, target);
    }

    @UiThread
    public SonosView_ViewBinding(final SonosView target, View source) {
        // The superclass binds the shared control-device fields before any Sonos-specific lookup,
        // so a missing base view fails first.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting this description, when the id
        // isn't found under source; castView then checks the view is a TextView before it is
        // stored.
        view = Utils.findRequiredView(source, R.id.sonosBrowseMusicButton, "field 'browseFavorites' and method 'onFavoritesClicked'");
        target.browseFavorites = Utils.castView(view, R.id.sonosBrowseMusicButton, "field 'browseFavorites'", TextView.class);
        view7f0b05b9 = view;
        // The debounced listener suppresses rapid repeated clicks before calling
        // onFavoritesClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFavoritesClicked();
            }
        });
        // noMusicInfo is bound as a plain View, so no type check runs and any view type with this
        // id is accepted.
        target.noMusicInfo = Utils.findRequiredView(source, R.id.sonos_no_music_info, "field 'noMusicInfo'");
        target.songCover = Utils.findRequiredViewAsType(source, R.id.sonosArtCover, "field 'songCover'", ImageView.class);
        target.songTitle = Utils.findRequiredViewAsType(source, R.id.sonosSongTitleLabel, "field 'songTitle'", TextView.class);
        target.songAlbum = Utils.findRequiredViewAsType(source, R.id.sonosArtistRadioBroadcastLabel, "field 'songAlbum'", TextView.class);
        target.songProgress = Utils.findRequiredViewAsType(source, R.id.sonosSongProgressSlider, "field 'songProgress'", SeekBar.class);
        target.songActualTime = Utils.findRequiredViewAsType(source, R.id.sonos_song_time, "field 'songActualTime'", TextView.class);
        target.songRemainingTime = Utils.findRequiredViewAsType(source, R.id.sonos_song_remaining_time, "field 'songRemainingTime'", TextView.class);
        // Play and pause are bound as two separate ImageViews, each with its own listener calling
        // its own handler.
        view = Utils.findRequiredView(source, R.id.sonosPlayButton, "field 'playSong' and method 'onButtonPlayClicked'");
        target.playSong = Utils.castView(view, R.id.sonosPlayButton, "field 'playSong'", ImageView.class);
        view7f0b05bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonPlayClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.sonosPauseButton, "field 'pauseSong' and method 'onButtonPauseClicked'");
        target.pauseSong = Utils.castView(view, R.id.sonosPauseButton, "field 'pauseSong'", ImageView.class);
        view7f0b05bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonPauseClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.sonosShuffleButton, "field 'shuffleIcon' and method 'onShuffleClick'");
        target.shuffleIcon = Utils.castView(view, R.id.sonosShuffleButton, "field 'shuffleIcon'", ImageView.class);
        view7f0b05c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShuffleClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.sonosQueueButton, "field 'queueIcon' and method 'onQueueClicked'");
        target.queueIcon = Utils.castView(view, R.id.sonosQueueButton, "field 'queueIcon'", ImageView.class);
        view7f0b05bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onQueueClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.sonosPreviousTrackButton, "field 'btnSongPrev' and method 'onPreviousSongClicked'");
        target.btnSongPrev = Utils.castView(view, R.id.sonosPreviousTrackButton, "field 'btnSongPrev'", ImageView.class);
        view7f0b05be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPreviousSongClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.sonosNextTrackButton, "field 'btnSongNext' and method 'onNextSongClicked'");
        target.btnSongNext = Utils.castView(view, R.id.sonosNextTrackButton, "field 'btnSongNext'", ImageView.class);
        view7f0b05ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextSongClicked();
            }
        });
        // The volume slider must be a SeekBarHint, not just any SeekBar, or findRequiredViewAsType
        // fails; it gets no click listener here.
        target.sonosVolume = Utils.findRequiredViewAsType(source, R.id.sonosVolumeSlider, "field 'sonosVolume'", SeekBarHint.class);
        // groupButton is stored as a plain View, so any view type with this id can serve as the
        // group button.
        view = Utils.findRequiredView(source, R.id.sonos_group_button, "field 'groupButton' and method 'onGroupButtonClicked'");
        target.groupButton = view;
        view7f0b05c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGroupButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SonosView target = this.target;
        // Clearing target before touching any field makes a second unbind throw here instead of
        // dereferencing views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.browseFavorites = null;
        target.noMusicInfo = null;
        target.songCover = null;
        target.songTitle = null;
        target.songAlbum = null;
        target.songProgress = null;
        target.songActualTime = null;
        target.songRemainingTime = null;
        target.playSong = null;
        target.pauseSong = null;
        target.shuffleIcon = null;
        target.queueIcon = null;
        target.btnSongPrev = null;
        target.btnSongNext = null;
        target.sonosVolume = null;
        target.groupButton = null;

        // Detaching each listener drops the listener's hold on the target, and nulling the field
        // releases the view itself.
        view7f0b05b9.setOnClickListener(null);
        view7f0b05b9 = null;
        view7f0b05bc.setOnClickListener(null);
        view7f0b05bc = null;
        view7f0b05bb.setOnClickListener(null);
        view7f0b05bb = null;
        view7f0b05c0.setOnClickListener(null);
        view7f0b05c0 = null;
        view7f0b05bf.setOnClickListener(null);
        view7f0b05bf = null;
        view7f0b05be.setOnClickListener(null);
        view7f0b05be = null;
        view7f0b05ba.setOnClickListener(null);
        view7f0b05ba = null;
        view7f0b05c6.setOnClickListener(null);
        view7f0b05c6 = null;

        // The superclass unbinds last, the reverse of the constructor's order, so its fields and
        // listeners are cleared after this class's.
        super.unbind();
    }
}
