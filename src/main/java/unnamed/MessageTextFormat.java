/*
 * Renders a message object as indented debug text by reflection. toDebugString writes a "# tag"
 * header, then appendMessage scans the class's declared methods, pairs getters with set- and
 * has-methods to decide which fields print, and hands each one to appendField. appendField
 * flattens lists and maps into repeated entries, quotes strings and byte strings with escaping,
 * and recurses two spaces deeper into nested messages. Field names come out in snake_case, in the
 * alphabetical order of their getter names, followed by any unknown fields.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzgs;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class MessageTextFormat {
    /**
     * Example: tag T gives the first line "# T", with each field then starting on its own new
     * line.
     */
    public static String toDebugString(ViewStateHolder message, String tag) {
        StringBuilder buffer = new StringBuilder();
        buffer.append("# ").append(tag);
        appendMessage(message, buffer, 0);
        return buffer.toString();
    }

    /**
     * Each scalar starts on a new line, indented by indent spaces and led by name; a list or map
     * prints nothing of its own and repeats name once per element or entry, so an empty one prints
     * nothing.
     */
    public static final void appendField(StringBuilder sb, int indent, String name, Object field) {
        if (field instanceof List) {
            for (Object element : (List) field) {
                appendField(sb, indent, name, element);
            }
            return;
        }
        if (field instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) field).entrySet()) {
                appendField(sb, indent, name, entry);
            }
            return;
        }
        sb.append('\n');
        for (int i = 0; i < indent; i++) {
            sb.append(' ');
        }
        sb.append(name);
        if (field instanceof String) {
            // Strings go through zzgs.zzk first, so the same TextEscaper.escapeBytes call as for
            // zzgs values handles them.
            sb.append(": \"").append(TextEscaper.escapeBytes(zzgs.zzk((String) field))).append('\"');
            return;
        }
        if (field instanceof zzgs) {
            sb.append(": \"").append(TextEscaper.escapeBytes((zzgs) field)).append('\"');
            return;
        }
        if (field instanceof GeneratedMessageLite) {
            // A nested message prints as "name {", then its fields two spaces deeper, then a
            // closing brace at the outer indent.
            sb.append(" {");
            appendMessage((GeneratedMessageLite) field, sb, indent + 2);
            sb.append("\n");
            for (int i = 0; i < indent; i++) {
                sb.append(' ');
            }
            sb.append("}");
            return;
        }
        // Map entries from the Map branch above print as a block with key and value sub-fields.
        if (field instanceof Map.Entry) {
            sb.append(" {");
            Map.Entry<?, ?> entry = (Map.Entry) field;
            appendField(sb, indent + 2, "key", entry.getKey());
            appendField(sb, indent + 2, "value", entry.getValue());
            sb.append("\n");
            for (int i = 0; i < indent; i++) {
                sb.append(' ');
            }
            sb.append("}");
            return;
        }
        // Any other value, numbers and enums among them, prints through toString after ": ".
        sb.append(": ").append(field.toString());
    }

    /**
     * Declared methods are indexed by name, all of them in setter and the no-argument ones in
     * getter, so for overloads the last one seen wins. Names starting with get are the field
     * candidates, and the TreeSet sorts them.
     */
    public static void appendMessage(ViewStateHolder message, StringBuilder sb, int indent) {
        Map<String, Method> getter = new HashMap<String, Method>();
        Map<String, Method> setter = new HashMap<String, Method>();
        Set<String> commonName = new TreeSet<String>();
        Method[] methods = message.getClass().getDeclaredMethods();
        for (Method method : methods) {
            // setter takes every method whatever its arity; it is used only to test later whether
            // a set-method name exists.
            setter.put(method.getName(), method);
            if (method.getParameterTypes().length != 0) continue;
            getter.put(method.getName(), method);
            String name = method.getName();
            if (!name.startsWith("get")) continue;
            commonName.add(name);
        }
        for (String name : commonName) {
            String baseName = name;
            if (baseName.startsWith("get")) {
                baseName = baseName.substring(3);
            }
            // Repeated fields: a getter like getTagNamesList that returns List prints as
            // tag_names, one line per element; OrBuilderList views and a bare getList are
            // excluded.
            if (baseName.endsWith("List") && !baseName.endsWith("OrBuilderList") && !baseName.equals("List")) {
                String fieldName = String.valueOf(baseName.substring(0, 1).toLowerCase());
                String string = baseName.substring(1, baseName.length() - 4);
                String fieldName2 = fieldName + string;
                Method collection = getter.get(name);
                if (collection != null && collection.getReturnType().equals(List.class)) {
                    appendField(sb, indent, toSnakeCase(fieldName2), GeneratedMessageLite.invokeMethod(collection, message));
                    continue;
                }
            }
            // Map fields are handled the same way, but only for public getters that return Map and
            // are not deprecated, so getLabelsMap prints as labels.
            if (baseName.endsWith("Map") && !baseName.equals("Map")) {
                String fieldName = String.valueOf(baseName.substring(0, 1).toLowerCase());
                String string = baseName.substring(1, baseName.length() - 3);
                String fieldName2 = fieldName + string;
                Method method = getter.get(name);
                if (method != null && method.getReturnType().equals(Map.class) && !method.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(method.getModifiers())) {
                    appendField(sb, indent, toSnakeCase(fieldName2), GeneratedMessageLite.invokeMethod(method, message));
                    continue;
                }
            }
            // Other getters count as fields only when a set-method of the same base name exists.
            if (setter.get("set" + baseName) == null) continue;
            // getXBytes is dropped when getX also exists, so only the plain getter is printed.
            if (baseName.endsWith("Bytes") && getter.containsKey("get" + baseName.substring(0, baseName.length() - 5))) continue;
            // Example: base name UserId becomes userId and prints as user_id.
            String fieldName = String.valueOf(baseName.substring(0, 1).toLowerCase());
            String fieldName3 = baseName.substring(1);
            String fieldName2 = fieldName + fieldName3;
            Method getMethod = getter.get("get" + baseName);
            Method hasMethod = getter.get("has" + baseName);
            if (getMethod == null) continue;
            Object value = GeneratedMessageLite.invokeMethod(getMethod, message);
            // When a has-method exists, its Boolean result alone decides, so a set field that
            // holds its default value still prints.
            if (hasMethod == null) {
                // without a has-method, default values are skipped
                if (value instanceof Boolean) {
                    // Defaults skipped: false, 0, 0.0, the empty string, zzgs.zzb, a message that
                    // is its own default instance, and an enum whose ordinal is 0.
                    if (!((Boolean) value).booleanValue()) continue;
                } else if (value instanceof Integer) {
                    if ((Integer) value == 0) continue;
                } else if (value instanceof Float) {
                    if (((Float) value).floatValue() == 0.0f) continue;
                } else if (value instanceof Double) {
                    if (((Double) value).doubleValue() == 0.0) continue;
                } else if (value instanceof String) {
                    if (((String) value).equals("")) continue;
                } else if (value instanceof zzgs) {
                    if (value.equals(zzgs.zzb)) continue;
                } else if (value instanceof ViewStateHolder ? value == ((ViewStateHolder) value).getDefaultInstance() : value instanceof Enum && ((Enum) value).ordinal() == 0) continue;
            } else if (!((Boolean) GeneratedMessageLite.invokeMethod(hasMethod, message)).booleanValue()) continue;
            appendField(sb, indent, toSnakeCase(fieldName2), value);
        }
        // extendable messages are not supported
        if (message instanceof ExtendableMessage) {
            // Throwing null raises NullPointerException, after the known fields have already been
            // written to sb.
            throw null;
        }
        // The cast requires message to be a GeneratedMessageLite; its unknown fields append after
        // all named fields.
        UnknownFieldSet unknownFieldSet = ((GeneratedMessageLite) message).unknownFields;
        if (unknownFieldSet != null) {
            unknownFieldSet.appendTo(sb, indent);
        }
    }

    /**
     * Puts an underscore before each upper-case letter and lowercases it: userId becomes user_id,
     * and a leading capital gives a leading underscore, as Id gives _id.
     */
    public static final String toSnakeCase(String text) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isUpperCase(c)) {
                builder.append("_");
            }
            builder.append(Character.toLowerCase(c));
        }
        return builder.toString();
    }
}
