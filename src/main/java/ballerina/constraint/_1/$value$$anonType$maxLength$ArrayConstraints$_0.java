/*
 * Backs a map value in which "value" (an integer) and "message" (a string) are kept in two Java
 * fields, while any other key falls through to the storage inherited from MapValueImpl. Every
 * keyed method reads the key as a BString, switches on its text, and either serves one of the two
 * fields or delegates to the superclass. Entry, value and key listings place the two fields ahead
 * of the inherited contents. $init first applies $value$ConstraintRecord.$init to self, then the
 * strand-aware init function.
 */
package ballerina.constraint._1;

import ballerina.constraint._1.frames.$frame$$anonType$maxLength$ArrayConstraints$_0$gen$$0046$0060init$0062;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class $value$$anonType$maxLength$ArrayConstraints$_0<K, V> extends MapValueImpl<K, V>  implements MapValue<K, V> {

    /**
     * Field for "value"; a Java long, so it is 0 before any put and is never part of the inherited
     * storage.
     */
    long value;
    /**
     * Field for "message"; null until assigned, though the key is still reported as present.
     */
    BString message;

    /**
     * Strand-aware init: a new call runs state 0, which sets returnValue to null and returns it,
     * while a resumed call first reloads returnValue, self, state and invocation from the frame on
     * strand.frames.
     */
    public static Object $anonType$maxLength$ArrayConstraints$_0$gen$$0046$0060init$0062(Strand strand, MapValue self) {
    int state = 0;
    String yieldLocation = null;
    String yieldStatus = null;
    Object returnValue = null;
    boolean running = true;
    int invocation;
    if (strand.resumeIndex <= 0) {
        // A new call records the strand's invocation counter and then bumps it; counter 7 gives
        // invocation 7 and leaves 8 on the strand.
        invocation = strand.functionInvocation++;
    } else {
        // resume from the frame saved on the strand
        strand.resumeIndex--;
        $frame$$anonType$maxLength$ArrayConstraints$_0$gen$$0046$0060init$0062 frame = ($frame$$anonType$maxLength$ArrayConstraints$_0$gen$$0046$0060init$0062) strand.frames.pop();
        returnValue = frame._1;
        self = frame.$__self;
        state = frame.state;
        invocation = frame.functionInvocation;
    }
    // Placed after the restore step, so cancellation is seen before any state is entered and
    // raises a cancelled-future error.
    if (strand.cancel) {
        throw ErrorUtils.createCancelledFutureError();
    }
    while (running) {
       running = false;
       switch (state) {
        case 0:
            returnValue = null;
            // falls through
        case 1:
            break;

        case 2:
            break;

        default:
            // unknown state: save the frame so the strand can resume later
            $frame$$anonType$maxLength$ArrayConstraints$_0$gen$$0046$0060init$0062 frame = new $frame$$anonType$maxLength$ArrayConstraints$_0$gen$$0046$0060init$0062();
            frame._1 = returnValue;
            frame.$__self = self;
            frame.state = state;
            frame.functionInvocation = invocation;
            frame.yieldLocation = yieldLocation;
            frame.yieldStatus = yieldStatus;
            strand.frames.push(frame);
            strand.resumeIndex++;
            // running is already false, so this continue exits the loop and the trailing return
            // hands back returnValue.
            continue;
        }
       return returnValue;
    }

      return returnValue;  }

    public V get(Object key) {
        // A key that is not a BString fails at this cast, before the field switch runs.
        return (V) this.get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "value":
                // Returned boxed, so reading "value" gives an integer object and never null.
                return value;
            case "message":
                return message;
            default:
                return super.get(key);
        }
    }

    protected V putValue(K key, V value) {
        return (V) this.putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "value":
                Long oldValue = this.value;
                // The incoming value goes through TypeChecker.anyToInt and is stored as a long;
                // the old number is returned boxed, 0 if never set.
                this.value = TypeChecker.anyToInt(value);
                return oldValue;
            case "message":
                BString oldMessage = this.message;
                // A non-BString value for "message" fails at this cast and is not stored.
                this.message = (BString) value;
                return oldMessage;
            default:
                return super.putValue((K) key, (V) value);
        }
    }

    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entrySet = new LinkedHashSet();
        this.addEntry(entrySet);
        // The LinkedHashSet keeps the order in which entries were added: value, message, then the
        // superclass entries.
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("value"), value));
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("message"), message));
    }

    public boolean containsKey(Object key) {
        return this.containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "value":
                // Both fixed keys are always present, even when message is null, matching size and
                // getKeys.
                return true;
            case "message":
                return true;
            default:
                return super.containsKey(key);
        }
    }
    public Collection<V> values() {
        List valueList = new ArrayList();
        this.values(valueList);
        valueList.addAll(super.values());
        return valueList;
    }

    private void values(Collection valueList) {
        valueList.add(value);
        valueList.add(message);
    }
    public int size() {
        // The fields live outside the inherited storage, so two is added; four superclass keys
        // give a size of 6.
        return super.size() + 2;
    }

    public void clear() {
        // Clearing would have to remove the fixed fields, which remove refuses too, so the whole
        // call is rejected.
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // Runs before the switch, so the freeze check covers fixed and inherited keys alike.
        super.validateFreezeStatus();
        return (V) this.remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "value":
                throw new UnsupportedOperationException();
            case "message":
                throw new UnsupportedOperationException();
            default:
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        this.getKeys(keys);
        keys.addAll(super.keySet());
        // Keys come out as value, message, then inherited ones; inherited keys "x" and "y" give
        // [value, message, x, y].
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("value"));
        keys.add(StringUtils.fromString("message"));
    }
    protected void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $value$$anonType$maxLength$ArrayConstraints$_0(TypedescValue type) {
        super(type);
    }

    public $value$$anonType$maxLength$ArrayConstraints$_0(Type type) {
        super(type);
    }

    /**
     * $value$ConstraintRecord.$init must run on self before this type's own init function; both
     * share the strand.
     */
    public static void $init(Strand strand, MapValue self) {
    $value$ConstraintRecord.$init(strand, self);
    $anonType$maxLength$ArrayConstraints$_0$gen$$0046$0060init$0062(strand, self);
    }
}
