// Stand-in for the host runtime, which loads and calls this module; only what the module calls.
package io.ballerina.runtime.api.values;

/**
 * One key and its value, put into a map value when it is populated.
 */
public class BMapInitialValueEntry {
    public final Object key;
    public final Object value;

    public BMapInitialValueEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
