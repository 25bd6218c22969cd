/*
 * Opens booster screens by creating a new fragment and handing it to the render, which places it
 * in the loading container under the caller's tag.
 */
package nl.symevan.homengti.internal.booster.info;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.Coordinator;
import nl.symevan.homengti.internal.booster.help.BoosterHelpView;
import nl.symevan.homengti.internal.booster.model.BoosterInfo;
import nl.symevan.homengti.internal.render.DetailsRender;

public class BoosterInfoCoordinator extends Coordinator<DetailsRender> {
	
	public BoosterInfoCoordinator(DetailsRender render) {
		super(render);
	}
	
	public void startHelp(FragmentManager fm, String tag) {
		final BoosterHelpView view = new BoosterHelpView();
		getRender().showFragmentWithAnimation(view,
				fm,
				R.id.loading_container,
				tag,
                false);
	}
	
	public void startWithInfo(FragmentManager fm, BoosterInfo info, String tag) {
		// newInstance puts the info into the fragment's arguments, so the screen can rebuild its
		// data when it is recreated.
		BoosterInfoView view = BoosterInfoView.newInstance(info);
		getRender().showFragmentWithAnimation(view,
				fm,
				R.id.loading_container,
				tag,
                false);
	}
}
