/*
 * Wraps one visitor's raw JSON object as a list row for VisitorBinder.
 */
package com.ixrodex.envoy

import com.google.gson.JsonObject

internal data class VisitorBean(val json: JsonObject)
