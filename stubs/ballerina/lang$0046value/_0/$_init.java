// Stand-in for the host runtime's value module, which this module's error types name.
package ballerina.lang$0046value._0;

import io.ballerina.runtime.api.types.Type;

public class $_init {
    /**
     * Stands for any plain (non-error) value: the anydata type.
     */
    public static final Type $type$Cloneable = () -> "anydata";
}
