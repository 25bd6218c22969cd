/*
 * Binds a row holding a two-button segmented control: both labels come from string resource ids,
 * the side the item marks as selected is checked, and later user changes are reported to the
 * item's listener as LEFT or RIGHT. The initial check is applied before this bind installs its
 * change listener. The holder also manages the group's bottom margin, saving the layout's own
 * margin the first time a custom one is applied so rows recycled to items without one get it back.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.model.home.items.DoubleSegmentedGroupItem;
import com.dorvovex.internetbox.views.widgets.ExtendedSegmentedGroup;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class VHDoubleSegmentedGroup extends AbstractRecyclerItemView {

    @BindView(com.dorvovex.internetbox.R.id.segmented_group)
    ExtendedSegmentedGroup segmentedGroup;

    @BindView(R.id.left_button_group)
    RadioButton buttonLeft;

    @BindView(R.id.right_button_group)
    RadioButton buttonRight;

    /**
     * The change listener reads this field when an event arrives, so events go to the listener of
     * the most recently bound item, and a null listener drops them.
     */
    private OnDoubleSegmentedGroupSelectItemListener selectionListener;

    /**
     * Null until a custom margin is first applied; from then on it holds the margin the layout had
     * before any change.
     */
    private Integer defaultBottomMargin;

    private VHDoubleSegmentedGroup(View itemView) {
        super(itemView);
    }

    public static VHDoubleSegmentedGroup createView(ViewGroup parent) {
        View itemView = AppHolder.getLayoutInflater().inflate(com.dorvovex.internetbox.R.layout.view_double_segmented_group, parent, false);
        return new VHDoubleSegmentedGroup(itemView);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        DoubleSegmentedGroupItem segmentedGroupItem = (DoubleSegmentedGroupItem) item;


        // Both labels are set from resource ids, not literal text.
        buttonLeft.setText(segmentedGroupItem.getLeftButtonTextId());
        buttonRight.setText(segmentedGroupItem.getRightButtonTextId());

        // Any value other than LEFT_BUTTON_SELECTED, null included, checks the right button.
        RadioButton buttonToSelect = segmentedGroupItem.getButtonSelected() == DoubleSegmentedGroupItem.Selector.LEFT_BUTTON_SELECTED ? buttonLeft : buttonRight;

        segmentedGroup.checkOptionWithoutUpdate(buttonToSelect.getId());

        selectionListener = segmentedGroupItem.getOnSelectionChangedListener();

        segmentedGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (selectionListener != null) {

                DoubleSegmentedGroupItem.Selector selector;

                // Every checked id other than the left button's is reported as the right button.
                if (checkedId == buttonLeft.getId()) {
                    selector = DoubleSegmentedGroupItem.Selector.LEFT_BUTTON_SELECTED;
                } else {
                    selector = DoubleSegmentedGroupItem.Selector.RIGHT_BUTTON_SELECTED;
                }

                selectionListener.onSelect(selector);
            }
        });

        // A custom margin is applied when present. Otherwise a recycled row is returned to the
        // margin it had before any custom margin was applied.
        if(segmentedGroupItem.getCustomBottomMargin() != null){
            // Assumes the group's layout params carry margins; the layout's margin is saved only
            // once, so a later custom value never replaces it.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) segmentedGroup.getLayoutParams();
            if (defaultBottomMargin == null) {
                defaultBottomMargin = marginLayoutParams.bottomMargin;
            }
            marginLayoutParams.bottomMargin = segmentedGroupItem.getCustomBottomMargin();
            segmentedGroup.setLayoutParams(marginLayoutParams);
        } else if (defaultBottomMargin != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) segmentedGroup.getLayoutParams();
            marginLayoutParams.bottomMargin = defaultBottomMargin;
            segmentedGroup.setLayoutParams(marginLayoutParams);
        }


    }

    /**
     * Receives the side the user picked in the segmented control.
     */
    public interface OnDoubleSegmentedGroupSelectItemListener {
        void onSelect(DoubleSegmentedGroupItem.Selector selection);
    }
}
