/*
 * Puts a new AddBoxView into the loading_container through the render, with animation, under the
 * caller's back stack tag.
 */
package nl.symevan.homengti.internal.addbox;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.internal.Coordinator;
import nl.symevan.homengti.internal.render.DetailsRender;

public class AddBoxCoordinator extends Coordinator<DetailsRender> {

    public AddBoxCoordinator(DetailsRender render) {
        super(render);
    }

    /**
     * Every call builds a fresh view, so calling it twice stacks two separate add-box screens.
     */
    public void startWithTag(FragmentManager fragmentManager, String backStackTag) {
        AddBoxView addingMethodView = new AddBoxView();
        getRender().showFragmentWithAnimation(addingMethodView, fragmentManager,
                nl.symevan.homengti.R.id.loading_container, backStackTag, false);
    }
}
