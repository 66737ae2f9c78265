// Stand-in for a carrier billing SDK (a billing service): describes a result code.
package mm.purchasesdk;

public class PurchaseCode {
	static final int NOT_PAID = 401;

	public static String getDescription(int code) {
		return code == NOT_PAID ? "not paid" : "purchase code " + code;
	}
}
