/*
 * An Error subclass that carries only a message string.
 */
package unnamed

public class MessageError public constructor(message: String) : Error(message)
