package co.galnoro.core.domain.usecase;

/**
 * The OTP pin and status sent to verify the phone number; a null one fails before the call.
 */
public record VerifyPhoneNumberOTPUsecaseParams(String pin, String status) {
}
