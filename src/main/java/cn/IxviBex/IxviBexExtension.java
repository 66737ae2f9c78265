package cn.IxviBex;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * The extension's initializer, named in extension.xml. The AIR runtime asks it for the context.
 */
public class IxviBexExtension implements FREExtension {

	@Override
	public void initialize() {
		Log.i("IxviBexExt", "initialize");
	}

	@Override
	public FREContext createContext(String contextType) {
		return new IxviBexExtContext();
	}

	@Override
	public void dispose() {
	}
}
