/*
 * Immutable pair of charged and revenue amounts with value semantics. equals, hashCode and
 * toString all derive from the two doubles only, so two instances with the same amounts are
 * interchangeable, for example as map keys.
 */
package co.galnoro.core.domain.model;

public final class OrderDetailOriginalInvoice {
    private final double chargedAmount;
    private final double revenueAmount;

    public OrderDetailOriginalInvoice(double chargedAmount, double revenueAmount) {
        this.chargedAmount = chargedAmount;
        this.revenueAmount = revenueAmount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrderDetailOriginalInvoice)) return false;

        OrderDetailOriginalInvoice that = (OrderDetailOriginalInvoice) o;

        // Double.compare is used rather than ==, so NaN equals NaN while 0.0 and -0.0 differ. This
        // matches the bit-based hashCode below.
        if (Double.compare(chargedAmount, that.chargedAmount) != 0) return false;
        if (Double.compare(revenueAmount, that.revenueAmount) != 0) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Hashes the raw bits of each amount and folds them with a factor of 31. Equal amounts
        // have equal bits and therefore equal hashes, which keeps the equals and hashCode
        // contract.
        temp = Double.doubleToLongBits(chargedAmount);
        result = Long.hashCode(temp);
        temp = Double.doubleToLongBits(revenueAmount);
        result = 31 * result + Long.hashCode(temp);
        return result;
    }

    @Override
    public String toString() {
        return "OrderDetailOriginalInvoice(" +
                "chargedAmount=" + chargedAmount +
                ", revenueAmount=" + revenueAmount +
                ")";
    }
}
