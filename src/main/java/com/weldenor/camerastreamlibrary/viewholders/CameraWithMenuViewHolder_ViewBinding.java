/*
 * Binds the views and click handlers of a camera tile with an action menu onto a
 * CameraWithMenuViewHolder, on top of the bindings its parent class already makes. The constructor
 * looks up each view id in the source layout, writes the found views into the holder's fields, and
 * attaches debounced click listeners that forward to the holder's action methods. The private
 * fields keep each view that got a listener so unbind can detach it. After unbind, the holder's
 * bound fields are null and this binding cannot be unbound again.
 */
package com.weldenor.camerastreamlibrary.viewholders;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldenor.commonutilityandroid.R;

public class CameraWithMenuViewHolder_ViewBinding extends CameraViewHolder_ViewBinding {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind call is detected and
   * rejected.
   */
  private CameraWithMenuViewHolder target;

  /**
   * This and the following View fields exist only so unbind can remove click listeners; each stays
   * null when its id is absent from the layout.
   */
  private View recImageView;

  private View snapshotImageView;

  private View sirenImageView;

  private View privacyImageView;

  private View talkImageView;

  private View listenImageView;

  private View changeSizeIconView;

  private View privacyButtonView;

  private View settingsImageView;

  private View moreFirstImageView;

  private View moreSecondImageView;

  private View gridImageView;

  private View actionNextView;

  private View actionPrevView;

  private View layoutClickView;

  private View changeSizeClickAreaView;

