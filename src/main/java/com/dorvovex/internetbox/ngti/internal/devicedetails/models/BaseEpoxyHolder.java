/*
 * Base holder whose bindView hands the row's item view to ButterKnife, filling each subclass's
 * @BindView fields before any model binds.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;

public class BaseEpoxyHolder extends EpoxyHolder {

    @CallSuper
    @Override protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
    }
}
