/*
 * Sells products through the China Telecom payment SDK. No SDK setup is done here, so
 * initialization is reported as succeeded, with sound on, as soon as the object is built. Each
 * purchase sends the full configured code, shows a long toast for the outcome and forwards the
 * SDK's alias to the listener.
 */
package cn.IxviBex.IAP.gateway;

import android.util.Log;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import org.json.JSONException;
import org.json.JSONObject;

public class CTCStandAlone extends Gateway {
	private JSONObject _config=null;

	public CTCStandAlone(JSONObject parameter) {
		super();
		_config = parameter;
		onInitSucceed(true);
	}
	
	@Override
	public String buyProduct(String id, int quantity) {
		try {
			String code = _config.getString(id);
			Log.i("BuyProduct", "call:"+code);
			// An empty configured code fails at once with the requested id; any non-empty code is
			// passed to the SDK unchanged.
			if(code.length()>0){
				EgamePay.pay(_context, code, new EgamePayListener() {
		            @Override
		            public void paySuccess(String alias) {
		            	Log.i("BuyProduct", "call:paySuccess");
		            	Toast.makeText(_context, "道具(" + alias + ")支付成功。", Toast.LENGTH_LONG).show();
		            	instance.onBuySucceed(alias);
		            }

		            @Override
		            public void payFailed(String alias, int errorInt) {
		            	Log.i("BuyProduct", "call:payFailed");
		            	Toast.makeText(_context, "道具(" + alias + ")支付失败:" + errorInt, Toast.LENGTH_LONG).show();
		            	instance.onBuyFailed(alias);
		            }

		            @Override
		            public void payCancel(String alias) {
		            	Log.i("BuyProduct", "call:payCancel");
		            	Toast.makeText(_context, "道具(" + alias + ")支付操作被取消。", Toast.LENGTH_LONG).show();
		            	instance.onBuyFailed(alias);
		            }
		        });
			}else{
				instance.onBuyFailed(id);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			instance.onBuyFailed(id);
		}
		return id;
	}
}
