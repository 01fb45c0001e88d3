/*
 * Short-typed list field: adds or removes an item only when it is a Short and sends any other item
 * to onInvalidItem. It reports its storage type as a list of Short.
 */
package com.sellefen;

import java.util.List;

final class ShortListField extends ListField<Short> {
    ShortListField(List<Short> items) {
        super(items);
    }

    @Override
    void addItem(final Object item) {
        if (item instanceof Short) {
            getValue().add((Short) item);
            return;
        }

        onInvalidItem();
    }

    @Override
    void removeItem(final Object item) {
        if (item instanceof Short) {
            getValue().remove(item);
            return;
        }

        onInvalidItem();
    }

    @Override
    FieldDescriptor sqlType() {
        return new FieldDescriptor(FieldType.List, FieldType.Short);
    }
 }
