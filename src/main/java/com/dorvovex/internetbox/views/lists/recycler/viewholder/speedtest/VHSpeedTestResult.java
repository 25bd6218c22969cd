/*
 * Shows one speed-test result row: a title, then either a loading animation or the result text,
 * plus a separator whose style comes from the item. bindView casts the item, sets the separator,
 * then the title, then which of the loader and the text is visible. Rows can only be built through
 * createView, since the constructor is private.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.model.internet.speedtest.SpeedTestResultItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import pl.droidsonroids.gif.GifImageView;

public class VHSpeedTestResult extends AbstractRecyclerItemView {

    @BindView(com.dorvovex.internetbox.R.id.result_title)
    protected TextView title;

    @BindView(com.dorvovex.internetbox.R.id.result_text)
    protected TextView resultInfo;

    @BindView(R.id.preloader)
    protected GifImageView loader;

    @BindView(com.dorvovex.internetbox.R.id.separator)
    protected View separator;

    private VHSpeedTestResult(final View itemView) {
        super(itemView);
    }

    public static VHSpeedTestResult createView(final ViewGroup parent) {
        LayoutInflater layoutInflater = AppHolder.getLayoutInflater();
        // attachToRoot is false so the parent list, not the inflater, adds the row.
        View view = layoutInflater.inflate(com.dorvovex.internetbox.R.layout.view_speedtest_result, parent, false);
        return new VHSpeedTestResult(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem data) {
        // data must be a SpeedTestResultItem; any other item type throws ClassCastException here.
        SpeedTestResultItem item = (SpeedTestResultItem) data;
        setupSeparator(item.getSeparatorType());
        title.setText(item.getTitle());
        // The loader shows only when the item is both available and loading; an unavailable item
        // always shows its result text, whatever its loading flag says.
        if(item.isAvailable()) {
            if (item.isLoading()) {
                loader.setVisibility(View.VISIBLE);
                resultInfo.setVisibility(View.GONE);
            } else {
                loader.setVisibility(View.GONE);
                resultInfo.setVisibility(View.VISIBLE);
                resultInfo.setText(item.getResultText());
            }
        } else {
            loader.setVisibility(View.GONE);
            resultInfo.setVisibility(View.VISIBLE);
            resultInfo.setText(item.getResultText());
        }


    }

    /**
     * Full gives the separator no margins, Part indents it on the left by list_margin, and Non
     * hides it. With Non the margins keep whatever an earlier bind left, which matters only if a
     * later bind shows it again.
     */
    protected void setupSeparator(final SpeedTestResultItem.SeparatorType separatorType) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) separator.getLayoutParams();
        switch (separatorType) {
            case Full :
                layoutParams.setMargins(0, 0, 0, 0);
                separator.setVisibility(View.VISIBLE);
                break;
            case Part:
                int margin = (int) AppHolder.getResources().getDimension(com.dorvovex.internetbox.R.dimen.list_margin);
                layoutParams.setMargins(margin, 0, 0, 0);
                separator.setVisibility(View.VISIBLE);
                break;
            case Non :
                separator.setVisibility(View.GONE);
                break;
        }
        // The params are set back in every case so that changed margins take effect.
        separator.setLayoutParams(layoutParams);
    }
}
