package unnamed

/**
 * Holds any value, null included, and prints it in brackets.
 */
public class Empty public constructor(@JvmField val a: Any?) {
    override fun toString(): String {
        return "Empty[" + a + "]"
    }
}
