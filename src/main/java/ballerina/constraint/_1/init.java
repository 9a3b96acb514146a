/*
 * Keeps this module's identity in a static field set by init; constraint.validate creates its
 * errors with it, so init runs first.
 */
package ballerina.constraint._1;

import ballerina.constraint._1.constants.$_module_constants;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.internal.scheduling.Strand;

public class init {
    /**
     * The module whose errors this module creates, kept by setModule.
     */
    static Module module;

    public static void init(Strand strand) {
        setModule(strand);
    }

    public static void setModule(Strand strand) {
        module = $_module_constants.$module0;
    }
}
