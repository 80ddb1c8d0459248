package co.galnoro.core.domain.usecase;

/**
 * The account details and the OTP code sent to register a new account.
 */
public record RegisterUsecaseParams(String email, String phoneNumber, String password, String otpCode) {
}
