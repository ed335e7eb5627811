package stubs.butterknife;

import android.app.Application;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Test host only: ButterKnife's click debounce turns a static flag off on a click and back on from
 * a task posted to the main looper. Robolectric drops that task when a test ends, which would leave
 * every ButterKnife click of the later tests ignored. So the first click of each test (each test
 * has its own Application) finds the flag on; then ButterKnife's own onClick runs as it is.
 * Registered in robolectric.properties.
 */
@Implements(DebouncingOnClickListener.class)
public class ShadowDebouncingOnClickListener {
    private static Application lastTest;

    @RealObject
    private DebouncingOnClickListener real;

    @Implementation
    protected void onClick(View v) {
        Application test = RuntimeEnvironment.getApplication();
        if (test != lastTest) {
            lastTest = test;
            ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        }
        Shadow.directlyOn(real, DebouncingOnClickListener.class, "onClick", ClassParameter.from(View.class, v));
    }
}
