/*
 * Runs a JavaScript string; nothing is returned to the caller.
 */
package unnamed

interface JsEngine {
    fun evaluate(script: String)
}
