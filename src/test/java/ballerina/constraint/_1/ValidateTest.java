/*
 * Runs the constraint module's validate function on hand-built values, after initialising the
 * module once. Each test makes a BRecordType whose field annotations are constraint records built
 * by $_records. It fills a MapValueImpl of that type and passes it to validate with the typedesc
 * that $validate_td returns for it. check maps the result to "ok" or to the error message, which
 * joins every failed constraint with ", " after "validation failed: ". An entry reads
 * "$.path:constraint", or only the bound's message when bound made it, and paths extend by
 * ".field" and "[index]" into nested records and arrays.
 */
package ballerina.constraint._1;

import ballerina.constraint._1.creators.$_records;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;
import java.util.List;

import static ballerina.constraint._1.ModuleTest.call;
import static ballerina.constraint._1.ModuleTest.s;
import static org.junit.jupiter.api.Assertions.assertEquals;

class ValidateTest {
    /**
     * Type names of records that pair a bound with its own failure message, one for each kind of
     * bound value.
     */
    static final String INT = "record {| int value; string message; |}";
    static final String FLOAT = "record {| float value; string message; |}";
    static final String DECIMAL = "record {| decimal value; string message; |}";
    static final String PATTERN = "record {| ballerina/lang.string:0.0.0:RegExp value; string message; |}";
    static final String DATE = "record {| ballerina/constraint:1.5.0:DateOption value; string message; |}";

    @BeforeAll
    static void start() {
        call("$moduleInit");
    }

    /** A record made by the module, its fields put in order (names as strings). */
    static MapValue<Object, Object> record(String typeName, Object... fields) {
        // fields alternates names and values, so an odd count ends in
        // ArrayIndexOutOfBoundsException.
        MapValue record = $_records.createRecordValue(typeName);
        for (int i = 0; i < fields.length; i += 2) {
            record.put(s((String) fields[i]), fields[i + 1]);
        }
        return record;
    }

    static MapValue<Object, Object> bound(String shape, Object value, String message) {
        // A failed bound of this kind shows only its message, "too many" rather than
        // "$.items:maxLength" below.
        return record(shape, "value", value, "message", s(message));
    }

    /** A record type whose fields each carry one annotation value: field name, annotation, ... */
    static BRecordType type(String name, Object... fieldAnnotations) {
        // Each field gets a one-element annotation list, and a type made with no pairs, like
        // Order, has none.
        BRecordType type = new BRecordType(name, new Module("example", "app", "1"));
        for (int i = 0; i < fieldAnnotations.length; i += 2) {
            type.getFieldAnnotations().put((String) fieldAnnotations[i], List.of(fieldAnnotations[i + 1]));
        }
        return type;
    }

    static MapValue<Object, Object> value(BRecordType type, Object... fields) {
        MapValue<Object, Object> value = new MapValueImpl<>(type);
        for (int i = 0; i < fields.length; i += 2) {
            value.put(s((String) fields[i]), fields[i + 1]);
        }
        return value;
    }

    /** "ok" when validate hands the value back, else the error's message. */
    static String check(Object value) {
        // Only the very object passed in counts as ok. Any other result is cast to BError, so a
        // result that is not an error throws ClassCastException.
        Object result = call("validate", value, call("$validate_td", value));
        return result == value ? "ok" : ((BError) result).getMessage();
    }

    static MapValue<Object, Object> date(long year, long month, long day) {
        // Nothing checks the parts here, so an impossible day or month reaches the validator.
        return record("DateRecord", "year", year, "month", month, "day", day);
    }

    @Test
    void arrayConstraints() {
        BRecordType t = type("Basket",
                "items", record("ArrayConstraints", "minLength", 2L, "maxLength", bound(INT, 3L, "too many")),
                "pair", record("ArrayConstraints", "length", 2L));
        assertEquals("ok", check(value(t, "items", new ArrayValue(1L, 2L, 3L), "pair", new ArrayValue(1L, 2L))));
        // One item fails minLength and three elements fail the exact length, and each failure is
        // named by its path, in field order.
        assertEquals("validation failed: $.items:minLength, $.pair:length",
                check(value(t, "items", new ArrayValue(1L), "pair", new ArrayValue(1L, 2L, 3L))));
        // Four items break the maxLength that has a message, so only that message appears.
        assertEquals("validation failed: too many",
                check(value(t, "items", new ArrayValue(1L, 2L, 3L, 4L), "pair", new ArrayValue(1L, 2L))));
    }

