package com.sellefen;

import java.util.List;

/**
 * A list value; subclasses accept items of one type only.
 */
abstract class ListField<T> extends QueryValue {
    /**
     * The list passed in is held as it is, so addItem and removeItem change the caller's list.
     */
    private final List<T> value;

    ListField(List<T> value) {
        this.value = value;
    }

    @Override
    List<T> getValue() {
        return value;
    }

    abstract void addItem(Object item);

    abstract void removeItem(Object item);

    /**
     * The message names the subclass, such as "Invalid item type for ByteListField".
     */
    void onInvalidItem() {
        throw new IllegalArgumentException("Invalid item type for " + getClass().getSimpleName());
    }
}
