package payment;

/**
 * The payment run a stored value or an error report belongs to (the helpers only pass it on).
 */
public class PaymentContext {
}
