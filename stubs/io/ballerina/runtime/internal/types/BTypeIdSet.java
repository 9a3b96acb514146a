// Stand-in for the host runtime, which loads and calls this module; only what the module calls.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The type ids a distinct type carries: its own (primary) one and those of the types it includes.
 * Which one is primary is not kept: a type's own id is its module and name.
 */
public class BTypeIdSet {
    private final Set<List<Object>> ids = new HashSet<>();

    public void add(Module module, String name, boolean isPrimary) {
        ids.add(List.of(module, name));
    }

    public boolean contains(Module module, String name) {
        return ids.contains(List.of(module, name));
    }
}
