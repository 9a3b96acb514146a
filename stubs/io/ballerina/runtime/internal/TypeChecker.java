// Stand-in for the host runtime, which loads and calls this module; only what the module calls.
package io.ballerina.runtime.internal;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;

public class TypeChecker {
    public static long anyToInt(Object value) {
        return ((Number) value).longValue();
    }

    /**
     * A map value's own type; any other value belongs to the anydata type.
     */
    public static Type getType(Object value) {
        if (value instanceof MapValue) {
            return ((MapValue<?, ?>) value).getType();
        }
        return ballerina.lang$0046value._0.$_init.$type$Cloneable;
    }

    public static boolean checkIsType(Object value, Type type) {
        if (type == ballerina.lang$0046value._0.$_init.$type$Cloneable) {
            return !(value instanceof BError);
        }
        if (type instanceof BRecordType) {
            // Only the identical record type matches here, while the runtime also accepts
            // structural subtypes.
            return value instanceof MapValue && ((MapValue<?, ?>) value).getType() == type;
        }
        if (type instanceof BErrorType) {
            BErrorType errorType = (BErrorType) type;
            return value instanceof ErrorValue && ((ErrorValue) value).getType() instanceof BErrorType
                    && ((BErrorType) ((ErrorValue) value).getType()).getTypeIdSet()
                    .contains(errorType.getModule(), errorType.getName());
        }
        return false;
    }
}
