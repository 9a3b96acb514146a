package ballerina.constraint._1;

import io.ballerina.runtime.api.creators.ErrorCreator;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.TypedescValue;

public class constraint {
    /**
     * Returns the value when it belongs to td's type, else a TypeConversionError naming the type.
     */
    public static Object validate(Strand strand, Object value, TypedescValue td) {
        Type type = td.getDescribingType();
        if (!TypeChecker.checkIsType(value, type)) {
            return ErrorCreator.createError(init.module, "TypeConversionError",
                    StringUtils.fromString("value is not of type '" + type.getName() + "'"), null, null);
        }
        return value;
    }

    /**
     * The default typedesc: that of the value's own type.
     */
    public static TypedescValue $validate_td(Strand strand, Object value) {
        return new TypedescValue(TypeChecker.getType(value));
    }
}
