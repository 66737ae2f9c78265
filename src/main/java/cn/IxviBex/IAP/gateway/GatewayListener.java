package cn.IxviBex.IAP.gateway;

/**
 * Receives the results of gateway initialization and purchases; each purchase event carries a
 * product or pay code.
 */
public interface GatewayListener {
	public void onInitSucceed(Boolean music);
    
	public void onInitFailed();
    
	public void onBuySucceed(String pid);
    
	public void onBuyFailed(String pid);
	
	public void onBuyRestored(String pid);
}
