package com.ixrodex.api.exception

/**
 * The server refused the session; entity tells where to sign in again, when the server said.
 */
class UnauthorizedException(val entity: UnauthorizedEntity?) :
    Exception(entity?.auth ?: "Unauthorized")
