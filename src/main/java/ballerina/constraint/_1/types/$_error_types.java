/*
 * Completes three error types that already exist as fields of $_init. Each one gets a detail type
 * that is a map with Cloneable values and a new type-id set under $module0. ValidationError and
 * TypeConversionError each also list Error as a second id.
 */
package ballerina.constraint._1.types;

import ballerina.constraint._1.$_init;
import ballerina.constraint._1.constants.$_module_constants;

import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTypeIdSet;

public class $_error_types {

    public static void $populate$type$Error() {
        // The cast throws ClassCastException unless $_init.$type$Error already holds a BErrorType,
        // and the object is changed in place, not replaced.
        BErrorType type = ((BErrorType) $_init.$type$Error);
        type.setDetailType(new BMapType(ballerina.lang$0046value._0.$_init.$type$Cloneable, false));
        BTypeIdSet set = new BTypeIdSet();
        set.add($_module_constants.$module0, "Error", true);
        type.setTypeIdSet(set);
    }
    
    public static void $populate$type$ValidationError() {
        BErrorType type = ((BErrorType) $_init.$type$ValidationError);
        type.setDetailType(new BMapType(ballerina.lang$0046value._0.$_init.$type$Cloneable, false));
        BTypeIdSet set = new BTypeIdSet();
        set.add($_module_constants.$module0, "ValidationError", true);
        // The type's own name is added with true and Error with false, so each set has two entries
        // and only the first is flagged.
        set.add($_module_constants.$module0, "Error", false);
        type.setTypeIdSet(set);
    }
    
    public static void $populate$type$TypeConversionError() {
        BErrorType type = ((BErrorType) $_init.$type$TypeConversionError);
        type.setDetailType(new BMapType(ballerina.lang$0046value._0.$_init.$type$Cloneable, false));
        BTypeIdSet set = new BTypeIdSet();
        set.add($_module_constants.$module0, "TypeConversionError", true);
        set.add($_module_constants.$module0, "Error", false);
        type.setTypeIdSet(set);
    }
}
