/*
 * Declares how an object is written to an object stream, read back and replaced, each within a
 * SerializationContext.
 */
package app.table;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public interface Serializer
{
    void write(SerializationContext p_frame, Object p_state, ObjectOutputStream p_out) throws IOException;

    Object read(SerializationContext p_frame, ObjectInputStream p_in) throws IOException;

    Object replace(SerializationContext p_frame, Object p_comp, SerializationContext p_parent);
}
