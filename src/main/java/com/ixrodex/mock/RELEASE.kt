/*
 * Implements IcxMock using only its default no-op members, overriding nothing.
 */
package com.ixrodex.mock

object RELEASE : IcxMock
