package co.galnoro.core.domain.usecase;

/**
 * The order, the operation and the quotation option ids it applies to.
 */
public record UpdateQuotationUsecaseParams(String orderId, String operation, java.util.List<String> optionIds) {
}
