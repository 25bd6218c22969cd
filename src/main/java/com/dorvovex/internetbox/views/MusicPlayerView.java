/*
 * A music-playback screen built on SimpleMediaPlayerView: it supplies its own layout and a
 * MusicPlayerPresenter, shows the volume, repeat/shuffle and seek controls while playing, and
 * hides them on error. Repeat and shuffle clicks read the current state from the presenter, invert
 * it and pass it through enableRepeatButton or enableShuffleButton, which store the state in the
 * presenter and restyle the button. Album art is requested only after the image view's first
 * global layout, so the presenter receives its measured size. updateUI and downloadAlbumArt do
 * nothing while the hosting Activity is finishing.
 */
package com.dorvovex.internetbox.views;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.presenter.MusicPlayerPresenter;
import com.dorvovex.internetbox.presenter.PreviewPresenter;
import com.dorvovex.internetbox.presenter.SimpleMediaPlayerPresenter;
import com.dorvovex.internetbox.utils.Utils;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.LayoutUtils;

public class MusicPlayerView extends SimpleMediaPlayerView implements MusicPlayerPresenter.MusicPlayerUI {
    @BindView(R.id.thumbnail_seekbar_container)
    protected View thumbnailSeekbarContainer;
    @BindView(R.id.details_container)
    protected View detailsContainer;
    @BindView(R.id.minVolume)
    protected ImageView minVolume;
    @BindView(R.id.maxVolume)
    protected ImageView maxVolume;
    @BindView(R.id.repeatShuffleView)
    protected View repeatShuffleView;
    @BindView(R.id.btnRepeat)
    protected TextView btnRepeat;
    @BindView(R.id.btnShuffle)
    protected TextView btnShuffle;
    @BindView(R.id.albumThumbnail)
    protected ImageView albumArt;
    @BindView(R.id.artistAlbum)
    protected TextView artistAlbumLabel;

    /**
     * Mirrors the last value passed to enableRepeatButton and is read by isRepeat; the click
     * listener reads the presenter's own repeat flag instead.
     */
    private boolean repeat;

    public MusicPlayerView(Context context) {
        super(context);
    }

    public MusicPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MusicPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        btnRepeat.setOnClickListener(new RepeatButtonClickListener());
        btnShuffle.setOnClickListener(new ShuffleButtonClickListener());
        // Runs after the listeners are attached, so the player controls start out visible.
        setPlayerView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_music_player;
    }

    @Override
    protected PreviewPresenter createPresenter() {
        return new MusicPlayerPresenter();
    }

    @Override
    protected void setViewPortrait() {
        // do nothing
    }

    @Override
    protected void setViewLandscape() {
        // do nothing
    }

    /**
     * The presenter cast requires it to be a SimpleMediaPlayerPresenter, otherwise a
     * ClassCastException is thrown.
     */
    @Override
    public void enableShuffleButton(boolean enabled, boolean shuffleList) {
        // With shuffleList false, only the title and the button style change and the presenter's
        // shuffle flag stays as it was.
        if (shuffleList) {
            ((SimpleMediaPlayerPresenter) presenter).setShuffle(enabled);
        }
        // The title is refreshed before the button is restyled, for either value of shuffleList.
        presenter.updateTitle();
        Utils.setTextButtonState(getContext(), btnShuffle, enabled);
    }

    @Override
    public void enableRepeatButton(boolean enabled) {
        repeat = enabled;
        ((SimpleMediaPlayerPresenter) presenter).setRepeat(enabled);
        Utils.setTextButtonState(getContext(), btnRepeat, enabled);
    }

    @Override
    public void updateUI() {
        // Requires the context to be an Activity; once it is finishing, no view is touched.
        if (!((Activity)getContext()).isFinishing()) {
            super.updateUI();
            // With no current entry, the artist/album label keeps its previous text.
            DirEntry current = presenter.getCurrent();
            if (current != null) {
                String artistText = current.getArtist();
                String albumText = current.getAlbum();

                // Worked cases: artist "A" and album "B" give "A - " followed by B in grey; artist
                // "A" with no album gives "A"; no artist with album "B" gives just the grey B.
                artistText = TextUtils.isEmpty(artistText) ? "" : artistText;
                albumText = TextUtils.isEmpty(albumText) ? "" : "<font color=\"#333333\">" + albumText + "</font>";
                // The separator appears only when both parts are non-empty, so a lone part never
                // gets a dangling " - ".
                String separator = artistText.isEmpty() || albumText.isEmpty() ? "" : " - ";

                // Html.fromHtml turns the font tag around the album into grey text.
                artistAlbumLabel.setText(Html.fromHtml(artistText + separator + albumText));
            }
        }
    }

    /**
     * Shows this view's extra controls before the parent sets up its own player state.
     */
    @Override
    public void setPlayerView() {
        minVolume.setVisibility(VISIBLE);
        maxVolume.setVisibility(VISIBLE);
        volumeControl.setVisibility(VISIBLE);
        repeatShuffleView.setVisibility(VISIBLE);
        seekbarView.setVisibility(VISIBLE);
        super.setPlayerView();
    }

    /**
     * Volume views become GONE and free their space, while repeat/shuffle and the seekbar become
     * INVISIBLE and keep their layout space.
     */
    @Override
    public void setErrorView(boolean isFFMpegException) {
        minVolume.setVisibility(GONE);
        maxVolume.setVisibility(GONE);
        volumeControl.setVisibility(GONE);
        repeatShuffleView.setVisibility(View.INVISIBLE);
        seekbarView.setVisibility(View.INVISIBLE);
        super.setErrorView(isFFMpegException);
    }

    /**
     * Each call registers a new listener; each listener fires once and then removes itself.
     */
    @Override
    public void downloadAlbumArt() {
        Log.d(this, "downloadAlbumArt");
        if (!((Activity)getContext()).isFinishing()) {
            Log.d(this, "downloadAlbumArt not finishing");

            albumArt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Read inside the layout callback because width and height are 0 before the
                    // view has been laid out.
                    int albumArtImageWidth = albumArt.getWidth();
                    int albumArtImageHeight = albumArt.getHeight();
                    ((MusicPlayerPresenter) presenter).processDownloadAlbumArt(albumArt, albumArtImageWidth, albumArtImageHeight, R.drawable.music_album_playsong);
                    // Removing the listener stops processDownloadAlbumArt from running again on
                    // every later layout pass.
                    LayoutUtils.removeGlobalOnLayoutListener(albumArt, this);
                }
            });
        }
    }

    public boolean isRepeat() {
        return repeat;
    }

    /**
     * Toggles shuffle and also updates the presenter, since shuffleList is passed as true.
     */
    class ShuffleButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            enableShuffleButton(!((SimpleMediaPlayerPresenter) presenter).isShuffle(), true);
        }
    }

    /**
     * Toggles repeat by inverting the presenter's current repeat flag.
     */
    class RepeatButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            enableRepeatButton(!((SimpleMediaPlayerPresenter) presenter).isRepeat());
        }
    }

}
