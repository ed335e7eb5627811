/*
 * Builds a StateLayout with views registered for states 0 and 1 before each test, then checks that
 * switching keeps only the current state's view as a child, that a state id keeps its first view,
 * and how an unregistered id behaves.
 */
package com.fenmero.lib_core.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Switching between the registered state views (empty, error, loading) of a list screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StateLayoutTest {
    StateLayout layout;
    View empty;
    View error;

    @Before
    public void setUp() {
        layout = new StateLayout(RuntimeEnvironment.getApplication());
        empty = new View(RuntimeEnvironment.getApplication());
        error = new View(RuntimeEnvironment.getApplication());
        layout.addStateView(0, empty);
        layout.addStateView(1, error);
    }

    @Test
    public void switchShowsOnlyTheNewStateView() {
        assertTrue(layout.switchToState(0));
        assertSame(layout, empty.getParent());
        assertTrue(layout.switchToState(1));
        // Switching detaches the previous state's view rather than only hiding it.
        assertNull(empty.getParent());
        assertSame(layout, error.getParent());
        assertEquals(1, layout.getChildCount());
        assertEquals(1, layout.getCurrentState());
    }

    @Test
    public void firstRegistrationWins() {
        View other = new View(RuntimeEnvironment.getApplication());
        // Returns false for an id already registered, and the earlier view stays the one shown.
        assertFalse(layout.addStateView(0, other));
        layout.switchToState(0);
        assertSame(empty, layout.getCurrentStateView());
    }

    @Test
    public void unknownStateRemovesTheOldViewAndShowsNothing() {
        layout.switchToState(0);
        // State 3 was never registered: the call returns false, yet the old view is removed and
        // the current state still becomes 3.
        assertFalse(layout.switchToState(3));
        assertEquals(0, layout.getChildCount());
        assertEquals(3, layout.getCurrentState());
    }
}
