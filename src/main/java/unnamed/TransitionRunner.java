/*
 * Runs delayed transitions on a view group: beginDelayedTransition captures start values now and
 * registers a listener that, at the next pre-draw, captures end values and plays the transition.
 * Running transitions are kept per thread and per scene root in a weakly held map, paused while a
 * new one captures and resumed afterwards. pendingGroups marks roots awaiting their pre-draw, so a
 * second begin on the same root before then is ignored.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class TransitionRunner {
    public static Transition defaultTransition = new AutoTransition();
    public static ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>> runningTransitions = new ThreadLocal<>();
    public static ArrayList<ViewGroup> pendingGroups = new ArrayList<>();

    public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
        // A root that is already pending, or has not been laid out yet, is skipped and no
        // transition starts.
        if (!pendingGroups.contains(sceneRoot) && ViewCompat.isLaidOut(sceneRoot)) {
            pendingGroups.add(sceneRoot);
            if (transition == null) {
                transition = defaultTransition;
            }
            // Cloned so the shared default, or the caller's instance, is not altered by values
            // captured for this root.
            transition = transition.clone();
            // Start values must be captured and running transitions paused before the scene is
            // cleared and the pre-draw listener can capture end values.
            endTransitions(sceneRoot, transition);
            Scene.setCurrentScene(sceneRoot, null);
            setupListeners(sceneRoot, transition);
        }
    }

    public static ArrayMap<ViewGroup, ArrayList<Transition>> getRunningTransitions() {
        WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>> runningTransitions = TransitionRunner.runningTransitions.get();
        ArrayMap<ViewGroup, ArrayList<Transition>> transitions = runningTransitions != null ? runningTransitions.get() : null;

        // The map is held only weakly, so after garbage collection a fresh empty map replaces it;
        // the method never returns null.
        if (transitions == null) {
            transitions = new ArrayMap<>();
            TransitionRunner.runningTransitions.set(new WeakReference<>(transitions));
        }
        return transitions;
    }

    public static void setupListeners(ViewGroup sceneRoot, Transition transition) {

        if (transition == null || sceneRoot == null) {
            return;
        }
        TransitionAttachListener listener = new TransitionAttachListener(transition, sceneRoot);
        // One listener object handles both the pre-draw and a possible detach, and each path
        // removes both registrations.
        sceneRoot.addOnAttachStateChangeListener(listener);
        sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
    }

    public static void endTransitions(ViewGroup sceneRoot, Transition transition) {
        ArrayList<Transition> list = getRunningTransitions().get(sceneRoot);
        if (list != null && list.size() > 0) {
            for (Transition t : list) {
                t.pause(sceneRoot);
            }
        }
        if (transition != null) {
            // true marks these as start values; the pre-draw path captures again with false for
            // end values.
            transition.captureValues(sceneRoot, true);
        }
        Scene scene = Scene.getCurrentScene(sceneRoot);
        if (scene != null) {
            scene.exit();
        }
    }

    public static class TransitionAttachListener
            implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

        public Transition transition;
        public ViewGroup sceneRoot;

        public TransitionAttachListener(Transition transition, ViewGroup sceneRoot) {
            this.transition = transition;
            this.sceneRoot = sceneRoot;
        }

        public final void removeListeners() {
            sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
            sceneRoot.removeOnAttachStateChangeListener(this);
        }

        @Override
        public boolean onPreDraw() {
            // Removed first so the transition plays on only one pre-draw.
            removeListeners();
            // The root is no longer pending if it was detached meanwhile; drawing then continues
            // without playing anything.
            if (!pendingGroups.remove(sceneRoot)) {
                return true;
            }
            final ArrayMap<ViewGroup, ArrayList<Transition>> map = getRunningTransitions();
            ArrayList<Transition> runningTransitions = map.get(sceneRoot);
            ArrayList<Transition> previousRunningTransitions = null;
            if (runningTransitions == null) {
                runningTransitions = new ArrayList<>();
                map.put(sceneRoot, runningTransitions);
            } else if (runningTransitions.size() > 0) {
                // Snapshot taken before the new transition is added, so only the transitions
                // paused by endTransitions are resumed below.
                previousRunningTransitions = new ArrayList<>(runningTransitions);
            }
            runningTransitions.add(transition);
            transition.addListener(new TransitionListener() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    // Uses the map captured at pre-draw time rather than a fresh lookup.
                    ArrayList<Transition> currentTransitions = map.get(sceneRoot);
                    currentTransitions.remove(transition);
                    transition.removeListener(this);
                }
            });
            transition.captureValues(sceneRoot, false);
            if (previousRunningTransitions != null) {
                for (Transition previous : previousRunningTransitions) {
                    previous.resume(sceneRoot);
                }
            }
            transition.playTransition(sceneRoot);
            return true;
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            removeListeners();
            // Clearing the pending mark lets a later beginDelayedTransition start again on this
            // root; paused transitions are resumed and the new one cancelled.
            pendingGroups.remove(sceneRoot);
            ArrayList<Transition> runningTransitions = getRunningTransitions().get(sceneRoot);
            if (runningTransitions != null && runningTransitions.size() > 0) {
                for (Transition runningTransition : runningTransitions) {
                    runningTransition.resume(sceneRoot);
                }
            }
            transition.cancelTransition(true);
        }

        @Override
        public void onViewAttachedToWindow(View v) {
        }
    }
}
