/*
 * Implements the phone number validator contract, keeping the user preference it receives at
 * construction.
 */
package co.galnoro.core.validator

import co.galnoro.core.data.preference.UserPreference

class PhoneNumberValidatorImpl(val userPreference: UserPreference) :
    PhoneNumberValidator
