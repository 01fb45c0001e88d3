package com.sellefen;

/**
 * Type of one stored field: its kind, plus the item kind of a list or the target class of a
 * pointer. toString gives the column's declared SQL type and parse reads it back.
 */
final class FieldDescriptor {
    private final FieldType type;
    private final FieldType elementType;
    private final String targetClassName;

    FieldDescriptor(FieldType type) {
        this(type, null, null);
    }

    FieldDescriptor(FieldType type, FieldType elementType) {
        this(type, elementType, null);
    }

    /**
     * The target is a class's simple name, which is also its table's name.
     */
    FieldDescriptor(FieldType type, String targetClassName) {
        this(type, null, targetClassName);
    }

    private FieldDescriptor(FieldType type, FieldType elementType, String targetClassName) {
        this.type = type;
        this.elementType = elementType;
        this.targetClassName = targetClassName;
    }

    FieldType getType() {
        return type;
    }

    FieldType getElementType() {
        return elementType;
    }

    String getTargetClassName() {
        return targetClassName;
    }

    /**
     * For example "String TEXT", "List Short INTEGER" or "Pointer CacheSearch TEXT".
     */
    @Override
    public String toString() {
        if (elementType != null) {
            return type.name() + " " + elementType.declaration();
        }
        if (targetClassName != null) {
            // Pointer's declaration "Pointer TEXT" minus "Pointer " leaves "TEXT", so CacheSearch
            // gives "Pointer CacheSearch TEXT".
            return type.name() + " " + targetClassName + " " + type.declaration().substring(type.name().length() + 1);
        }
        return type.declaration();
    }

    /**
     * Reads a declared type written by toString.
     */
    static FieldDescriptor parse(String declaration) {
        // Only the first two words are used, and an unknown first word throws from valueOf.
        // "Pointer CacheSearch TEXT" gives Pointer to CacheSearch.
        String[] words = declaration.trim().split("\\s+");
        FieldType type = FieldType.valueOf(words[0]);
        if (type == FieldType.List) {
            return new FieldDescriptor(type, FieldType.valueOf(words[1]));
        }
        if (type == FieldType.Pointer) {
            return new FieldDescriptor(type, words[1]);
        }
        return new FieldDescriptor(type);
    }
}
