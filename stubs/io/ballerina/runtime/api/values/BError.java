// Stand-in for the host runtime, which loads and calls this module; only what the module calls.
package io.ballerina.runtime.api.values;

public interface BError {
    String getMessage();
}
