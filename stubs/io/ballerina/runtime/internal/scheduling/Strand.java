// Stand-in for the host runtime, which loads and calls this module; only what the module calls.
package io.ballerina.runtime.internal.scheduling;

import io.ballerina.runtime.api.async.StrandMetadata;

import java.util.ArrayDeque;
import java.util.Map;

/**
 * A line of execution: the frames of suspended calls, and how far a resume has to go.
 */
public class Strand {
    public final String name;
    public final StrandMetadata metadata;
    public final Strand parent;
    public final Map<String, Object> properties;
    public int resumeIndex;
    public int functionInvocation;
    public ArrayDeque<FunctionFrame> frames = new ArrayDeque<>();
    public boolean cancel;

    /**
     * The scheduler and transaction context are dropped here, while the runtime's strand keeps
     * them.
     */
    public Strand(String name, StrandMetadata metadata, Object scheduler, Strand parent,
                  Map<String, Object> properties, Object transactionContext) {
        this.name = name;
        this.metadata = metadata;
        this.parent = parent;
        this.properties = properties;
    }
}
