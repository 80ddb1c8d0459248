/*
 * Models a user who carries restriction details on top of the base User fields, all read from one
 * JSON object. The constructor hands the JSON to User and also builds a RestrictionInfo from it
 * for the given restriction type. Serializing starts from User's JSON and then writes the
 * restriction fields into it, so the output holds both. The companion serializer reads the JSON
 * back, works out a restriction type, falls back to muted, and builds the instance through
 * newInstance.
 */
package com.sendbird.android

import com.sendbird.android.log.Logger
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.reflect.KClass

/**
 * Represents a user with restriction information.
 *
 * @property restrictionInfo Information of the restriction.
 */
public class RestrictedUser(
    el: JsonElement,
    restrictionType: RestrictionType,
) : User(el) {
    /**
     * Built from the same element given to User, so the element must be a JSON object or
     * asJsonObject throws before construction finishes.
     */
    public val restrictionInfo: RestrictionInfo =
        RestrictionInfo.newInstance(el.asJsonObject, restrictionType)

    override fun toJson(): JsonObject = toJsonInternal()

    @Suppress("HasPlatformType")
    internal fun toJsonInternal(): JsonObject = super.toJson().asJsonObject.apply {
        restrictionInfo.applyJson(this)
    }

    override fun toString(): String {
        return "RestrictedUser(restrictionInfo=${restrictionInfo}) ${super.toString()}"
    }

    public companion object {
        private val serializer =
            object : ByteSerializer<RestrictedUser>() {
                // Picks a restriction type from the optional "restriction_type" key, then builds
                // the user from the whole object.
                override fun fromJson(jsonObject: JsonObject): RestrictedUser {
                    var restrictionType: RestrictionType? = null
                    if (jsonObject.has("restriction_type")) {
                        try {
                            when (jsonObject.get("restriction_type")) {
                                is JsonPrimitive -> {
                                    val element = jsonObject.get("restriction_type")
                                    // Converts the primitive according to the requested target type.
                                    val targetClass: KClass<*> = String::class
                                    // Any conversion error gives null. The stored string value is
                                    // looked up with RestrictionType.from, so "banned" gives BANNED
                                    // and an unknown string gives null.
                                    restrictionType = try {
                                        when (targetClass) {
                                            Byte::class -> element.asByte as RestrictionType
                                            Short::class -> element.asShort as RestrictionType
                                            Int::class -> element.asInt as RestrictionType
                                            Long::class -> element.asLong as RestrictionType
                                            Float::class -> element.asFloat as RestrictionType
                                            Double::class -> element.asDouble as RestrictionType
                                            BigDecimal::class -> element.asBigDecimal as RestrictionType
                                            BigInteger::class -> element.asBigInteger as RestrictionType
                                            Char::class -> element.asCharacter as RestrictionType
                                            String::class -> RestrictionType.from(element.asString)
                                            Boolean::class -> element.asBoolean as RestrictionType
                                            JsonObject::class -> element.asJsonObject as RestrictionType
                                            JsonPrimitive::class -> element.asJsonPrimitive as RestrictionType
                                            JsonArray::class -> element.asJsonArray as RestrictionType
                                            JsonNull::class -> element.asJsonNull as RestrictionType
                                            else -> null
                                        }
                                    } catch (ignored: Exception) {
                                        null
                                    }
                                }
                                is JsonObject -> {
                                    restrictionType = jsonObject.get("restriction_type") as RestrictionType
                                }
                                is JsonArray -> {
                                    restrictionType = jsonObject.get("restriction_type") as RestrictionType
                                }
                                else -> {}
                            }
                        } catch (e: Exception) {
                            // A failure is only logged, restrictionType stays null, and the
                            // default below still applies.
                            Logger.e(e)
                        }
                    }
                    // A missing key, a null result or a logged failure all give MUTED, so JSON
                    // without "restriction_type" yields a muted user.
                    return newInstance(jsonObject, restrictionType ?: RestrictionType.MUTED)
                }

                // Writes the same merged shape that the public toJson returns.
                override fun toJson(instance: RestrictedUser): JsonObject =
                    instance.toJsonInternal().asJsonObject
            }

        @InternalSendBirdApi
        public fun newInstance(obj: JsonObject, restrictionType: RestrictionType): RestrictedUser =
            RestrictedUser(obj, restrictionType)
    }
}
