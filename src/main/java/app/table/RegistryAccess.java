/*
 * The accessor type of HandlerRegistry's package-private constructor; its owner HandlerHost passes
 * null. It has no members or behavior.
 */
package app.table;

class RegistryAccess {}