  /**
   * The parent binding runs first so base-class fields are bound before the menu views.
   * menu_image_wrapper and frameLayout are required and make the bind fail when missing; every
   * other id is optional, so a layout without it leaves the field null and gets no listener.
   */
  public CameraWithMenuViewHolder_ViewBinding(final CameraWithMenuViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.menuImageWrapper = Utils.findRequiredViewAsType(source, R.id.menu_image_wrapper, "field 'menuImageWrapper'", ViewGroup.class);
    View view;
    // findViewById returns null for an absent id; the holder field is then null and the null check
    // below skips the listener.
    view = source.findViewById(R.id.rec_image);
    target.recordView = Utils.castView(view, R.id.rec_image, "field 'recordView'", View.class);
    if (view != null) {
      recImageView = view;
      // DebouncingOnClickListener ignores further clicks on debounced views until the current
      // click has been handled, so a quick double tap runs the action once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Record, snapshot, siren, privacy, talk and listen all call startCameraAction, so that
          // method has only the clicked view to go on.
          target.startCameraAction(p0);
        }
      });
    }
    view = source.findViewById(R.id.snapshot_image);
    target.snapshotView = Utils.castView(view, R.id.snapshot_image, "field 'snapshotView'", View.class);
    if (view != null) {
      snapshotImageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.startCameraAction(p0);
        }
      });
    }
    view = source.findViewById(R.id.siren_image);
    target.sirenView = Utils.castView(view, R.id.siren_image, "field 'sirenView'", View.class);
    if (view != null) {
      sirenImageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.startCameraAction(p0);
        }
      });
    }
    view = source.findViewById(R.id.privacy_image);
    target.privacyView = Utils.castView(view, R.id.privacy_image, "field 'privacyView'", View.class);
    if (view != null) {
      privacyImageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.startCameraAction(p0);
        }
      });
    }
    view = source.findViewById(R.id.talk_image);
    target.talkView = Utils.castView(view, R.id.talk_image, "field 'talkView'", View.class);
    if (view != null) {
      talkImageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.startCameraAction(p0);
        }
      });
    }
    view = source.findViewById(R.id.listen_image);
    target.listenView = Utils.castView(view, R.id.listen_image, "field 'listenView'", View.class);
    if (view != null) {
      listenImageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.startCameraAction(p0);
        }
      });
    }
    // flash and liveLabel get no listener and stay null when their ids are absent.
    target.flash = source.findViewById(R.id.flash);
    view = source.findViewById(R.id.change_size_icon);
    // The icon here and change_size_click_area further down both call changeSize, so either one
    // triggers the resize.
    target.changeSize = Utils.castView(view, R.id.change_size_icon, "field 'changeSize'", View.class);
    if (view != null) {
      changeSizeIconView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.changeSize();
        }
      });
    }
    target.liveLabel = source.findViewById(R.id.liveLabel);
    // From here to action_prev no holder field is set; the view is kept only in this binding so
    // unbind can detach its listener.
    view = source.findViewById(R.id.privacy_button);
    if (view != null) {
      privacyButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.startCameraAction(p0);
        }
      });
    }
    view = source.findViewById(R.id.settings_image);
    if (view != null) {
      settingsImageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.openSettings(p0);
        }
      });
    }
    view = source.findViewById(R.id.more_first_image);
    if (view != null) {
      moreFirstImageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMenuMoreClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.more_second_image);
    if (view != null) {
      moreSecondImageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMenuMoreClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.grid_image);
    if (view != null) {
      gridImageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.switchToGridView(p0);
        }
      });
    }
    view = source.findViewById(R.id.action_next);
    if (view != null) {
      actionNextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.nextCamera(p0);
        }
      });
    }
    view = source.findViewById(R.id.action_prev);
    if (view != null) {
      actionPrevView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.prevCamera(p0);
        }
      });
    }
    // findRequiredView throws when frameLayout is missing, so layoutClickView is never null after
    // construction; unbind relies on this and skips the null check.
    view = Utils.findRequiredView(source, R.id.frameLayout, "method 'onLayoutClick'");
    layoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutClick();
      }
    });
    view = source.findViewById(R.id.change_size_click_area);
    if (view != null) {
      changeSizeClickAreaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.changeSize();
        }
      });
    }
  }

  @Override
  public void unbind() {
    // The target is read and cleared first, so a second unbind finds null and throws instead of
    // clearing twice.
    CameraWithMenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder fields drops the holder's references to views of this layout.
    target.menuImageWrapper = null;
    target.recordView = null;
    target.snapshotView = null;
    target.sirenView = null;
    target.privacyView = null;
    target.talkView = null;
    target.listenView = null;
    target.flash = null;
    target.changeSize = null;
    target.liveLabel = null;

    // Each listener captures the holder through target, so removing it breaks the link from the
    // view back to the holder.
    if (recImageView != null) {
      recImageView.setOnClickListener(null);
      recImageView = null;
    }
    if (snapshotImageView != null) {
      snapshotImageView.setOnClickListener(null);
      snapshotImageView = null;
    }
    if (sirenImageView != null) {
      sirenImageView.setOnClickListener(null);
      sirenImageView = null;
    }
    if (privacyImageView != null) {
      privacyImageView.setOnClickListener(null);
      privacyImageView = null;
    }
    if (talkImageView != null) {
      talkImageView.setOnClickListener(null);
      talkImageView = null;
    }
    if (listenImageView != null) {
      listenImageView.setOnClickListener(null);
      listenImageView = null;
    }
    if (changeSizeIconView != null) {
      changeSizeIconView.setOnClickListener(null);
      changeSizeIconView = null;
    }
    if (privacyButtonView != null) {
      privacyButtonView.setOnClickListener(null);
      privacyButtonView = null;
    }
    if (settingsImageView != null) {
      settingsImageView.setOnClickListener(null);
      settingsImageView = null;
    }
    if (moreFirstImageView != null) {
      moreFirstImageView.setOnClickListener(null);
      moreFirstImageView = null;
    }
    if (moreSecondImageView != null) {
      moreSecondImageView.setOnClickListener(null);
      moreSecondImageView = null;
    }
    if (gridImageView != null) {
      gridImageView.setOnClickListener(null);
      gridImageView = null;
    }
    if (actionNextView != null) {
      actionNextView.setOnClickListener(null);
      actionNextView = null;
    }
    if (actionPrevView != null) {
      actionPrevView.setOnClickListener(null);
      actionPrevView = null;
    }
    layoutClickView.setOnClickListener(null);
    layoutClickView = null;
    if (changeSizeClickAreaView != null) {
      changeSizeClickAreaView.setOnClickListener(null);
      changeSizeClickAreaView = null;
    }

    // Parent cleanup runs last, the reverse of the constructor, which binds the parent first.
    super.unbind();
  }
}
