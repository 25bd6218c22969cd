/*
 * Modal screen base that inflates the subclass's layout and builds its header. The header uses the
 * subclass's title string and a left button that finishes the host activity. Subclasses may adjust
 * the builder in customizeHeaderFooter before it is built.
 */
package nl.symevan.homengti.internal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public abstract class BaseModalView extends BaseView {

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment system attaches the returned view to the
		// container itself.
		return inflater.inflate(getLayoutId(), container, false);
	}

	@LayoutRes
	protected abstract int getLayoutId();

	@StringRes
	protected abstract int getMainTitle();

	@Override
	protected HeaderFooter initHeaderFooter() {
		HeaderFooter.Builder builder = new HeaderFooter.Builder(getString(getMainTitle()))
				.setLeftClickListener(v -> getActivity().finish());
		// Runs after the default left-click listener is set, so a subclass can override it.
		customizeHeaderFooter(builder);
		return builder.build();
	}

	protected void customizeHeaderFooter(HeaderFooter.Builder builder) {
	}
}
