// Stand-in for the host runtime, which loads and calls this module; only what the module calls.
package io.ballerina.runtime.internal.scheduling;

/**
 * What a suspended function keeps on its strand to resume from.
 */
public class FunctionFrame {
    public String yieldLocation;
    public String yieldStatus;
}
