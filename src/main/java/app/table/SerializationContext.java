/*
 * The context a Serializer writes, reads and replaces in. A plain type: it declares nothing.
 */
package app.table;

public interface SerializationContext
{
}
