package com.sellefen;

final class ShortNumericField extends NumericField<Short> {
    ShortNumericField(final Short value) {
        super(value);
    }

    @Override
    void addNumber(final Number number) {
        // The sum is cast back to short, so it wraps on overflow: 32767 plus 1 gives -32768.
        setValue((short) (getValue() + number.shortValue()));
    }

    @Override
    FieldDescriptor sqlType() {
        return new FieldDescriptor(FieldType.Short);
    }
}
