/*
 * Drives the constraint module from a host program: it initializes and starts the module, attaches
 * StringConstraints, IntConstraints and DateConstraints records to a Person type as field
 * annotations, validates two Person values and prints each outcome, then stops the module. Every
 * module function is reached through $_function_calls.call by name, on one shared strand.
 * newPerson builds the values and print runs the validation and formats its result.
 */
import ballerina.constraint._1.creators.$_function_calls;
import ballerina.constraint._1.creators.$_records;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.util.List;

import static io.ballerina.runtime.api.utils.StringUtils.fromString;

/**
 * Does the host's part, and no more: starts the module, defines a record type whose fields carry
 * constraint annotations, validates one value that holds and one that breaks several constraints,
 * prints each result, then stops the module.
 */
public class ConstraintExample {
    public static void main(String[] args) {
        // One strand carries every later module call, and the module's state machines read and
        // update its resumeIndex, functionInvocation counter and frames.
        Strand strand = new Strand("main", null, null, null, null, null);
        // Init runs before start, the same order $moduleExecute keeps, and neither return value is
        // checked here.
        $_function_calls.call(strand, "$moduleInit", new Object[0]);
        $_function_calls.call(strand, "$moduleStart", new Object[0]);

        MapValue name = $_records.createRecordValue("StringConstraints");
        name.put(fromString("minLength"), 2L);
        name.put(fromString("maxLength"), 20L);
        // For age, minValue is this nested record, which pairs the bound 0 with a message, while
        // maxValue below is the plain number 150.
        MapValue nonNegative = $_records.createRecordValue("record {| int value; string message; |}");
        nonNegative.put(fromString("value"), 0L);
        nonNegative.put(fromString("message"), fromString("age must not be negative"));
        MapValue age = $_records.createRecordValue("IntConstraints");
        age.put(fromString("minValue"), nonNegative);
        age.put(fromString("maxValue"), 150L);
        MapValue birthday = $_records.createRecordValue("DateConstraints");
        birthday.put(fromString("option"), fromString("PAST"));

        BRecordType person = new BRecordType("Person", new Module("example", "app", "1"));
        // Annotations are keyed by field name, and these keys match the keys newPerson writes:
        // name, age and birthday.
        person.getFieldAnnotations().put("name", List.of(name));
        person.getFieldAnnotations().put("age", List.of(age));
        person.getFieldAnnotations().put("birthday", List.of(birthday));

        // Alice fits every bound set above: the name has length 5, which is within 2 to 20, the
        // age of 30 is within 0 to 150, and a 1990 birthday lies in the past.
        print(strand, newPerson("Alice", 30, 1990, 5, 17, person));
        // This value breaks three bounds: the name length of 1 is under minLength 2, the age of -3
        // is under minValue 0, and a 2999 birthday is not PAST.
        print(strand, newPerson("A", -3, 2999, 1, 1, person));

        // The stop is called last, after both validations, by the name of the stop state machine
        // in $_init.
        $_function_calls.call(strand, "$gen$$0046$0060stop$0062", new Object[0]);
    }

    static MapValue newPerson(String name, long age, long year, long month, long day, BRecordType type) {
        MapValue birthday = $_records.createRecordValue("DateRecord");
        birthday.put(fromString("year"), year);
        birthday.put(fromString("month"), month);
        birthday.put(fromString("day"), day);
        MapValue person = new MapValueImpl<>(type);
        person.put(fromString("name"), fromString(name));
        person.put(fromString("age"), age);
        person.put(fromString("birthday"), birthday);
        return person;
    }

    static void print(Strand strand, MapValue value) {
        // The result of $validate_td is passed to validate as its second argument, next to the
        // value itself.
        Object td = $_function_calls.call(strand, "$validate_td", new Object[]{value});
        Object result = $_function_calls.call(strand, "validate", new Object[]{value, td});
        System.out.println(result instanceof BError ? "error: " + ((BError) result).getMessage() : "valid: " + result);
    }
}
