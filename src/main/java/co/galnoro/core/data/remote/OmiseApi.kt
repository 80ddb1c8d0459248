/*
 * Declares no members at all; an implementer has nothing to provide.
 */
package co.galnoro.core.data.remote

interface OmiseApi
