/*
 * Implements FieldSchema over the UnknownFields kept in a LiteMessage's unknownFields field:
 * getFromMessage and setToMessage move that set in and out, sizing, writing and freezing delegate
 * to it, and merge combines two sets.
 */
package unnamed;

import java.io.IOException;

public final class UnknownFieldsSchema extends FieldSchema {
    @Override // unnamed.FieldSchema
    public final void addVarint(Object fields, int number, long value) {
        // Shifting by 3 forms a tag with wire type 0 for varint, e.g. field 5 gives tag 40.
        Long l = value;
        ((UnknownFields) fields).storeField(number << 3, l);
    }

    @Override // unnamed.FieldSchema
    public final Object getFromMessage(Object message) {
        return ((LiteMessage) message).unknownFields;
    }

    @Override // unnamed.FieldSchema
    public final int getSerializedSize(Object fields) {
        return ((UnknownFields) fields).getSerializedSize();
    }

    @Override // unnamed.FieldSchema
    public final int getSerializedSizeAsMessageSet(Object fields) {
        return ((UnknownFields) fields).getSerializedSizeAsMessageSet();
    }

    @Override // unnamed.FieldSchema
    public final Object merge(Object target, Object source) {
        UnknownFields defaultInstance = UnknownFields.getDefaultInstance();
        UnknownFields sourceFields = (UnknownFields) source;
        // An empty source, equal to the default instance, adds nothing, so target is returned as
        // it is.
        if (sourceFields.equals(defaultInstance)) {
            return target;
        }
        // Otherwise the result comes from mutableCopyOf over target and then source.
        return UnknownFields.mutableCopyOf((UnknownFields) target, sourceFields);
    }

    @Override // unnamed.FieldSchema
    public final Object newInstance() {
        return UnknownFields.newInstance();
    }

    @Override // unnamed.FieldSchema
    public final void setToMessage(Object message, Object fields) {
        ((LiteMessage) message).unknownFields = (UnknownFields) fields;
    }

    @Override // unnamed.FieldSchema
    public final void makeImmutable(Object message) {
        ((LiteMessage) message).unknownFields.makeImmutable();
    }

    @Override // unnamed.FieldSchema
    public final void writeTo(Object fields, CodedOutput codedOutput) throws IOException {
        ((UnknownFields) fields).writeTo(codedOutput);
    }
}
