/*
 * Exercises the billing functions through the extension context: which gateway class each InitIAP
 * configuration builds, and which status events each purchase, restore or SDK callback yields.
 * InitIAP takes a JSON object that names the gateway and maps product ids to carrier codes. The MM
 * callbacks are invoked directly on Gateway.instance to play the carrier's answer.
 */
package cn.IxviBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.IxviBex.IAP.gateway.CMCCOnline;
import cn.IxviBex.IAP.gateway.CMCCStandAlone;
import cn.IxviBex.IAP.gateway.CTCStandAlone;
import cn.IxviBex.IAP.gateway.Gateway;
import cn.IxviBex.IAP.gateway.MMSms;
import cn.IxviBex.IAP.gateway.MMStandalone;
import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import mm.purchasesdk.OnPurchaseListener;
import mm.sms.purchasesdk.OnSMSPurchaseListener;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class GatewayTest extends FunctionTestBase {
	/**
	 * The configuration that both MM gateways need: app_id and app_key, plus a code for product
	 * gold.
	 */
	private static final String MM = "\"app_id\":\"300008\",\"app_key\":\"KEY\",\"gold\":\"30000812345001\"";

	/**
	 * Gateway.instance and both billing answers are static, so each test starts with no gateway
	 * and unpaid answers whatever earlier tests did.
	 */
	@Before
	public void unpaidAndNoGateway() {
		Gateway.instance = null;
		EgamePay.answerForTest("failed");
		GameInterface.answerForTest(2);
	}

	private HashMap<String, String> paycode(String key, String code) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put(key, code);
		return map;
	}

	/**
	 * BuyProduct returns the id it was given; under the unpaid answer the failure event carries
	 * the carrier code TOOL1, not the id.
	 */
	@Test
	public void initIapBuildsTheNamedGatewayAndBuyProductAnswersUnpaid() throws Exception {
		call("InitIAP", "{\"gateway\":\"ctc\",\"gold\":\"TOOL1\"}");
		assertEquals("gold", call("BuyProduct", "gold", 1).getAsString());
		assertEquals(Arrays.asList("onInitSucceed:true", "onBuyFailed:TOOL1"), events());
	}

	/**
	 * Both CMCC here and lowercase cmcc in moreGameOpensTheCmccPage build CMCCStandAlone.
	 */
	@Test
	public void eachGatewayNameBuildsItsClass() throws Exception {
		String[] names = { "cmcconline", "CMCC", "mm", "mmsms", "ctc" };
		Class<?>[] classes = { CMCCOnline.class, CMCCStandAlone.class, MMStandalone.class, MMSms.class, CTCStandAlone.class };
		for (int i = 0; i < names.length; i++) {
			Gateway.instance = null;
			call("InitIAP", "{\"gateway\":\"" + names[i] + "\"," + MM + "}");
			assertEquals(classes[i], Gateway.instance.getClass());
		}
	}

	/**
	 * Neither an unknown name nor unparsable JSON dispatches an event or sets a gateway, so the
	 * later ctc success is the only event.
	 */
	@Test
	public void anUnknownGatewayOrBadJsonLeavesNoneSoALaterInitCanSucceed() throws Exception {
		call("InitIAP", "{\"gateway\":\"paypal\"}");
		call("InitIAP", "{gateway");
		assertNull(Gateway.instance);
		call("InitIAP", "{\"gateway\":\"ctc\"}");
		assertEquals(Arrays.asList("onInitSucceed:true"), events());
	}

	@Test
	public void restorePurchaseByDefaultRestoresNothingNamed() throws Exception {
		call("InitIAP", "{\"gateway\":\"ctc\"}");
		call("RestorePurchase");
		assertEquals("onBuyRestored:", events().get(1));
	}

	@Test
	public void exitGameByDefaultFinishesTheActivity() throws Exception {
		call("InitIAP", "{\"gateway\":\"ctc\"}");
		call("ExitGame");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void moreGameOpensTheCmccPage() throws Exception {
		call("InitIAP", "{\"gateway\":\"cmcc\"}");
		call("MoreGame");
		assertEquals(1, ShadowLog.getLogsForTag("GameInterface").size());
	}

	/**
	 * Both CMCC gateways send only the code's last three characters, so 30000812345001 becomes
	 * 001; a shorter code (01) or a product with no code (star) fails with the product id. Result
	 * 2 reads as failure and 1 as success.
	 */
	@Test
	public void cmccSendsTheLastThreeCharactersAndFailsShortOrMissingCodesWithTheId() throws Exception {
		for (String gateway : new String[] { "cmcconline", "cmcc" }) {
			Gateway.instance = null;
			GameInterface.answerForTest(2);
			call("InitIAP", "{\"gateway\":\"" + gateway + "\",\"gold\":\"30000812345001\",\"gem\":\"01\"}");
			events().clear();
			call("BuyProduct", "gold", 1);
			call("BuyProduct", "gem", 1);
			call("BuyProduct", "star", 1);
			GameInterface.answerForTest(1);
			call("BuyProduct", "gold", 1);
			assertEquals(Arrays.asList("onBuyFailed:001", "onBuyFailed:gem", "onBuyFailed:star", "onBuySucceed:001"), events());
		}
	}

	/**
	 * The purchase and the three callbacks, the last one without a map, must yield these events in
	 * exactly this order.
	 */
	@Test
	public void mmReportsOrderedRestoredAndFailedCodes() throws Exception {
		call("InitIAP", "{\"gateway\":\"mm\"," + MM + "}");
		call("BuyProduct", "gold", 1);
		MMStandalone mm = (MMStandalone) Gateway.instance;
		mm.onBillingFinish(102, paycode(OnPurchaseListener.PAYCODE, "30000812345001"));
		mm.onBillingFinish(104, paycode(OnPurchaseListener.PAYCODE, "30000812345001"));
		mm.onBillingFinish(102, null);
		assertEquals(Arrays.asList("onInitSucceed:true", "onBuyFailed:30000812345001", "onBuySucceed:30000812345001",
				"onBuyRestored:30000812345001", "onBuyFailed:"), events());
	}

	/**
	 * Three calls add only two events after init; success appears only for the callback that
	 * carries a paycode map.
	 */
	@Test
	public void mmSmsReportsSuccessOnlyWithAMap() throws Exception {
		call("InitIAP", "{\"gateway\":\"mmsms\"," + MM + "}");
		call("BuyProduct", "gold", 1);
		MMSms mm = (MMSms) Gateway.instance;
		mm.onBillingFinish(1001, paycode(OnSMSPurchaseListener.PAYCODE, "30000812345001"));
		mm.onBillingFinish(1001, null);
		assertEquals(Arrays.asList("onInitSucceed:true", "onBuyFailed:", "onBuySucceed:30000812345001"), events());
	}

	/**
	 * Each init first reports success; an init callback with another code then adds onInitFailed
	 * and a toast, two toasts in all.
	 */
	@Test
	public void anMmInitCodeOtherThanSuccessShowsWhyAndFails() throws Exception {
		call("InitIAP", "{\"gateway\":\"mm\"," + MM + "}");
		((MMStandalone) Gateway.instance).onInitFinish(1000);
		Gateway.instance = null;
		call("InitIAP", "{\"gateway\":\"mmsms\"," + MM + "}");
		((MMSms) Gateway.instance).onInitFinish(100);
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(Arrays.asList("onInitSucceed:true", "onInitFailed:", "onInitSucceed:true", "onInitFailed:"), events());
	}

	/**
	 * Without app_key or without app_id, init reports only onInitFailed, with no success event.
	 */
	@Test
	public void anMmConfigWithoutAppIdOrKeyFailsInit() throws Exception {
		call("InitIAP", "{\"gateway\":\"mm\",\"app_key\":\"KEY\"}");
		Gateway.instance = null;
		call("InitIAP", "{\"gateway\":\"mmsms\",\"app_id\":\"300008\"}");
		assertEquals(Arrays.asList("onInitFailed:", "onInitFailed:"), events());
	}

	/**
	 * The success toast names the alias TOOL1; a cancel also reports onBuyFailed with the alias,
	 * while an empty code fails with the product id gem.
	 */
	@Test
	public void ctcReportsTheAliasOnSuccessAndCancelAndTheIdForAnEmptyCode() throws Exception {
		call("InitIAP", "{\"gateway\":\"ctc\",\"gold\":\"TOOL1\",\"gem\":\"\"}");
		EgamePay.answerForTest("paid");
		call("BuyProduct", "gold", 1);
		assertEquals("道具(TOOL1)支付成功。", ShadowToast.getTextOfLatestToast());
		EgamePay.answerForTest("cancel");
		call("BuyProduct", "gold", 1);
		call("BuyProduct", "gem", 1);
		assertEquals(Arrays.asList("onInitSucceed:true", "onBuySucceed:TOOL1", "onBuyFailed:TOOL1", "onBuyFailed:gem"), events());
	}
}
