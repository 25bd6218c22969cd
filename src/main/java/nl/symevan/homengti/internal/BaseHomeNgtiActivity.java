/*
 * Base activity that registers itself with ActivitiesManager when created, so
 * ActivitiesManager.closeAll can later finish it along with the others.
 */
package nl.symevan.homengti.internal;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseHomeNgtiActivity extends AppCompatActivity {
    private final ActivitiesManager activitiesManager = new ActivitiesManager();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activitiesManager.onActivityCreated(this);
    }
}
