package cn.IxviBex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.os.Looper;

import com.adobe.fre.FREObject;

import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** Reaches the functions as the AIR runtime does: through the initializer's context. */
@RunWith(RobolectricTestRunner.class)
public abstract class FunctionTestBase {
	protected Activity activity;
	protected IxviBexExtContext context;

	@Before
	public void startHost() {
		activity = Robolectric.setupActivity(Activity.class);
		context = (IxviBexExtContext) new IxviBexExtension().createContext("");
		context.setActivity(activity);
	}

	/** Puts the device on Wi-Fi, with the type name a device gives it (Robolectric's networks have none). */
	static void joinWifi(Activity activity) {
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true);
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
	}

	/** Strings, Booleans, Integers and other Numbers as the ActionScript values that AIR hands a function. */
	static FREObject[] toFREObjects(Object... values) throws Exception {
		FREObject[] args = new FREObject[values.length];
		for (int i = 0; i < values.length; i++) {
			Object value = values[i];
			args[i] = value instanceof String ? FREObject.newObject((String) value)
					: value instanceof Boolean ? FREObject.newObject((Boolean) value)
					: value instanceof Integer ? FREObject.newObject((Integer) value)
					: FREObject.newObject(((Number) value).doubleValue());
		}
		return args;
	}

	/** Calls a function, then runs what it posted. */
	protected FREObject call(String name, Object... values) throws Exception {
		FREObject result = context.getFunctions().get(name).call(context, toFREObjects(values));
		shadowOf(Looper.getMainLooper()).idle();
		return result;
	}

	protected List<String> events() {
		return context.getStatusEvents();
	}
}
