/*
 * Prints a transcript for each line of the calls file: the call, its result or error, the status
 * events added since the previous line, the latest toast and the texts of a dialog still showing.
 * The extension comes from extension.xml and runs on a Robolectric activity already on Wi-Fi.
 */
package cn.IxviBex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The host example: does what the AIR runtime does with the extension, on Robolectric's Android.
 * It runs the calls file named by -Dcalls, one call a line: the function's name, then its
 * arguments as a JSON array. See README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

	@Test
	public void run() throws Exception {
		// Sends Android log lines, NativeTrace output included, to standard output alongside the
		// transcript.
		ShadowLog.stream = System.out;
		String descriptor = new String(Files.readAllBytes(Paths.get("extension.xml")), "UTF-8");
		// The initializer class is read from the descriptor and built by reflection, so the run
		// follows whatever class extension.xml names.
		Matcher initializer = Pattern.compile("<initializer>\\s*(\\S+)\\s*</initializer>").matcher(descriptor);
		initializer.find();
		FREExtension extension = (FREExtension) Class.forName(initializer.group(1)).getDeclaredConstructor().newInstance();
		extension.initialize();
		FREContext context = extension.createContext("");
		Activity activity = Robolectric.setupActivity(Activity.class);
		FunctionTestBase.joinWifi(activity);
		context.setActivity(activity);
		Map<String, FREFunction> functions = context.getFunctions();
		List<String> events = context.getStatusEvents();
		// Counts the status events already printed, so each line prints only the events its own
		// call added.
		int seen = 0;
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
			if (line.trim().isEmpty()) continue;
			System.out.println("> " + line);
			// Text before the first '[' is the function name and the rest a JSON array of
			// arguments; a line with no '[' calls with none.
			int bracket = line.indexOf('[');
			String name = (bracket < 0 ? line : line.substring(0, bracket)).trim();
			JSONArray values = new JSONArray(bracket < 0 ? "[]" : line.substring(bracket));
			Object[] args = new Object[values.length()];
			for (int i = 0; i < args.length; i++) args[i] = values.get(i);
			try {
				// An unknown name makes get return null; the exception that follows is printed as
				// an Error line and the run goes on to the next line.
				FREObject result = functions.get(name).call(context, FunctionTestBase.toFREObjects(args));
				shadowOf(Looper.getMainLooper()).idle();
				System.out.println("  returned: " + (result == null ? "null" : result.getAsString()));
			} catch (Exception e) {
				System.out.println("  Error: " + e);
			}
			for (; seen < events.size(); seen++) {
				System.out.println("  status event: " + events.get(seen));
			}
			// The latest toast may belong to an earlier line, because earlier toasts are not
			// cleared.
			System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog.isShowing()) {
				System.out.println("  dialog:" + shownText(dialog.getWindow().getDecorView()));
			}
		}
	}

	/** The texts of the shown text views, buttons included, in the order they are laid out. */
	private static String shownText(View view) {
		String text = "";
		// A hidden view hides its whole subtree from the output.
		if (view.getVisibility() != View.VISIBLE) return text;
		// A text view with text is printed and not descended into; an empty one adds nothing.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) return " [" + ((TextView) view).getText() + "]";
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text += shownText(((ViewGroup) view).getChildAt(i));
		}
		return text;
	}
}
