/*
 * Creates and initialises record values of the constraint module by record type name.
 * createRecordValue delegates to createRecordValue0, which switches on the name, builds the
 * matching value class with its record type taken from $_init, runs that class's static $init on a
 * new Strand, and returns the value. Named records are keyed by their plain type name, while the
 * anonymous records are keyed by their full structural text. Every Strand created here shares the
 * one static StrandMetadata, and no value is returned before its $init has run.
 */
package ballerina.constraint._1.creators;

import ballerina.constraint._1.$_init;
import ballerina.constraint._1.$value$$anonType$minValue$FloatConstraints$_0;
import ballerina.constraint._1.$value$$anonType$minValue$IntConstraints$_0;
import ballerina.constraint._1.$value$$anonType$minValue$NumberConstraints$_0;
import ballerina.constraint._1.$value$$anonType$option$DateConstraints$_0;
import ballerina.constraint._1.$value$$anonType$pattern$StringConstraints$_0;
import ballerina.constraint._1.$value$ArrayConstraints;
import ballerina.constraint._1.$value$ConstraintRecord;
import ballerina.constraint._1.$value$DateConstraints;
import ballerina.constraint._1.$value$DateRecord;
import ballerina.constraint._1.$value$FloatConstraints;
import ballerina.constraint._1.$value$IntConstraints;
import ballerina.constraint._1.$value$NumberConstraints;
import ballerina.constraint._1.$value$StringConstraints;

import io.ballerina.runtime.api.async.StrandMetadata;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;

public class $_records {
    /**
     * Built once when the class loads and shared by every Strand this class creates; the trailing
     * createRecordValue label is the same for every record type.
     */
    static StrandMetadata $strand_metadata$createRecordValue$ = new StrandMetadata("ballerina", "constraint", "1", null, "createRecordValue");

    /**
     * Public entry point; it adds nothing to createRecordValue0, so the key rules and the failure
     * on unknown names are the same.
     */
    public static MapValue<String, Object> createRecordValue(String recordTypeName) {
        return createRecordValue0(recordTypeName);
    }

