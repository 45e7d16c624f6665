/*
 * Robolectric tests that start MainActivity, check which page its Cordova web view loads, and
 * drive the BluetoothSettings plugin's "start" action through three activity result codes,
 * capturing each reply in a shared field.
 */
package quadetro.tiptoptread;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.webkit.WebView;

import org.apache.cordova.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	MainActivity activity = Robolectric.setupActivity(MainActivity.class);
	/**
	 * The engine view is found by view id 100, and the cast requires that view to implement
	 * EngineView.
	 */
	CordovaWebView app = ((CordovaWebViewEngine.EngineView) activity.findViewById(100)).getCordovaWebView();
	String answer;

	@Test
	public void loadsLaunchPage() {
		assertEquals("file:///android_asset/www/index.html", shadowOf((WebView) app.getView()).getLastLoadedUrl());
	}

	@Test
	public void startAsksToTurnBluetoothOn() throws Exception {
		CordovaPlugin plugin = app.getPluginManager().getPlugin("BluetoothSettings");
		// Each plugin reply's string message lands in answer, which is checked after every
		// delivered result.
		CallbackContext callback = new CallbackContext("1", app) {
			public void sendPluginResult(PluginResult result) {
				answer = result.getStrMessage();
			}
		};
		String[] answers = {"enable", "disable", "EROOR resulCode: 1"}; // RESULT_OK is -1
		// code runs -1, 0, 1, so answers[code + 1] pairs -1 with "enable", 0 with "disable" and 1
		// with the error text.
		for (int code = -1; code < 2; code++) {
			assertTrue(plugin.execute("start", "[]", callback));
			Intent request = shadowOf(activity).getNextStartedActivity();
			assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
			shadowOf(activity).receiveResult(request, code, null);
			assertEquals(answers[code + 1], answer);
		}
	}
}
