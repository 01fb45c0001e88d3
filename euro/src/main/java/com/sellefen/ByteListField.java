/*
 * Byte-typed list field: adds or removes an item only when it is a Byte and sends any other item
 * to onInvalidItem. It reports its storage type as a list of Byte.
 */
package com.sellefen;

import java.util.List;

final class ByteListField extends ListField<Byte> {
    ByteListField(List<Byte> items) {
        super(items);
    }

    @Override
    void addItem(final Object item) {
        if (item instanceof Byte) {
            getValue().add((Byte) item);
            return;
        }

        onInvalidItem();
    }

    @Override
    void removeItem(final Object item) {
        if (item instanceof Byte) {
            getValue().remove(item);
            return;
        }

        onInvalidItem();
    }

    @Override
    FieldDescriptor sqlType() {
        return new FieldDescriptor(FieldType.List, FieldType.Byte);
    }
 }
