package cn.IxviBex;

import android.content.DialogInterface;

import cn.IxviBex.IAP.gateway.GatewayListener;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Extension context that exposes the functions below to ActionScript. It relays dialog, ad and
 * billing callbacks back as status events. The FRE functions cast it to AdListener,
 * OnClickListener and GatewayListener.
 */
public class IxviBexExtContext extends FREContext implements DialogInterface.OnClickListener,
		AdListener, GatewayListener {

	public IxviBexExtContext() {
	}

	@Override
	public void dispose() {
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		// The keys are the names ActionScript calls, so renaming a key breaks the caller.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		/*
		 * 初始化扩展，加载广告、统计功能。
		 * init extension 
		 */
		functionMap.put("InitExtension", new InitExtension());
		/*
		 * 向文本日志中记录一行日志
		 * write text to system log 
		 */
		functionMap.put("NativeTrace", new NativeTrace());
		/*
		 * 获取当前设备国家代码
		 * get country code from device
		 */
		functionMap.put("CountryCode", new CountryCode());
		/*
		 * 震动设备
		 * vibrates the device 
		 */
		functionMap.put("Vibrate", new Vibrate());
		/*
		 * 显示加载完成界面(自动隐藏)
		 */
		functionMap.put("NativeLoading", new NativeLoading());
		/*
		 * 显示文本提示(自动隐藏)
		 * show a notification to user
		 */
		functionMap.put("NativeNote", new NativeNote());
		/*
		 * 取得设备MAC地址
		 * get wireless mac address
		 */
		functionMap.put("MacAddress", new MacAddress());
		/*
		 * 显示原生ALERT窗口
		 * show a native alertview to user
		 */
		functionMap.put("NativeAlert", new NativeAlert());
		/*
		 * 获取当前网络链接方式
		 * get current connection
		 */
		functionMap.put("NetType", new NetType());
		/*
		 * 向GOOGLE ANALYIC发送统计数据
		 * send statistics event to google analyic
		 */
		functionMap.put("TrackEvent", new TrackEvent());
		/*
		 * 显示广告
		 * show admob ad
		 */
		functionMap.put("ShowAd", new ShowAd());
		/*
		 * 初始化计费网关
		 * init IAP
		 */
		functionMap.put("InitIAP", new InitIAP());
		/*
		 * 购买商品
		 * buy product
		 */
		functionMap.put("BuyProduct", new BuyProduct());
		functionMap.put("MoreGame", new MoreGame());
		functionMap.put("ExitGame", new ExitGame());
		functionMap.put("RestorePurchase", new RestorePurchase());
		return functionMap;
	}

	// alert dialog button clicked event
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// BUTTON1 is the positive button, which NativeAlert gives to the right label. So "1" means
		// the right button and "0" means the neutral left one.
		dispatchStatusEventAsync("CLICK", which == DialogInterface.BUTTON1 ? "1"
				: "0");
	}

	// admob state changed event
	@Override
	public void onDismissScreen(Ad arg0) {
		// ADEVENT codes: "0" received, "1" failed, "2" dismissed.
		dispatchStatusEventAsync("ADEVENT", "2");
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode arg1) {
		// A failed ad is requested again at once, then reported as "1".
		ad.loadAd(new AdRequest());
		dispatchStatusEventAsync("ADEVENT", "1");
	}

	@Override
	public void onLeaveApplication(Ad arg0) {

	}

	@Override
	public void onPresentScreen(Ad arg0) {

	}

	@Override
	public void onReceiveAd(Ad arg0) {
		dispatchStatusEventAsync("ADEVENT", "0");
	}

	@Override
	public void onInitSucceed(Boolean soundEnable) {
		// The boolean is sent as the string "true" or "false".
		dispatchStatusEventAsync("onInitSucceed", soundEnable?"true":"false");
	}

	@Override
	public void onInitFailed() {
		dispatchStatusEventAsync("onInitFailed", "");
	}

	@Override
	public void onBuySucceed(String pid) {
		dispatchStatusEventAsync("onBuySucceed", pid);
	}

	@Override
	public void onBuyFailed(String pid) {
		dispatchStatusEventAsync("onBuyFailed", pid);
	}

	@Override
	public void onBuyRestored(String pid) {
		dispatchStatusEventAsync("onBuyRestored", pid);
	}
}
