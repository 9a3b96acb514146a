// Stand-in for the host runtime, which loads and calls this module; only what the module calls.
package io.ballerina.runtime.internal.values;

/**
 * A list value: its elements in order.
 */
public class ArrayValue {
    private final Object[] elements;

    public ArrayValue(Object... elements) {
        this.elements = elements.clone();
    }

    public long size() {
        return elements.length;
    }

    public Object get(long index) {
        // A bad index throws ArrayIndexOutOfBoundsException here, unlike the runtime's Ballerina
        // error.
        return elements[(int) index];
    }
}