    @Test
    void stringConstraints() {
        BRecordType t = type("User",
                "name", record("StringConstraints", "minLength", 2L, "maxLength", 4L),
                "code", record("StringConstraints", "length", 3L, "pattern", bound(PATTERN, s("[A-Z]+"), "capitals")));
        // Four supplementary characters are eight UTF-16 units, so this passes maxLength 4 only
        // because length is counted in code points.
        assertEquals("ok", check(value(t, "name", s("\uD83D\uDE00\uD83D\uDE00\uD83D\uDE00\uD83D\uDE00"),
                "code", s("ABC"))));
        // "a" is under 2, and "ABc1" breaks both length 3 and the pattern, which reports its
        // message.
        assertEquals("validation failed: $.name:minLength, $.code:length, capitals",
                check(value(t, "name", s("a"), "code", s("ABc1"))));
        // "aBC" fails [A-Z]+ even though "BC" matches, so the pattern must match the whole string.
        assertEquals("validation failed: $.name:maxLength, capitals", check(value(t, "name", s("abcde"),
                "code", s("aBC"))));
    }

    @Test
    void intConstraints() {
        BRecordType t = type("Age",
                "age", record("IntConstraints", "minValue", bound(INT, 0L, "negative"), "maxValue", 150L),
                "id", record("IntConstraints", "minValueExclusive", -1000L, "maxValueExclusive", 1000L,
                        "maxDigits", 2L));
        // Age 0 meets the inclusive minimum, and -99 has two digits, so the sign does not count
        // towards maxDigits.
        assertEquals("ok", check(value(t, "age", 0L, "id", -99L)));
        // -1000 equals the exclusive minimum and has four digits, so it fails two constraints of
        // id.
        assertEquals("validation failed: negative, $.id:minValueExclusive, $.id:maxDigits",
                check(value(t, "age", -1L, "id", -1000L)));
        assertEquals("validation failed: $.age:maxValue, $.id:maxValueExclusive, $.id:maxDigits",
                check(value(t, "age", 151L, "id", 1000L)));
    }

    @Test
    void floatConstraints() {
        BRecordType t = type("Reading",
                "level", record("FloatConstraints", "minValue", 0.5, "maxValue", bound(FLOAT, 9.5, "too high"),
                        "maxFractionDigits", 2L),
                "ratio", record("FloatConstraints", "minValueExclusive", 0.0, "maxValueExclusive", 100.0,
                        "maxIntegerDigits", 1L));
        assertEquals("ok", check(value(t, "level", 1.25, "ratio", 9.999)));
        // 0.125 is below 0.5 and has three fraction digits, and 0.0 equals the exclusive minimum.
        assertEquals("validation failed: $.level:minValue, $.level:maxFractionDigits, "
                + "$.ratio:minValueExclusive", check(value(t, "level", 0.125, "ratio", 0.0)));
        // 9.75 exceeds 9.5 but has only the two fraction digits allowed, and 100.0 equals the
        // exclusive maximum and has three integer digits.
        assertEquals("validation failed: too high, $.ratio:maxValueExclusive, $.ratio:maxIntegerDigits",
                check(value(t, "level", 9.75, "ratio", 100.0)));
        // Infinity fails the maxValue that has a message and also maxFractionDigits, and 10.5 has
        // two integer digits against a limit of one.
        assertEquals("validation failed: too high, $.level:maxFractionDigits, $.ratio:maxIntegerDigits",
                check(value(t, "level", Double.POSITIVE_INFINITY, "ratio", 10.5)));
        BRecordType open = type("Open", "x", record("FloatConstraints", "minValue", Double.NEGATIVE_INFINITY,
                "maxValueExclusive", Double.POSITIVE_INFINITY), "y", record("FloatConstraints", "minValue", 0.0));
        assertEquals("ok", check(value(open, "x", 1.5, "y", 0.0)));
        // NaN fails every bound, even a minimum of negative infinity and a maximum of positive
        // infinity.
        assertEquals("validation failed: $.x:minValue, $.x:maxValueExclusive, $.y:minValue",
                check(value(open, "x", Double.NaN, "y", Double.NaN)));
    }

