/*
 * Checks a value against a type and then against the constraint annotations found on its record
 * types. validate first runs the plain type check, then validateValue walks arrays by index and
 * records by field, building a path such as $.items[2].name. For each annotated field,
 * applyConstraints picks the check family by the annotation's own type and hands each named bound
 * to holds or holdsForDate, which answer true, false, or null when the constraint does not apply
 * to the value's kind. Only false answers are recorded, and all of them end up in one
 * ValidationError built with the module kept in init.module.
 */
package ballerina.constraint._1;

import io.ballerina.runtime.api.creators.ErrorCreator;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.math.BigDecimal;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class constraint {
    /**
     * Returns the value when it belongs to td's type and every constraint annotation on the fields of
     * its record values holds; else a TypeConversionError naming the type, or a ValidationError
     * naming each failed constraint as "path:constraint" (or by the message given with its bound).
     */
    public static Object validate(Strand strand, Object value, TypedescValue td) {
        Type type = td.getDescribingType();
        // The type is checked first so constraints are only applied to values of the expected
        // shape; a mismatch returns without walking the value.
        if (!TypeChecker.checkIsType(value, type)) {
            return ErrorCreator.createError(init.module, "TypeConversionError",
                    StringUtils.fromString("value is not of type '" + type.getName() + "'"), null, null);
        }
        // Failures from the whole walk collect here, so every broken constraint is reported, not
        // just the first.
        List<String> failures = new ArrayList<>();
        validateValue(value, "$", failures);
        if (failures.isEmpty()) {
            return value;
        }
        // Example: two failures give "validation failed: $.age:minValue, $.name:maxLength".
        return ErrorCreator.createError(init.module, "ValidationError",
                StringUtils.fromString("validation failed: " + String.join(", ", failures)), null, null);
    }

    /**
     * The default typedesc: that of the value's own type.
     */
    public static TypedescValue $validate_td(Strand strand, Object value) {
        // With this typedesc the type check in validate passes, so only the annotations can fail.
        return new TypedescValue(TypeChecker.getType(value));
    }

    /**
     * Values other than arrays and record-typed maps are not checked here; their constraints come
     * from the annotation on the field that holds them.
     */
    private static void validateValue(Object value, String path, List<String> failures) {
        if (value instanceof ArrayValue) {
            ArrayValue array = (ArrayValue) value;
            for (long i = 0; i < array.size(); i++) {
                validateValue(array.get(i), path + "[" + i + "]", failures);
            }
        } else if (value instanceof MapValue && ((MapValue<?, ?>) value).getType() instanceof BRecordType) {
            MapValue<Object, Object> record = (MapValue<Object, Object>) value;
            BRecordType type = (BRecordType) record.getType();
            // Annotations are keyed by field name; a field absent from the value, such as an unset
            // optional one, is skipped by the containsKey check.
            for (Map.Entry<String, List<Object>> field : type.getFieldAnnotations().entrySet()) {
                BString key = StringUtils.fromString(field.getKey());
                if (record.containsKey(key)) {
                    for (Object annotation : field.getValue()) {
                        applyConstraints(annotation, record.get(key), path + "." + field.getKey(), failures);
                    }
                }
            }
            // Every field value is walked afterwards, annotated or not, so records nested inside
            // arrays or other records get their own annotations checked.
            for (Map.Entry<Object, Object> field : record.entrySet()) {
                validateValue(field.getValue(), path + "." + field.getKey(), failures);
            }
        }
    }

    /**
     * Applies each constraint of one annotation value, chosen by the annotation's own type, to the
     * value of the field at path; other annotation values are passed over.
     */
    private static void applyConstraints(Object annotation, Object value, String path, List<String> failures) {
        // Annotation values that are not maps carry no bounds and are ignored.
        if (!(annotation instanceof MapValue)) {
            return;
        }
        MapValue<Object, Object> constraints = (MapValue<Object, Object>) annotation;
        Type kind = constraints.getType();
        LocalDate date = null;
        // The date is built once per annotation; if it cannot be, for example year 2023, month 2,
        // day 30, one path:date failure is added and the annotation's other bounds are skipped.
        if (kind == $_init.$type$DateConstraints) {
            try {
                date = toDate(value);
            } catch (DateTimeException | ArithmeticException e) {
                failures.add(path + ":date");
                return;
            }
        }
        for (Map.Entry<Object, Object> constraint : constraints.entrySet()) {
            String name = constraint.getKey().toString();
            Object bound = constraint.getValue();
            BString message = null;
            // A bound given as a {value, message} record fails with its own message.
            if (bound instanceof MapValue) {
                message = (BString) ((MapValue<Object, Object>) bound).get(StringUtils.fromString("message"));
                bound = ((MapValue<Object, Object>) bound).get(StringUtils.fromString("value"));
            }
            Boolean holds = kind == $_init.$type$DateConstraints ? holdsForDate(name, bound, date)
                    : holds(kind, name, bound, value);
            // A null answer, from an unknown name or a value of another kind, never counts as a
            // failure.
            if (Boolean.FALSE.equals(holds)) {
                failures.add(message != null ? message.getValue() : path + ":" + name);
            }
        }
    }

    /**
     * Whether the named constraint holds for the value, or null where it does not apply to it.
     */
    private static Boolean holds(Type kind, String name, Object bound, Object value) {
        // Both boxed Long and Integer count as ints.
        boolean isInt = value instanceof Long || value instanceof Integer;
        if (kind == $_init.$type$ArrayConstraints && value instanceof ArrayValue) {
            return holdsForLength(name, bound, ((ArrayValue) value).size());
        }
        if (kind == $_init.$type$StringConstraints && value instanceof BString) {
            String text = ((BString) value).getValue();
            if (name.equals("pattern")) {
                // Pattern.matches must match the whole text: bound a+ fails for aab.
                return Pattern.matches(bound.toString(), text);
            }
            // Length counts code points, so a character outside the Basic Multilingual Plane
            // counts as 1, not 2.
            return holdsForLength(name, bound, text.codePointCount(0, text.length()));
        }
        // IntConstraints takes only ints, FloatConstraints only Double, and NumberConstraints any
        // of int, Double or BigDecimal.
        if ((kind == $_init.$type$IntConstraints && isInt) || (kind == $_init.$type$FloatConstraints
                && value instanceof Double) || (kind == $_init.$type$NumberConstraints
                && (isInt || value instanceof Double || value instanceof BigDecimal))) {
            return holdsForNumber(name, bound, value);
        }
        return null;
    }

    private static Boolean holdsForLength(String name, Object bound, long length) {
        switch (name) {
            case "length":
                return length == TypeChecker.anyToInt(bound);
            case "minLength":
                return length >= TypeChecker.anyToInt(bound);
            case "maxLength":
                return length <= TypeChecker.anyToInt(bound);
            default:
                return null;
        }
    }

    private static Boolean holdsForNumber(String name, Object bound, Object value) {
        // A float that is not finite has no decimal digits to count.
        boolean finite = !(value instanceof Double) || Double.isFinite((Double) value);
        // NaN is unordered: no bound holds for it, nor for any value against a NaN bound.
        boolean ordered = !(value instanceof Double && ((Double) value).isNaN())
                && !(bound instanceof Double && ((Double) bound).isNaN());
        switch (name) {
            case "minValue":
                // ordered guards every comparison, and the && keeps NaN away from compare.
                return ordered && compare(value, bound) >= 0;
            case "maxValue":
                return ordered && compare(value, bound) <= 0;
            case "minValueExclusive":
                return ordered && compare(value, bound) > 0;
            case "maxValueExclusive":
                return ordered && compare(value, bound) < 0;
            case "maxDigits":
            case "maxIntegerDigits":
                // Both digit bounds count the integer part of the absolute value: 123.45 gives 3
                // and 0.5 gives 1.
                return finite && toDecimal(value).abs().toBigInteger().toString().length()
                        <= TypeChecker.anyToInt(bound);
            case "maxFractionDigits":
                // Trailing zeros are dropped and a negative scale counts as 0: 1.50 gives 1, and
                // 100 stripped to 1E+2 gives 0.
                return finite && Math.max(toDecimal(value).stripTrailingZeros().scale(), 0)
                        <= TypeChecker.anyToInt(bound);
            default:
                return null;
        }
    }

    /**
     * Infinities cannot become BigDecimal, so either side being infinite falls back to double
     * order; otherwise the compare is exact, so int 3 against float 2.5 compares 3 with 2.5.
     */
    private static int compare(Object value, Object bound) {
        if ((value instanceof Double && !Double.isFinite((Double) value))
                || (bound instanceof Double && !Double.isFinite((Double) bound))) {
            return Double.compare(((Number) value).doubleValue(), ((Number) bound).doubleValue());
        }
        return toDecimal(value).compareTo(toDecimal(bound));
    }

    /**
     * An int, float or decimal as a decimal; a float in its shortest decimal form (1.25, not the
     * binary fraction nearest to it).
     */
    private static BigDecimal toDecimal(Object number) {
        if (number instanceof BigDecimal) {
            return (BigDecimal) number;
        }
        if (number instanceof Double) {
            return BigDecimal.valueOf((Double) number);
        }
        return BigDecimal.valueOf(((Number) number).longValue());
    }

    /**
     * The date a record value with year, month and day stands for, or null for any other value;
     * throws DateTimeException (ArithmeticException past an int) where they make no real date.
     */
    private static LocalDate toDate(Object value) {
        // A null result makes holdsForDate return null, so a non-record value produces no date
        // failure.
        if (!(value instanceof MapValue)) {
            return null;
        }
        MapValue<Object, Object> record = (MapValue<Object, Object>) value;
        BString year = StringUtils.fromString("year");
        BString month = StringUtils.fromString("month");
        BString day = StringUtils.fromString("day");
        if (!record.containsKey(year) || !record.containsKey(month) || !record.containsKey(day)) {
            return null;
        }
        // Each part must fit an int: a month of 2^40 raises ArithmeticException from toIntExact
        // before LocalDate sees it.
        return LocalDate.of(Math.toIntExact(TypeChecker.anyToInt(record.get(year))),
                Math.toIntExact(TypeChecker.anyToInt(record.get(month))),
                Math.toIntExact(TypeChecker.anyToInt(record.get(day))));
    }

    private static Boolean holdsForDate(String name, Object option, LocalDate date) {
        if (date == null || !name.equals("option")) {
            return null;
        }
        // Today is taken in UTC, so around midnight the answer follows the UTC date rather than
        // the local one.
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        // A date equal to today fails PAST and FUTURE but passes both _OR_PRESENT options.
        switch (option.toString()) {
            case "PAST":
                return date.isBefore(today);
            case "FUTURE":
                return date.isAfter(today);
            case "PAST_OR_PRESENT":
                return !date.isAfter(today);
            case "FUTURE_OR_PRESENT":
                return !date.isBefore(today);
            default:
                return null;
        }
    }
}
