/*
 * Appends a short identity tag for an object to a builder: its class name, a brace, and its
 * identity hash code in hex, or the word null.
 */
package unnamed;

public class ObjectDescriber {

	public static void appendDescription(final Object obj, final StringBuilder builder) {
		if (obj == null) {
			builder.append("null");
			return;
		}
		String clsName = obj.getClass().getSimpleName();
		// Anonymous classes have an empty simple name, so the code falls back to the part of the
		// full name after the last dot.
		if (clsName.length() <= 0) {
			clsName = obj.getClass().getName();
			final int lastDotPosition = clsName.lastIndexOf('.');
			if (lastDotPosition > 0) {
				clsName = clsName.substring(lastDotPosition + 1);
			}
		}
		builder.append(clsName);
		builder.append('{');
		builder.append(Integer.toHexString(System.identityHashCode(obj)));
	}
}
