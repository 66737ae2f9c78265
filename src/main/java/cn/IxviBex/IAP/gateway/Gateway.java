/*
 * Holds the single active payment gateway and the activity and listener that every gateway shares.
 * Init parses the JSON config and builds the subclass named by its "gateway" field. Subclasses
 * then report init and purchase outcomes through the protected callbacks, which forward them to
 * the listener. The base methods act as defaults.
 */
package cn.IxviBex.IAP.gateway;

import android.app.Activity;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class Gateway implements GatewayInterface{
	public static Gateway instance = null;
	protected static Activity _context = null;
	private static GatewayListener _listener = null;
	
	/**
	 * Only the first successful call takes effect. A config whose "gateway" value matches none of
	 * the five names leaves instance null, so a later call can try again.
	 */
	public static void Init(Activity context,GatewayListener listener,String config){
		if(null == instance){
			// The context and listener must be stored before a subclass is built, because the
			// constructors use _context and report init results through _listener.
			_context = context;
			_listener = listener;
			JSONObject json;
			try {
				json = new JSONObject(config);
				String method = json.getString("gateway");
				if(method.equalsIgnoreCase("cmcconline")){
					instance = new CMCCOnline(json);
				}else if(method.equalsIgnoreCase("cmcc")) {
					instance = new CMCCStandAlone(json);
				}else if(method.equalsIgnoreCase("mm")) {
					instance = new MMStandalone(json);
				}else if(method.equalsIgnoreCase("mmsms")) {
					instance = new MMSms(json);
				}else if(method.equalsIgnoreCase("ctc")) {
					instance = new CTCStandAlone(json);
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}
	}

	protected Gateway(){
		
	}
	@Override
	public String buyProduct(String id, int quantity) {
		// The default does nothing and sends no callback, so callers get no outcome unless a
		// subclass overrides this.
		return "";
	}

	@Override
	public void moreGame() {
		
	}

	@Override
	public void RestorePurchase() {
		// No lookup is made; the listener is told a restore happened, with an empty product id.
		_listener.onBuyRestored("");
	}

	@Override
	public void exitGame() {
		_context.finish();
	}
	//回调
    protected void onInitSucceed(Boolean soundEnable){
    	// Every callback below needs Init to have set _listener first; otherwise it throws
    	// NullPointerException.
    	_listener.onInitSucceed(soundEnable);
    }
    protected void onInitFailed(){
    	_listener.onInitFailed();
    }
    protected void onBuySucceed(String pid){
    	_listener.onBuySucceed(pid);
    }
    protected void onBuyFailed(String pid){
    	_listener.onBuyFailed(pid);
    }
    protected void onBuyRestored(String pid){
    	_listener.onBuyRestored(pid);
    }
    
	protected void showMessage(String message) {
		Toast toast = Toast.makeText(_context, message, Toast.LENGTH_SHORT);
		toast.show();
	}
}
