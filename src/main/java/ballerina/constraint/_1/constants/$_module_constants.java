/*
 * Holds the module identity constant that init.setModule copies into init.module.
 */
package ballerina.constraint._1.constants;

import io.ballerina.runtime.api.Module;

public class $_module_constants {
    /**
     * The module's identity: the same org, name and version as its strand metadata.
     */
    public static final Module $module0 = new Module("ballerina", "constraint", "1");
}
