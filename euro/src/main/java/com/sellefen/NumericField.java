package com.sellefen;

/**
 * A number value that can be added to in place.
 */
abstract class NumericField<T extends Number> extends QueryValue {
    private T value;

    NumericField(T value) {
        this.value = value;
    }

    @Override
    T getValue() {
        return value;
    }

    /**
     * Lets addNumber replace the value, since boxed Number values cannot change.
     */
    void setValue(T value) {
        this.value = value;
    }

    abstract void addNumber(Number number);
}
