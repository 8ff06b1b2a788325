package unnamed;

import java.io.Serializable;

/** A price of the server, in yuan. */
public class Price implements Serializable {
	public double amount;

	public Price(double amount) {
		this.amount = amount;
	}

	/** The price as "¥12.50". */
	public String format() {
		return String.format("¥%.2f", amount);
	}
}
