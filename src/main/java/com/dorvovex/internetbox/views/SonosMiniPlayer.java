/*
 * Compact Sonos player bar that inflates its own layout, binds a media cell and a play button, and
 * reports play taps to a SonosMiniPlayerListener given through setup. setPlayButton switches that
 * button between play and pause icons and descriptions.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.image.PicassoManager;

public class SonosMiniPlayer extends RelativeLayout {

    public SonosMiniPlayer(Context context) {
        super(context);
        // Every constructor calls init, so the views are inflated and bound whichever constructor
        // creates the view.
        init();
    }

    public SonosMiniPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SonosMiniPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @BindView(R.id.sonos_media_cell) protected MediaCellView mediaCell;

    @BindView(R.id.sonos_song_mini_play) protected ImageView play;

    private SonosMiniPlayerListener sonosMiniPlayerListener;

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_sonos_mini_player, this, true);
        ButterKnife.bind(this);

        // Text in the media cell is set to white.
        mediaCell.setTextColor(AppHolder.getColor(R.color.white));
    }

    /**
     * Only the listener is kept; picassoManager is not stored.
     */
    public void setup(PicassoManager picassoManager, SonosMiniPlayerListener sonosMiniPlayerListener) {
        this.sonosMiniPlayerListener = sonosMiniPlayerListener;
    }

    @OnClick(R.id.sonos_song_mini_play)
    protected void onPlayClicked() {
        // setup must have been called first, or sonosMiniPlayerListener is null here; the boolean
        // returned by miniPlayerToggle is not used.
        sonosMiniPlayerListener.miniPlayerToggle();
    }

    private void setPlayButton(boolean isPlaying) {
        // isPlaying true gives the pause icon and pause description, false gives the play ones.
        play.setContentDescription(isPlaying ? AppHolder.getString(R.string.analytics_SongPause) : AppHolder.getString(R.string.analytics_SongPlay));
        play.setImageResource(isPlaying ? R.drawable.icon_home_pause_song : R.drawable.icon_home_play_song);
    }

    public interface SonosMiniPlayerListener {
        boolean miniPlayerToggle();
    }
}
