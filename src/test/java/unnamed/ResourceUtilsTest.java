/*
 * Pins ResourceUtils' static text helpers with literal input and output pairs; the plain
 * Application keeps the app's own startup out of these tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Display rules for server text: empty values, spaces, and characters escaped in links. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceUtilsTest {

    @Test
    public void emptyOrBlankValuesShowAsDash() {
        assertEquals("--", ResourceUtils.replaceEmptyWithDash(null));
        assertEquals("--", ResourceUtils.replaceEmptyWithDash("   "));
        // Inner spaces go too, not only the ends: " 1.25 %" becomes "1.25%".
        assertEquals("1.25%", ResourceUtils.replaceEmptyWithDash(" 1.25 %"));
    }

    @Test
    public void removeSpacesKeepsOtherCharacters() {
        assertEquals("", ResourceUtils.removeSpaces(null));
        // Only spaces are removed; the tab between the words stays.
        assertEquals("华夏\t成长", ResourceUtils.removeSpaces("华夏 \t成长 "));
    }

    @Test
    public void linkSpecialCharactersAreEscaped() {
        assertEquals("", ResourceUtils.encodeUrlSpecialChars(null));
        // +, ? and # become %2B, %3F and %23, letters stay as they are, and null gives an empty
        // string.
        assertEquals("a%2Bb%3Fc%23d", ResourceUtils.encodeUrlSpecialChars("a+b?c#d"));
    }
}
