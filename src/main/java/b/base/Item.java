/*
 * An item, as an ItemGroup holds and a Supplier returns it. A plain type: it declares nothing.
 */
package b.base;

public interface Item
{
}
