/*
 * Shows the add-box screen by building a fresh AddBoxView and handing it to the shared render,
 * which places it with an animation in the loading container.
 */
package com.dorvovex.internetbox.ngti.internal.addbox;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

public class AddBoxCoordinator extends Coordinator<DetailsRender> {

    public AddBoxCoordinator(DetailsRender render) {
        super(render);
    }

    public void startWithTag(FragmentManager fragmentManager, String tag) {
        AddBoxView view = new AddBoxView();
        getRender().showFragmentWithAnimation(view, fragmentManager, com.dorvovex.internetbox.dev.R.id.loading_container, tag, false);
    }

}
