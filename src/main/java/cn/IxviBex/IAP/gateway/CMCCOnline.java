/*
 * Sells in-game products through the China Mobile game billing SDK, using product codes looked up
 * in the gateway's JSON config. The constructor initializes the SDK and reports success straight
 * away, passing on the SDK's music flag. buyProduct then starts a billing request whose outcome
 * arrives later through a callback. Each request carries a serial number built from the clock and
 * random digits.
 */
package cn.IxviBex.IAP.gateway;

import cn.cmgame.billing.api.GameInterface;

import java.util.Date;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class CMCCOnline extends Gateway {
	private JSONObject _config=null;

	public CMCCOnline(JSONObject parameter) {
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
				// Result 1 counts as success; every other value is a failure. Both outcomes report
				// the SDK's billingIndex, not the requested id.
				if(1==result){
					instance.onBuySucceed(billingIndex);
				}else{
					instance.onBuyFailed(billingIndex);
				}
			};
			
		};
		try {
			String code = _config.getString(id);
			// Only the last three characters of the configured code are sent, so "ABC123" becomes
			// "123". Shorter codes fail at once and report the requested id.
			if(code.length()>=3){
				code = code.substring(code.length()-3);
				GameInterface.doBilling(_context, true, true, code, getPaySerialNo(), billingCallback);
			}else{
				instance.onBuyFailed(id);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			instance.onBuyFailed(id);
		}
		// The id comes back before any outcome is known; listeners learn the result from the
		// callback or from the failure paths above.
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
	
	private String getRandomNum(int pwd_len){
	    final int maxNum = 10;  
	    int i;  //生成的随机数  
	    int count = 0; //已生成的位数  
	    char[] str = {'0', '1' , '2', '3', '4', '5',  
	                  '6', '7', '8', '9'};  
	   
	    StringBuffer pwd = new StringBuffer("");  
	    Random r = new Random();  
	    while(count < pwd_len){  
	        i = Math.abs(r.nextInt(maxNum));  
	        if (i >= 0 && i < str.length) {  
	            pwd.append(str[i]);  
	            count ++;  
	        }  
	    }  
	        return pwd.toString(); 
	}
	
	private String getPaySerialNo(){
		// The serial number is the current time in milliseconds followed by three random digits,
		// e.g. 123456 and "042" give "123456042".
		return String.valueOf(new Date().getTime()) + getRandomNum(3);
	}
}
