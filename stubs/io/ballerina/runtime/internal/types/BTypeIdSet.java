// Stand-in for the host runtime, which loads and calls this module; only what the module calls.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;

import java.util.ArrayList;
import java.util.List;

/**
 * The type ids a distinct type carries: its own (primary) one and those of the types it includes.
 */
public class BTypeIdSet {
    private final List<Module> modules = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private final List<Boolean> primary = new ArrayList<>();

    public void add(Module module, String name, boolean isPrimary) {
        modules.add(module);
        names.add(name);
        primary.add(isPrimary);
    }

    public boolean contains(Module module, String name) {
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).equals(name) && modules.get(i).equals(module)) {
                return true;
            }
        }
        return false;
    }
}