    @Test
    void numberConstraintsTakeIntsFloatsAndDecimals() {
        BRecordType t = type("Price",
                "amount", record("NumberConstraints", "minValue", bound(DECIMAL, new BigDecimal("0.01"), "free"),
                        "maxValueExclusive", new BigDecimal("1000"), "maxIntegerDigits", 3L,
                        "maxFractionDigits", 2L));
        // 999.990 passes maxFractionDigits 2, so the trailing zero is not counted.
        assertEquals("ok", check(value(t, "amount", new BigDecimal("999.990"))));
        // Int and float values are checked against the decimal bounds too, and 0.01 equals the
        // inclusive minimum.
        assertEquals("ok", check(value(t, "amount", 5L)));
        assertEquals("ok", check(value(t, "amount", 0.01)));
        // 0.001 is below 0.01, which is reported as "free", and it also has three fraction digits.
        assertEquals("validation failed: free, $.amount:maxFractionDigits",
                check(value(t, "amount", new BigDecimal("0.001"))));
        assertEquals("validation failed: $.amount:maxValueExclusive, $.amount:maxIntegerDigits",
                check(value(t, "amount", 1000L)));
        // -2.5 fails only the minimum, since one integer digit and one fraction digit are within
        // the limits.
        assertEquals("validation failed: free", check(value(t, "amount", -2.5)));
    }

    @Test
    void dateConstraints() {
        BRecordType t = type("Event",
                "born", record("DateConstraints", "option", s("PAST")),
                "due", record("DateConstraints", "option", bound(DATE, s("FUTURE_OR_PRESENT"), "too late")));
        // Whether this passes depends on the current clock lying between the years used.
        assertEquals("ok", check(value(t, "born", date(1990, 5, 1), "due", date(2999, 1, 1))));
        // A failed option given as a plain string is named by path and key, while the one with a
        // message gives "too late".
        assertEquals("validation failed: $.born:option, too late",
                check(value(t, "born", date(2999, 5, 1), "due", date(1990, 1, 1))));
        // An impossible day or month is reported as :date in place of the option check, without
        // the bound's message.
        assertEquals("validation failed: $.born:date, $.due:date",
                check(value(t, "born", date(1990, 2, 30), "due", date(2999, 13, 1))));
        BRecordType u = type("Plan", "start", record("DateConstraints", "option", s("FUTURE")),
                "end", record("DateConstraints", "option", s("PAST_OR_PRESENT")));
        assertEquals("validation failed: $.start:option, $.end:option",
                check(value(u, "start", date(1990, 1, 1), "end", date(2999, 1, 1))));
    }

    @Test
    void nestedRecordsAndArraysNameTheirPaths() {
        BRecordType address = type("Address", "city", record("StringConstraints", "minLength", 2L));
        BRecordType item = type("Item", "qty", record("IntConstraints", "minValue", 1L));
        BRecordType order = type("Order");
        // Order has no annotations, yet the values inside its fields, a record and an array of
        // records, are still checked.
        Object ok = value(order, "address", value(address, "city", s("Oslo")),
                "items", new ArrayValue(value(item, "qty", 1L), value(item, "qty", 2L)));
        assertEquals("ok", check(ok));
        Object bad = value(order, "address", value(address, "city", s("O")),
                "items", new ArrayValue(value(item, "qty", 1L), value(item, "qty", 0L)));
        // Paths join field names with dots and give array positions as zero-based brackets.
        assertEquals("validation failed: $.address.city:minLength, $.items[1].qty:minValue", check(bad));
        assertEquals("validation failed: $[0].qty:minValue", check(new ArrayValue(value(item, "qty", 0L))));
    }

    @Test
    void severalFailuresInOneMessageAndOtherAnnotationsPassedOver() {
        BRecordType t = type("Person",
                "name", record("StringConstraints", "minLength", 3L),
                "age", record("IntConstraints", "maxValue", 120L),
                "note", record("DateRecord", "year", 1L),
                "nick", record("IntConstraints", "maxValue", 1L));
        // A DateRecord on note is not a constraint, and nick has IntConstraints over a string, and
        // neither adds a failure.
        assertEquals("validation failed: $.name:minLength, $.age:maxValue",
                check(value(t, "name", s("Al"), "age", 121L, "note", s("x"), "nick", s("Bo"))));
        // Fields left out are skipped: only name is set, and it has 5 characters against a minimum
        // of 3.
        assertEquals("ok", check(value(t, "name", s("Alice"))));
    }
}
