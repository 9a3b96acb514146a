/*
 * JUnit tests that drive the module through its entry points: lifecycle calls, name-based dispatch
 * of functions, records and errors, the resumable init routine, the fixed-field anonymous record,
 * and validate's type check. Each call runs on a fresh strand from strand(), so no frames or
 * resume state carry over between calls.
 */
package ballerina.constraint._1;

import ballerina.constraint._1.creators.$_errors;
import ballerina.constraint._1.creators.$_function_calls;
import ballerina.constraint._1.creators.$_records;
import ballerina.constraint._1.frames.$frame$$gen$$0046$0060init$0062;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ModuleTest {
    /**
     * Every argument is null; the tests set frames, resumeIndex and cancel on it directly where
     * they need them.
     */
    static Strand strand() {
        return new Strand(null, null, null, null, null, null);
    }

    static Object call(String name, Object... args) {
        return $_function_calls.call(strand(), name, args);
    }

    static BString s(String text) {
        return StringUtils.fromString(text);
    }

    @Test
    void moduleStartsAndStops() {
        assertNull(call("$moduleInit"));
        assertNull(call("$moduleStart"));
        assertNull(call("$moduleExecute"));
        assertNull(call("$gen$$0046$0060stop$0062"));
        // The checks show ValidationError is a subtype of Error and is not a TypeConversionError.
        BError error = $_errors.createErrorValue("ValidationError", s("bad"), null, null);
        assertTrue(TypeChecker.checkIsType(error, $_init.$type$Error));
        assertTrue(TypeChecker.checkIsType(error, $_init.$type$ValidationError));
        assertFalse(TypeChecker.checkIsType(error, $_init.$type$TypeConversionError));
    }

    @Test
    void initResumesFromItsSavedFrameAndRefusesACancelledStrand() {
        Strand resumed = strand();
        $frame$$gen$$0046$0060init$0062 frame = new $frame$$gen$$0046$0060init$0062();
        // The expected trace: state 2 returns the saved _0 at once, resumeIndex drops from 1 to 0
        // and the stack empties.
        frame.state = 2;
        frame._0 = "saved";
        resumed.frames.push(frame);
        resumed.resumeIndex = 1;
        assertEquals("saved", $_init.$gen$$0046$0060init$0062(resumed));
        assertEquals(0, resumed.resumeIndex);
        assertTrue(resumed.frames.isEmpty());

        Strand cancelled = strand();
        // With cancel set, $moduleInit is expected to throw an ErrorValue rather than return.
        cancelled.cancel = true;
        assertThrows(ErrorValue.class, () -> $_init.$moduleInit(cancelled));
    }

    @Test
    void callDispatchesByName() {
        assertNull(call("init"));
        assertNull(call("setModule"));
        // An int validated against its own type has no record to walk, so the same 5L comes back.
        assertEquals(5L, call("validate", 5L, call("$validate_td", 5L)));
        // Unknown names throw rather than return an error value, and the message names the
        // function.
        ErrorValue e = assertThrows(ErrorValue.class, () -> call("nope"));
        assertEquals("No such function: nope", e.getMessage());
    }

    @Test
    void recordsAreCreatedByName() {
        // Besides the named records, the list covers the anonymous {value, message} records used
        // for bounds, keyed by their full type text.
        List<String> names = List.of("ConstraintRecord", "ArrayConstraints", "StringConstraints", "IntConstraints",
                "FloatConstraints", "NumberConstraints", "DateConstraints", "DateRecord",
                "record {| ballerina/lang.string:0.0.0:RegExp value; string message; |}",
                "record {| int value; string message; |}",
                "record {| ballerina/constraint:1.5.0:DateOption value; string message; |}",
                "record {| decimal value; string message; |}", "record {| float value; string message; |}");
        for (String name : names) {
            MapValue<String, Object> record = $_records.createRecordValue(name);
            assertInstanceOf(BRecordType.class, record.getType());
            assertTrue(TypeChecker.checkIsType(record, record.getType()), name);
            assertTrue(record.isEmpty());
        }
        // The created record must share the very type object held in $_init, not an equal copy.
        assertSame($_init.$type$DateRecord, $_records.createRecordValue("DateRecord").getType());
        ErrorValue e = assertThrows(ErrorValue.class, () -> $_records.createRecordValue("Foo"));
        assertEquals("No such record: Foo", e.getMessage());
    }

    @Test
    void errorsAreCreatedByName() {
        for (String name : List.of("Error", "ValidationError", "TypeConversionError")) {
            ErrorValue e = (ErrorValue) $_errors.createErrorValue(name, s("m"), null, null);
            assertEquals(name, e.getType().getName());
            assertEquals("m", e.getMessage());
        }
        ErrorValue e = assertThrows(ErrorValue.class, () -> $_errors.createErrorValue("error", s("m"), null, null));
        assertEquals("No such error: error", e.getMessage());
    }

    @Test
    void anonymousRecordKeepsValueAndMessageInFields() {
        $value$$anonType$maxLength$StringConstraints$_0<BString, Object> r =
                new $value$$anonType$maxLength$StringConstraints$_0<>($_init.$type$$anonType$minValue$IntConstraints$_0);
        // A fresh record already holds value as 0L and a message key before anything is put.
        assertEquals(0L, r.get(s("value")));
        assertTrue(r.containsKey(s("message")));
        // put returns the previous value, and the Integer 7 reads back as 7L.
        assertEquals(0L, r.put(s("value"), 7));
        r.put(s("message"), s("too long"));
        r.put(s("other"), 1L);
        assertEquals(7L, r.get(s("value")));
        assertEquals(s("too long"), r.get(s("message")));
        // The extra key joins the map, so size counts 3 and getKeys lists value, message, other in
        // that order.
        assertEquals(3, r.size());
        assertArrayEquals(new BString[]{s("value"), s("message"), s("other")}, r.getKeys());
        // The fixed value field cannot be removed, while the added key can.
        assertThrows(UnsupportedOperationException.class, () -> r.remove(s("value")));
        assertEquals(1L, r.remove(s("other")));
        assertFalse(r.containsKey(s("other")));
    }

    @Test
    void validateChecksTheType() {
        // validate builds errors with init.module, so module init runs before it is called.
        call("$moduleInit");
        MapValue<String, Object> date = $_records.createRecordValue("DateRecord");
        // An empty DateRecord passes its own type, and the same object, not a copy, comes back.
        assertSame(date, call("validate", date, call("$validate_td", date)));
        assertEquals($_init.$type$DateRecord, ((TypedescValue) call("$validate_td", date)).getDescribingType());

        // An IntConstraints record fails the DateRecord type check, giving a TypeConversionError
        // whose message names DateRecord.
        Object result = call("validate", new MapValueImpl<>($_init.$type$IntConstraints),
                new TypedescValue($_init.$type$DateRecord));
        assertTrue(TypeChecker.checkIsType(result, $_init.$type$TypeConversionError));
        assertTrue(((BError) result).getMessage().contains("DateRecord"));
        Object error = $_errors.createErrorValue("Error", s("e"), null, null);
        // An error value passed in still comes back as a BError.
        assertInstanceOf(BError.class, call("validate", error, call("$validate_td", error)));
    }
}
