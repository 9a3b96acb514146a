// Stand-in for the host runtime, which loads and calls this module; only what the module calls.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BString;

public class ErrorValue extends RuntimeException implements BError {
    private final Type type;
    private final Object details;

    public ErrorValue(Type type, BString message, BError cause, Object details) {
        super(message == null ? null : message.getValue(), cause instanceof Throwable ? (Throwable) cause : null);
        this.type = type;
        this.details = details;
    }

    public ErrorValue(BString message) {
        // The type and details stay null here, while the runtime gives the error type.
        this(null, message, null, null);
    }

    public Type getType() {
        return type;
    }
}
