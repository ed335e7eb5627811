/*
 * Checks ActivityStack's rules, one per test, using two empty nested classes as keys, since the
 * stack is only ever handed Class objects. A new stack before each test keeps entries and flags
 * from carrying over. The plain Application keeps the app's own startup out of the run.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The stack of live screens and pages, and the one-shot enter/exit flags, that screens read to decide on a reload. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityStackTest {
    static class PageA {
    }

    static class PageB {
    }

    ActivityStack stack;

    @Before
    public void setUp() {
        stack = new ActivityStack();
    }

    @Test
    public void enterFlagIsReportedOnceAfterRefresh() {
        stack.add(PageA.class);
        // Registering alone arms no flag.
        assertFalse(stack.consumeEnterFlag(PageA.class));
        stack.refresh(PageA.class);
        assertTrue(stack.consumeEnterFlag(PageA.class));
        // Reading a flag clears it, so one refresh reads true only once.
        assertFalse(stack.consumeEnterFlag(PageA.class));
    }

    @Test
    public void shownPageComesToTheFrontAndLeavesWhenDestroyed() {
        stack.add(PageA.class);
        stack.add(PageB.class);
        assertTrue(stack.isTop(PageB.class) && stack.contains(PageA.class) && !stack.isTop(PageA.class));
        stack.show(PageA.class);
        assertTrue(stack.isTop(PageA.class));
        stack.remove(PageA.class);
        assertFalse(stack.contains(PageA.class) || stack.isTop(PageA.class));
        // Removing the top entry leaves the one below it on top.
        assertTrue(stack.isTop(PageB.class));
    }

    @Test
    public void unregisteredClassNeverGetsAFlag() {
        // A refresh counts only while the class is registered: before it is added and after it is
        // removed, a refresh arms nothing.
        stack.refresh(PageB.class);
        assertFalse(stack.consumeEnterFlag(PageB.class));
        stack.add(PageB.class);
        stack.remove(PageB.class);
        stack.refresh(PageB.class);
        assertFalse(stack.consumeEnterFlag(PageB.class));
    }

    @Test
    public void registeringAgainClearsPendingFlags() {
        stack.add(PageA.class);
        stack.refresh(PageA.class);
        stack.setExitFlag(PageA.class);
        // Adding an already registered class again resets both of its flags.
        stack.add(PageA.class);
        assertFalse(stack.consumeEnterFlag(PageA.class));
        assertFalse(stack.consumeExitFlag(PageA.class));
    }

    @Test
    public void enterAndExitFlagsAreSeparate() {
        stack.add(PageA.class);
        stack.setExitFlag(PageA.class);
        assertFalse(stack.consumeEnterFlag(PageA.class));
        assertTrue(stack.consumeExitFlag(PageA.class));
        assertFalse(stack.consumeExitFlag(PageA.class));
    }
}
