/*
 * Stores protocol message field values keyed by descriptor in a sorted array map and checks each
 * value's Java type against its descriptor before storing it. setField copies a repeated field's
 * list and checks every element, while a single value is checked directly; a mismatch throws
 * IllegalArgumentException. clone rebuilds a new set by re-adding every array and overflow entry
 * through setField, so values are checked and lists copied again. Equality and hash codes depend
 * only on the field map.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgjf;
import com.google.android.gms.internal.ads.zzgnv;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class FieldSet<FieldDescriptorType extends FieldDescriptor<FieldDescriptorType>> {
    /** Maps field descriptors to their values. */
    public final SortedArrayMap<FieldDescriptorType, Object> fields;

    /** Copied over when the set is cloned. */
    public boolean mutable;

    /** Set once the field map has been made immutable. */
    public boolean initialized;

    public static final int UNSET = 0;

    static {
        new FieldSet(true);
    }

    public FieldSet() {
        this.fields = new FieldSortedMap(16);
    }

    /**
     * The dummy argument is ignored; the map is made immutable and initialized becomes true on the
     * first check, so the second check is skipped.
     */
    public FieldSet(boolean dummy) {
        FieldSortedMap fields = new FieldSortedMap(0);
        this.fields = fields;
        if (!this.initialized) {
            ((FieldSortedMap) this.fields).makeImmutable();
            this.initialized = true;
        }
        if (!this.initialized) {
            ((FieldSortedMap) this.fields).makeImmutable();
            this.initialized = true;
        }
    }

    @Override
    public final Object clone() {
        // create a new instance and put all of the fields from 'this' into it.
        FieldSet<FieldDescriptorType> clone = new FieldSet<FieldDescriptorType>();
        // Array entries and overflow entries together hold every field, so both loops are needed
        // for a full copy.
        for (int i = 0; i < this.fields.arrayEntryCount(); i++) {
            Map.Entry<FieldDescriptorType, Object> entry = this.fields.arrayEntryAt(i);
            clone.setField(entry.getKey(), entry.getValue());
        }
        SortedArrayMap<FieldDescriptorType, Object> fields = this.fields;
        // An empty overflow map is swapped for a shared empty set, so the loop runs zero times.
        for (Map.Entry entry : fields.overflowEntries.isEmpty() ? EmptyEntries.SET : fields.overflowEntries.entrySet()) {
            clone.setField((FieldDescriptorType) entry.getKey(), entry.getValue());
        }
        // initialized is not copied, and the clone's map is never made immutable here.
        clone.mutable = mutable;
        return clone;
    }

    public final void setField(FieldDescriptorType descriptor, Object value) {
        // A repeated field must be given a List; any other type throws before anything is stored.
        if (descriptor.isRepeated()) {
            if (!(value instanceof List)) {
                throw new IllegalArgumentException("Wrong object type used with protocol message reflection.");
            }         // Wrap the contents in a new list so that the caller cannot change
            // the list's contents after setting it.
            final List<Object> newList = new ArrayList<Object>();
            newList.addAll((List<?>) value);
            int size = newList.size();
            // One bad element rejects the whole list, and the field keeps its old value.
            for (int i = 0; i < size; i++) {
                Object element = newList.get(i);
                checkFieldType(descriptor, element);
            }
            value = newList;
        } else {
            checkFieldType(descriptor, value);
        }

        fields.put(descriptor, value);
    }

    public static final void checkFieldType(FieldDescriptor descriptor, Object value) {
        zzgnv fieldType = descriptor.getFieldType();
        Charset charset = CharsetHolder.CHARSET;
        // A null value throws NullPointerException before the type switch.
        Objects.requireNonNull(value);
        boolean matches;
        // Ordinals map to accepted types: 0 Integer, 1 Long, 2 Float, 3 Double, 4 Boolean, 5
        // String, 6 byte string or byte[], 7 Integer or enum, 8 message; any other ordinal always
        // fails. For example, a Long given to an ordinal-0 field throws.
        switch (fieldType.b.ordinal()) {
            case 0:
                matches = value instanceof Integer;
                break;
            case 1:
                matches = value instanceof Long;
                break;
            case 2:
                matches = value instanceof Float;
                break;
            case 3:
                matches = value instanceof Double;
                break;
            case 4:
                matches = value instanceof Boolean;
                break;
            case 5:
                matches = value instanceof String;
                break;
            case 6:
                matches = value instanceof zzgjf || value instanceof byte[];
                break;
            case 7:
                matches = value instanceof Integer || value instanceof ProtoEnum;
                break;
            case 8:
                matches = value instanceof ProtoMessage;
                break;
            default:
                matches = false;
                break;
        }
        if (!matches) {
            // The message gives the field number, the expected type and the value's actual class.
            throw new IllegalArgumentException(String.format("Wrong object type used with protocol message reflection.\nField number: %d, field java type: %s, value type: %s\n",
                    Integer.valueOf(descriptor.getNumber()), descriptor.getFieldType().b, value.getClass().getName()));
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Two sets are equal when their field maps are equal; mutable and initialized are not
        // compared.
        if (!(o instanceof FieldSet)) {
            return false;
        }

        FieldSet<?> other = (FieldSet<?>) o;
        return fields.equals(other.fields);
    }

    @Override
    public final int hashCode() {
        return fields.hashCode();
    }

}