    /**
     * Every case takes the same three steps: construct the value class with its type from $_init,
     * call that class's static $init with a fresh Strand, then return the value. Matching is exact
     * and case-sensitive, and a null name throws a NullPointerException from the switch itself.
     * Each call builds a new value, so two calls with the same name return two separate objects.
     */
    private static MapValue<String, Object> createRecordValue0(String recordTypeName) {
        switch (recordTypeName) {
            case "ConstraintRecord":
                $value$ConstraintRecord recordValue$ConstraintRecord = new $value$ConstraintRecord<>($_init.$type$ConstraintRecord);
                // The fresh Strand has only the shared metadata set and every other constructor
                // argument is null. The value is returned only after $init has run on it, so
                // callers never get the bare constructed object.
                $value$ConstraintRecord.$init(new Strand(null, $_records.$strand_metadata$createRecordValue$, null, null, null, null), recordValue$ConstraintRecord);
                return (recordValue$ConstraintRecord);
            case "ArrayConstraints":
                $value$ArrayConstraints recordValue$ArrayConstraints = new $value$ArrayConstraints<>($_init.$type$ArrayConstraints);
                $value$ArrayConstraints.$init(new Strand(null, $_records.$strand_metadata$createRecordValue$, null, null, null, null), recordValue$ArrayConstraints);
                return (recordValue$ArrayConstraints);
            case "StringConstraints":
                $value$StringConstraints recordValue$StringConstraints = new $value$StringConstraints<>($_init.$type$StringConstraints);
                $value$StringConstraints.$init(new Strand(null, $_records.$strand_metadata$createRecordValue$, null, null, null, null), recordValue$StringConstraints);
                return (recordValue$StringConstraints);
            case "IntConstraints":
                $value$IntConstraints recordValue$IntConstraints = new $value$IntConstraints<>($_init.$type$IntConstraints);
                $value$IntConstraints.$init(new Strand(null, $_records.$strand_metadata$createRecordValue$, null, null, null, null), recordValue$IntConstraints);
                return (recordValue$IntConstraints);
            case "FloatConstraints":
                $value$FloatConstraints recordValue$FloatConstraints = new $value$FloatConstraints<>($_init.$type$FloatConstraints);
                $value$FloatConstraints.$init(new Strand(null, $_records.$strand_metadata$createRecordValue$, null, null, null, null), recordValue$FloatConstraints);
                return (recordValue$FloatConstraints);
            case "NumberConstraints":
                $value$NumberConstraints recordValue$NumberConstraints = new $value$NumberConstraints<>($_init.$type$NumberConstraints);
                $value$NumberConstraints.$init(new Strand(null, $_records.$strand_metadata$createRecordValue$, null, null, null, null), recordValue$NumberConstraints);
                return (recordValue$NumberConstraints);
            case "DateConstraints":
                $value$DateConstraints recordValue$DateConstraints = new $value$DateConstraints<>($_init.$type$DateConstraints);
                $value$DateConstraints.$init(new Strand(null, $_records.$strand_metadata$createRecordValue$, null, null, null, null), recordValue$DateConstraints);
                return (recordValue$DateConstraints);
            // Anonymous record types have no name, so they are matched by their full type text;
            // the key must equal that text exactly, including spacing and the {| and |}
            // delimiters.
            case "record {| ballerina/lang.string:0.0.0:RegExp value; string message; |}":
                $value$$anonType$pattern$StringConstraints$_0 recordValue$$anonType$pattern$StringConstraints$_0 = new $value$$anonType$pattern$StringConstraints$_0<>($_init.$type$$anonType$pattern$StringConstraints$_0);
                $value$$anonType$pattern$StringConstraints$_0.$init(new Strand(null, $_records.$strand_metadata$createRecordValue$, null, null, null, null), recordValue$$anonType$pattern$StringConstraints$_0);
                return (recordValue$$anonType$pattern$StringConstraints$_0);
            // The int-valued shape with a message maps to the minValue IntConstraints value class;
            // no other value class is reachable for this key.
            case "record {| int value; string message; |}":
                $value$$anonType$minValue$IntConstraints$_0 recordValue$$anonType$minValue$IntConstraints$_0 = new $value$$anonType$minValue$IntConstraints$_0<>($_init.$type$$anonType$minValue$IntConstraints$_0);
                $value$$anonType$minValue$IntConstraints$_0.$init(new Strand(null, $_records.$strand_metadata$createRecordValue$, null, null, null, null), recordValue$$anonType$minValue$IntConstraints$_0);
                return (recordValue$$anonType$minValue$IntConstraints$_0);
            // The DateOption-valued shape with a message maps to the option DateConstraints value
            // class and its matching type in $_init.
            case "record {| ballerina/constraint:1.5.0:DateOption value; string message; |}":
                $value$$anonType$option$DateConstraints$_0 recordValue$$anonType$option$DateConstraints$_0 = new $value$$anonType$option$DateConstraints$_0<>($_init.$type$$anonType$option$DateConstraints$_0);
                $value$$anonType$option$DateConstraints$_0.$init(new Strand(null, $_records.$strand_metadata$createRecordValue$, null, null, null, null), recordValue$$anonType$option$DateConstraints$_0);
                return (recordValue$$anonType$option$DateConstraints$_0);
            // The shapes differ only in the type of value: decimal here maps to the
            // NumberConstraints class, and float, below, to the FloatConstraints one.
            case "record {| decimal value; string message; |}":
                $value$$anonType$minValue$NumberConstraints$_0 recordValue$$anonType$minValue$NumberConstraints$_0 = new $value$$anonType$minValue$NumberConstraints$_0<>($_init.$type$$anonType$minValue$NumberConstraints$_0);
                $value$$anonType$minValue$NumberConstraints$_0.$init(new Strand(null, $_records.$strand_metadata$createRecordValue$, null, null, null, null), recordValue$$anonType$minValue$NumberConstraints$_0);
                return (recordValue$$anonType$minValue$NumberConstraints$_0);
            case "record {| float value; string message; |}":
                $value$$anonType$minValue$FloatConstraints$_0 recordValue$$anonType$minValue$FloatConstraints$_0 = new $value$$anonType$minValue$FloatConstraints$_0<>($_init.$type$$anonType$minValue$FloatConstraints$_0);
                $value$$anonType$minValue$FloatConstraints$_0.$init(new Strand(null, $_records.$strand_metadata$createRecordValue$, null, null, null, null), recordValue$$anonType$minValue$FloatConstraints$_0);
                return (recordValue$$anonType$minValue$FloatConstraints$_0);
            // DateRecord is a named record, so it is matched by its plain name like the constraint
            // records above.
            case "DateRecord":
                $value$DateRecord recordValue$DateRecord = new $value$DateRecord<>($_init.$type$DateRecord);
                $value$DateRecord.$init(new Strand(null, $_records.$strand_metadata$createRecordValue$, null, null, null, null), recordValue$DateRecord);
                return (recordValue$DateRecord);
            default:
                // Any other name is thrown, not returned, as an ErrorValue that carries the
                // unknown name.
                throw new ErrorValue(StringUtils.fromString("No such record: " + recordTypeName));        }
    }
}
