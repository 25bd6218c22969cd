/*
 * Hosts a single fragment in a separate popup activity. The launch methods put the fragment class,
 * and optionally its arguments Bundle, into the Intent. onCreate injects dependencies from
 * WlanActivity's shared component and inflates the popup layout. onPostResume creates and adds the
 * fragment if it is not already present. The activity also supplies the fragment injector so
 * hosted fragments can be injected.
 */
package nl.symevan.homengti.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.RestrictTo;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.dagger.DaggerActivityComponent;

import timber.log.Timber;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PopupActivity extends BaseHomeNgtiActivity implements HasSupportFragmentInjector {


    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector;
    public static final String TAG = "popup_fragment";
    private static final String VIEW_CLASS = "view_class";
    private static final String VIEW_ARGUMENTS = "view-arguments";

    public static void launch(Activity activity, Class<? extends Fragment> viewClass) {
        Intent in = new Intent(activity, PopupActivity.class);
        in.putExtra(VIEW_CLASS, viewClass);
        activity.startActivity(in);
    }

    public static void launch(Activity activity, Class<? extends Fragment> viewClass, Bundle viewArguments) {
        Intent in = new Intent(activity, PopupActivity.class);
        in.putExtra(VIEW_CLASS, viewClass);
        in.putExtra(VIEW_ARGUMENTS, viewArguments);
        activity.startActivity(in);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate because fragments restored there may ask this
        // activity for its fragment injector.
        injectDependencies();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup);
    }

    @Override
    protected void onPostResume() {
        // Runs on every resume. The tag check in showView makes it add the fragment only once,
        // including after recreation when the fragment manager has already restored it.
        showView();
        super.onPostResume();

    }

    private void showView() {
        if (getSupportFragmentManager().findFragmentByTag(TAG) == null) {
            try {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // Any failure here is caught and logged, leaving the popup container empty.
                // Failures include a missing class extra, a class that cannot be built with a
                // no-argument constructor, or a class that is not a BaseView.
                final BaseView fragment = ((Class<BaseView>) getIntent().getSerializableExtra(VIEW_CLASS)).newInstance();
                if (getIntent().getBundleExtra(VIEW_ARGUMENTS) != null) {
                    fragment.setArguments(getIntent().getBundleExtra(VIEW_ARGUMENTS));
                }
                // Tagged with TAG so the existence check above finds it on later resumes.
                transaction.replace(R.id.popup_parent, fragment, TAG);
                transaction.commit();
            } catch (Exception e) {
                Timber.e(e);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void injectDependencies() {
        DaggerActivityComponent.builder()
                .singletonComponent(WlanActivity.singletonComponent)
                .build()
                .inject(this);
    }


    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingFragmentInjector;
    }

}
