/*
 * Drives a swipeable image preview that keeps three download fragments: the current page and its
 * left and right neighbours. setup filters the media list, creates the current fragment running
 * and the neighbours paused, then has the UI build the pager, whose adapter returns these same
 * fragments. Each one-page swipe rotates the three and takes a new far neighbour. Completion of
 * the current download resumes the paused neighbours.
 */
package com.dorvovex.internetbox.presenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorvovex.internetbox.activities.download.DownloadFileFragment;
import com.dorvovex.internetbox.activities.interfaces.DownloadFileInterface;
import com.dorvovex.internetbox.model.DirEntry;
import com.weldenor.commonutilityandroid.log.Log;

import java.util.List;

public class ImagePresenter extends PreviewPresenter implements ViewPager.OnPageChangeListener, DownloadFileInterface {

    public interface ImageUI extends PreviewUI {
        void setupViewPager();
    }

    /**
     * Fragments for currentIndex and its neighbours at -1 and +1; a neighbour is null when its
     * index is outside media.
     */
    private DownloadFileFragment currentFragment;
    private DownloadFileFragment leftFragment;
    private DownloadFileFragment rightFragment;
    /**
     * Paused fragment the adapter built for an untracked page, with its index in pendingPosition,
     * or null and -1 when none is held.
     */
    private DownloadFileFragment pendingFragment;
    private int pendingPosition = -1;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Log.d(this, "onPageSelected:", position);

        // Runs before the rotation, while currentFragment still refers to the page being left.
        currentFragment.resetImage(true);

        // E.g. from 4 to 5: the old current becomes left, the old right becomes current, and page
        // 6 becomes the new right, created paused only when the new current had to be resumed.
        if (position == currentIndex + 1) {
            leftFragment = currentFragment;
            currentFragment = rightFragment;
            if (currentFragment.isPaused()) {
                currentFragment.resumeDownload();
                rightFragment = takeNeighbour(position + 1, true);
            } else {
                rightFragment = takeNeighbour(position + 1, false);
            }
        } else if (position == currentIndex - 1) {
            rightFragment = currentFragment;
            currentFragment = leftFragment;
            if (currentFragment.isPaused()) {
                currentFragment.resumeDownload();
                leftFragment = takeNeighbour(position - 1, true);
            } else {
                leftFragment = takeNeighbour(position - 1, false);
            }
        }

        // Any other jump leaves the three fragment fields as they were.
        currentIndex = position;

        if (currentFragment.isDownloadFinished()) {
            handleCurrentFragment();
        }

        updateTitle();
    }

    @Override
    public void handleDownloadComplete(String filePath) {
        // Only the current entry's completion counts, matched by comparing the reported path with
        // the entry name.
        DirEntry entry = getCurrent();
        if (entry != null && filePath.equals(entry.getName())) {
            if (leftFragment != null && leftFragment.isPaused()) {
                leftFragment.resumeDownload();
            }

            if (rightFragment != null && rightFragment.isPaused()) {
                rightFragment.resumeDownload();
            }
            handleCurrentFragment();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void startFullScreenTimer() {
        if (currentFragment.isDownloadFinished() && !currentFragment.isErrorOccurs())
            ((PreviewUI) ui).startFullScreenTimer();
    }

    private DownloadFileFragment downloadFile(int position, boolean paused) {
        // Out-of-range positions give null, so the first and last pages have no left or right
        // neighbour.
        if (position >= 0 && position < media.size()) {

            if (position == getCurrentPosition()) {
                ((PreviewUI) ui).turnOffFullScreen();
            }

            DirEntry entry = media.get(position);

            return DownloadFileFragment.newInstance(entry.getId(), entry.getName(), entry.getExtension(),
                    entry.getPath(), entry.getParentId(), entry.getSize(), paused);
        } else {
            return null;
        }
    }

    private DownloadFileFragment takeNeighbour(int position, boolean paused) {
        DownloadFileFragment fragment = pendingFragment;
        // Hands out the pending fragment once, and only for the exact position; it was created
        // paused, so it is resumed when a running one is wanted.
        if (fragment != null && pendingPosition == position) {
            pendingFragment = null;
            pendingPosition = -1;
            if (!paused && fragment.isPaused()) {
                fragment.resumeDownload();
            }
            return fragment;
        }
        return downloadFile(position, paused);
    }

    private void handleCurrentFragment() {
        setFileNameVisibility();
        // Success starts the full-screen timer; on error only unsupported files get extra handling
        // here.
        if (!currentFragment.isErrorOccurs()) {
            ((PreviewUI) ui).startFullScreenTimer();
        } else {
            if (!currentFragment.isSupported()) {
                currentFragment.handleUnsupportedDownload();
            }
        }
    }

    @Override
    protected boolean initializeMediaList() {
        List<DirEntry> entries = app.getEntries();

        // Translates currentIndex from the full entry list to the filtered list: entries [folder,
        // a.jpg, b.jpg] with index 2 give media [a.jpg, b.jpg] and index 1; a filtered-out entry
        // gives -1 and setup stops.
        if (currentIndex >= 0 && currentIndex < entries.size()) {
            for (DirEntry entry : entries) {
                if ((isDLNA || entry.isImageType()) && entry.isFile() && !entry.isUploading()) {
                    media.add(entry);
                }
            }

            currentIndex = media.indexOf(entries.get(currentIndex));
            if (currentIndex != -1)
                return true;
        }

        return false;
    }

    public void setFileNameVisibility() {
        // The name shows while the image is still downloading or whenever the UI is not full
        // screen.
        if (currentFragment != null)
            currentFragment.setFileNameVisibility(!currentFragment.isDownloadFinished() || !((PreviewUI) ui).isFullScreen());
    }

    @Override
    public void setup(Bundle bundle) {
        super.setup(bundle);
        if (initializeMediaList()) {
            // The fragments must exist before the pager is set up, because the adapter returns
            // them.
            currentFragment = downloadFile(currentIndex, false);
            leftFragment = downloadFile(currentIndex - 1, true);
            rightFragment = downloadFile(currentIndex + 1, true);
            ((ImageUI) ui).setupViewPager();

            updateTitle();
        }
    }

    public PagerAdapter getImageAdapter(FragmentManager fragmentManager) {
        return new ImagesFragmentAdapter(fragmentManager);
    }

    public boolean isFullScreenAvailable() {
        return currentFragment.isDownloadFinished() && !currentFragment.isErrorOccurs();
    }

    class ImagesFragmentAdapter extends FragmentStatePagerAdapter {

        public ImagesFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Log.d(this, "getSeparatorRV:", position);
            if (position == currentIndex) {
                return currentFragment;
            } else if (position == currentIndex + 1) {
                return rightFragment;
            } else if (position == currentIndex - 1) {
                return leftFragment;
            }

            Log.d(this, "Incorrect position", position, "currentIndex", currentIndex);

            // Any other position gets a new paused fragment, kept so onPageSelected can take it
            // over as a neighbour.
            DownloadFileFragment fragment = downloadFile(position, true);
            pendingFragment = fragment;
            pendingPosition = position;
            return fragment;
        }

        @Override
        public int getCount() {
            return media.size();
        }
    }

}
