/*
 * Drives every non-billing function by name through the context that the extension's initializer
 * creates, on a Robolectric activity, and checks what each one leaves behind: status events,
 * overlay views, log lines, dialogs, toasts and system-service state. Ads and the overlay come
 * from InitExtension, so the ad tests call it first; ShowAd then swaps views inside the single
 * FrameLayout that it adds to the content view.
 */
package cn.IxviBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

public class ExtensionTest extends FunctionTestBase {

	@Before
	public void forgetInit() {
		// InitExtension builds once per process; each test starts a new process as far as it knows.
		ReflectionHelpers.setStaticField(InitExtension.class, "inited", false);
	}

	/**
	 * The overlay is the only child InitExtension puts into the content view; asserting the count
	 * also proves that a repeated init adds no second overlay.
	 */
	private FrameLayout overlay() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertEquals(1, content.getChildCount());
		return (FrameLayout) content.getChildAt(0);
	}

	/**
	 * Joins every message logged under the tag, each followed by a newline, so a test can match
	 * the end of a message as well as its middle.
	 */
	private String log(String tag) {
		String messages = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages += item.msg + "\n";
		return messages;
	}

	/**
	 * The key set must match exactly, so adding or renaming a function without updating this list
	 * fails here.
	 */
	@Test
	public void theInitializerGivesAContextWithEveryFunction() {
		assertEquals(new HashSet<String>(Arrays.asList("InitExtension", "NativeTrace", "CountryCode", "Vibrate",
				"NativeLoading", "NativeNote", "MacAddress", "NativeAlert", "NetType", "TrackEvent", "ShowAd",
				"InitIAP", "BuyProduct", "MoreGame", "ExitGame", "RestorePurchase")), context.getFunctions().keySet());
	}

	/**
	 * A full init yields three ADEVENT:0 events, an overlay with no ad in it yet, and an open
	 * event logged under GAV2.
	 */
	@Test
	public void initExtensionLoadsTheAdsSendsOpenAndAddsAnEmptyOverlay() throws Exception {
		call("InitExtension", "a14id");
		assertEquals(Arrays.asList("ADEVENT:0", "ADEVENT:0", "ADEVENT:0"), events());
		assertEquals(0, overlay().getChildCount());
		assertTrue(log("GAV2").contains(", open, at, "));
	}

	/**
	 * With no argument, init still completes; the second call keeps the same overlay and the event
	 * count stays at three, because the static inited flag stops it.
	 */
	@Test
	public void anUnreadableIdStillInitialisesAndASecondCallBuildsNothing() throws Exception {
		call("InitExtension");
		FrameLayout first = overlay();
		call("InitExtension", "a14id");
		assertEquals(first, overlay());
		assertEquals(3, events().size());
	}

	/**
	 * Each ShowAd replaces the previous square rather than adding one, so the overlay keeps one
	 * child whose gravity follows the location: top, bottom, left and right map to the matching
	 * Gravity constants.
	 */
	@Test
	public void showAdPlacesTheSquareAtEachSideAndFalseHidesIt() throws Exception {
		call("InitExtension", "a14id");
		String[] locations = { "top", "bottom", "left", "right" };
		int[] gravities = { Gravity.TOP, Gravity.BOTTOM, Gravity.LEFT, Gravity.RIGHT };
		for (int i = 0; i < locations.length; i++) {
			call("ShowAd", true, locations[i], "square");
			assertEquals(1, overlay().getChildCount());
			View square = overlay().getChildAt(0);
			assertEquals(gravities[i], ((FrameLayout.LayoutParams) square.getLayoutParams()).gravity);
		}
		events().clear();
		call("ShowAd", false);
		assertEquals(0, overlay().getChildCount());
		assertEquals(Arrays.asList("ADEVENT:0"), events()); // the hidden square was loaded again
	}

	/**
	 * A size that is neither square nor banner shows the interstitial, seen as a single ADEVENT:2.
	 */
	@Test
	public void anUnknownSizeShowsTheInterstitialAndThenABannerCanShow() throws Exception {
		call("InitExtension", "a14id");
		events().clear();
		call("ShowAd", true, "top", "full");
		assertEquals(Arrays.asList("ADEVENT:2"), events());
		// The shown interstitial is no longer ready, so the banner is not replaced by it.
		call("ShowAd", true, "left", "banner");
		// A banner asked for at the left adds nothing to the overlay; the bottom request below
		// puts an AdView in it.
		assertEquals(0, overlay().getChildCount());
		call("ShowAd", true, "bottom", "banner");
		View banner = overlay().getChildAt(0);
		assertTrue(banner instanceof AdView);
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
	}

	/**
	 * The third argument is a Number; 12.9 is logged as 12, so the time is truncated, not rounded.
	 */
	@Test
	public void trackEventSendsTheEventWithTheTimeTruncated() throws Exception {
		call("InitExtension", "a14id");
		call("TrackEvent", "level", "won", 12.9);
		assertTrue(log("GAV2").contains(", level, won, 12\n"));
	}

	/**
	 * Calls the listener method directly, without InitExtension; after idling the main looper the
	 * events are ADEVENT:1 for the failure, then ADEVENT:0 for the reload.
	 */
	@Test
	public void aFailedAdIsLoadedAgainAndReported() {
		InterstitialAd ad = new InterstitialAd(activity, "a14id");
		ad.setAdListener(context);
		context.onFailedToReceiveAd(ad, AdRequest.ErrorCode.NO_FILL);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("ADEVENT:1", "ADEVENT:0"), events());
	}

	/**
	 * Arguments are title, message, left label and right label; the positive (right) button sends
	 * CLICK:1 and the neutral (left) one CLICK:0.
	 */
	@Test
	public void nativeAlertShowsADialogWhoseButtonsSendClick() throws Exception {
		call("NativeAlert", "Quit?", "Leave now?", "No", "Yes");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Quit?", shadowOf(dialog).getTitle());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("CLICK:1", "CLICK:0"), events());
	}

	/**
	 * With three arguments the positive button is hidden; with two, no dialog is shown at all.
	 * ShadowDialog.reset clears the earlier dialog, so the null check sees only the second call.
	 */
	@Test
	public void nativeAlertWithoutARightLabelHasNoRightButtonAndWithTooFewShowsNothing() throws Exception {
		call("NativeAlert", "Note", "Saved", "OK");
		assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
		ShadowDialog.reset();
		call("NativeAlert", "Note", "Saved");
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void nativeTraceWritesTheText() throws Exception {
		call("NativeTrace", "hello from ActionScript");
		assertTrue(log("IxviBexExt").contains("hello from ActionScript\n"));
	}

	@Test
	public void countryCodeIsTheLocalesCountry() throws Exception {
		Locale.setDefault(Locale.CHINA);
		assertEquals("CN", call("CountryCode").getAsString());
	}

	@Test
	public void vibrateVibratesForTheTime() throws Exception {
		call("Vibrate", 300);
		assertEquals(300, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
	}

	/**
	 * Idling 1999 ms leaves the dialog up, and one more millisecond dismisses it, which pins the
	 * delay to exactly the duration argument.
	 */
	@Test
	public void nativeLoadingShowsTheTextAndHidesItself() throws Exception {
		call("NativeLoading", "Loading...", 2000);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Loading...", shadowOf((ProgressDialog) dialog).getMessage());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
		assertTrue(dialog.isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void nativeNoteShowsAToast() throws Exception {
		call("NativeNote", "Saved");
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * A WifiInfo with a known address is installed on the shadow WifiManager, and MacAddress must
	 * return that address unchanged.
	 */
	@Test
	public void macAddressIsTheWifiAddress() throws Exception {
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress("a4:5e:60:c2:11:08");
		shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
		assertEquals("a4:5e:60:c2:11:08", call("MacAddress").getAsString());
	}

	/**
	 * joinWifi gives a connected network named WIFI; clearing the active network must then give an
	 * empty string, not null.
	 */
	@Test
	public void netTypeNamesTheActiveConnectionOrNone() throws Exception {
		joinWifi(activity);
		assertEquals("WIFI", call("NetType").getAsString());
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals("", call("NetType").getAsString());
	}
}
