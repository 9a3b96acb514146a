// Stand-in for the host runtime, which loads and calls this module; only what the module calls.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Type;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BRecordType implements Type {
    private final String name;
    private final Module module;
    /**
     * For each field name, the annotation values on that field in order; whoever defines the type
     * fills it.
     */
    private final Map<String, List<Object>> fieldAnnotations = new LinkedHashMap<>();

    public BRecordType(String name, Module module) {
        this.name = name;
        this.module = module;
    }

    @Override
    public String getName() {
        return name;
    }

    public Map<String, List<Object>> getFieldAnnotations() {
        return fieldAnnotations;
    }
}
