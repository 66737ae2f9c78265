package cn.IxviBex.IAP.gateway;

/**
 * What a billing gateway offers to the FRE functions.
 */
public interface GatewayInterface {
	public String buyProduct(String id, int quantity);

	public void moreGame();

	public void RestorePurchase();

	public void exitGame();
}
