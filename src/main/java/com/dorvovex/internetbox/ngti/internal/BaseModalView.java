/*
 * Base for modal screens: it inflates the subclass's layout and builds a header whose title comes
 * from a string resource and whose left action finishes the host activity. Subclasses may add to
 * the builder before it is built.
 */
package com.dorvovex.internetbox.ngti.internal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseModalView extends BaseView {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    protected abstract int getLayoutId();

    @Override
    protected HeaderFooter initHeaderFooter() {
        HeaderFooter.Builder builder = new HeaderFooter.Builder(getString(getMainTitle()))
                .setLeftClickListener(view -> getActivity().finish());

        customizeHeaderFooter(builder);

        return builder.build();
    }

    protected abstract int getMainTitle();

    protected void customizeHeaderFooter(HeaderFooter.Builder builder) { }

}
