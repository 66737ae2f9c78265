/*
 * Sells products through the China Mobile game billing SDK in the same way as the online variant.
 * It initializes the SDK in the constructor and reports success with its music flag, then bills
 * the last three characters of each configured code. Results arrive through an asynchronous
 * callback, and no per-request serial number is generated.
 */
package cn.IxviBex.IAP.gateway;

import cn.cmgame.billing.api.GameInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class CMCCStandAlone extends Gateway {
	private JSONObject _config=null;

	public CMCCStandAlone(JSONObject parameter) {
		super();
		_config = parameter;
		GameInterface.initializeApp(_context);
		onInitSucceed(GameInterface.isMusicEnabled());
	}
	
	@Override
	public String buyProduct(String id, int quantity) {
		GameInterface.IPayCallback billingCallback = new GameInterface.IPayCallback(){

			@Override
			public void onResult(int result, String billingIndex, Object obj) {
				if(1==result){
					instance.onBuySucceed(billingIndex);
				}else{
					instance.onBuyFailed(billingIndex);
				}
			};
			
		};
		try {
			String code = _config.getString(id);
			// A code of "ABC123" is billed as "123"; codes shorter than three characters fail at
			// once and report the requested id.
			if(code.length()>=3){
				code = code.substring(code.length()-3);
				GameInterface.doBilling(_context, true, true, code, "", billingCallback);
			}else{
				instance.onBuyFailed(id);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			instance.onBuyFailed(id);
		}
		return id;
	}

	@Override
	public void moreGame(){
		GameInterface.viewMoreGames(_context);
	}
	
	@Override
	public void exitGame(){
		GameInterface.exit(_context);
	}
}
