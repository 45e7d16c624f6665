/*
 * Cordova plugin whose "start" action reports whether Bluetooth is on: it replies "enable" at once
 * if the adapter is enabled, or opens the system enable dialog and answers later from
 * onActivityResult. The default adapter is looked up once and cached.
 */
package com.allelia.cordova;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class BluetoothSettings extends CordovaPlugin {

	private static final int REQUEST_ENABLE_BT = 1;
	private BluetoothAdapter bluetoothAdapter;
	private CallbackContext connectCallback;

	@Override
	public boolean execute(String action, JSONArray args,
			CallbackContext callbackContext) throws JSONException {

		if (bluetoothAdapter == null) {
			bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		}

		// Stored on every call so onActivityResult can answer the call that opened the dialog; a
		// later call replaces it.
		connectCallback = callbackContext;

		if (action.equals("start")) {

			if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
				callbackContext.success("enable");
			} else if (bluetoothAdapter != null) {
				Intent enableBtIntent = new Intent(
						BluetoothAdapter.ACTION_REQUEST_ENABLE);
				cordova.startActivityForResult(this,
						enableBtIntent, REQUEST_ENABLE_BT);
				// Returning true leaves the call pending until the dialog's result arrives.
				return true;
			} else {
				callbackContext.error("Bluetooth is not available");
			}
		}
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_ENABLE_BT:

			switch (resultCode) {
			case Activity.RESULT_OK:
				connectCallback.success("enable");
				break;
			// Declining the dialog is reported as success with "disable", not as an error.
			case Activity.RESULT_CANCELED:
				connectCallback.success("disable");
				break;
			default:
				connectCallback.error("EROOR resulCode: "+resultCode);
				break;
			}

			break;
		}

	}

}
