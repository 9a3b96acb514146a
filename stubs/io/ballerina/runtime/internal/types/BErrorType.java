// Stand-in for the host runtime, which loads and calls this module; only what the module calls.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Type;

/**
 * Error type within a module; the detail type is stored unread, the id set starts empty.
 */
public class BErrorType implements Type {
    private final String name;
    private final Module module;
    private Type detailType;
    private BTypeIdSet typeIdSet = new BTypeIdSet();

    public BErrorType(String name, Module module) {
        this.name = name;
        this.module = module;
    }

    @Override
    public String getName() {
        return name;
    }

    public Module getModule() {
        return module;
    }

    public void setDetailType(Type detailType) {
        this.detailType = detailType;
    }

    public BTypeIdSet getTypeIdSet() {
        return typeIdSet;
    }

    public void setTypeIdSet(BTypeIdSet typeIdSet) {
        this.typeIdSet = typeIdSet;
    }
}
