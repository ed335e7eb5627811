/*
 * Fragment base that inflates its view from the class's LayoutId annotation, and falls back to the
 * parent's onCreateView when the annotation is absent. It then binds ButterKnife views and passes
 * the fragment arguments to onViewCreated(Bundle), an overload that subclasses fill in to set up
 * their views. Subclasses can also override onUserStateChange to react to a LoadDataEvent. The
 * lifecycle overrides only delegate to BaseFragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenmero.rice.android.bean.event.LoadDataEvent;

/**
 * 注解版基类Fragment
 */

public abstract class BaseAnnotatedFragment extends BaseFragment {
    
    public View rootView;
    public boolean injected;
    
    @Override
    public void onStart() {
        super.onStart();
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
    
    @Override
    public void onPause() {
        super.onPause();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getClass().isAnnotationPresent(LayoutId.class)) {
            LayoutId annotation = getClass().getAnnotation(LayoutId.class);
            // attachToRoot is false because the container attaches the returned view itself.
            rootView = inflater.inflate(annotation.value(), container, false);
        } else {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
        }
        
        // Binding has to happen before onViewCreated, so subclass setup code sees views that are
        // already bound.
        ButterKnife.bind(this, rootView);
        onViewCreated(getArguments());
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /** Told that the user's state changed (signed in, or a new verification level). */
    public void onUserStateChange(LoadDataEvent event) {
    }

    public void onViewCreated(Bundle fragmentArgs) {
    
    }
}
