/*
 * Derives keys from two seeds. It only mixes numbers; it decodes nothing.
 */
package app.table;

final class KeyFactory
{
    private final long first;
    private final long second;

    private KeyFactory(long first, long second)
    {
        this.first = first;
        this.second = second;
    }

    static KeyFactory create(long first, long second, Object context)
    {
        return new KeyFactory(first, second);
    }

    long derive(long salt)
    {
        return Long.rotateLeft(first, 17) ^ (second * 31) ^ salt;
    }
}
