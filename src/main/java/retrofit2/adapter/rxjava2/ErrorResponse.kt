/*
 * Holds an error body's description and per-field causes, defaulting to empty.
 */
package retrofit2.adapter.rxjava2

data class ErrorResponse(
    val error_description: String,
    val causes: Map<String, String> = mapOf()
)
