/*
 * Supplies two shared instance schemas: a full one created by reflection at class load, which is
 * null when that class cannot be loaded or built, and a plain lite one.
 */
package unnamed;

public final class SchemaHolder {
    public static final InstanceSchema fullSchema = loadSchemaForFullRuntime();

    public static InstanceSchema getFullSchema() {
        return fullSchema;
    }

    public static InstanceSchema getLiteSchema() {
        return LITE_SCHEMA;
    }

    // Loaded by reflection; null when the full runtime class is not present.
    private static InstanceSchema loadSchemaForFullRuntime() {
        try {
            Class<?> clazz = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
            // Any exception, not only a missing class, returns null.
            return (InstanceSchema) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    public static final InstanceSchema LITE_SCHEMA = new InstanceSchema();
}
