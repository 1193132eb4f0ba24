/*
 * Shows the HTML asset page that matches a picture code in a zoomable WebView, and reports back
 * when Back is pressed. onCreate reads the code (param3) and the question line (param1) from the
 * intent and loads the page. onKeyDown returns the line as the 'numero' extra with RESULT_OK.
 */
package com.Elrivia.cardiology;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;

public class Visor extends Activity {
	int indice;
	String valor;
	ImageView image;
	WebView web;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.visor);
		web = findViewById(R.id.webView1);
		// Built-in controls allow pinch zooming, and overview mode opens the page zoomed out to
		// fit its width.
		web.getSettings().setBuiltInZoomControls(true);
		web.getSettings().setSupportZoom(true);
		web.getSettings().setLoadWithOverviewMode(true);
		Bundle extras = getIntent().getExtras();
		valor = extras.getString("param3");
		indice = (Integer) extras.get("param1");
		SetImage(valor);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back key
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			final Intent intent = new Intent();
			intent.putExtra("asdf", "***************");
			intent.putExtra("numero", indice);
			setResult(RESULT_OK, intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}// onKeyDown

	/**
	 * Compares the valor field, which onCreate fills from the same string it passes in; for '215'
	 * it loads 215.html from the assets. An unmatched code loads nothing. The codes are the same
	 * eleven that SetImage in Base and random accepts before opening this screen.
	 */
	public void SetImage(String linea) {
		if (valor.equals("166")) {
			web.loadUrl("file:///android_asset/" + "166.html");
		}
		if (valor.equals("173")) {
			web.loadUrl("file:///android_asset/" + "173.html");
		}
		if (valor.equals("182")) {
			web.loadUrl("file:///android_asset/" + "182.html");
		}
		if (valor.equals("202")) {
			web.loadUrl("file:///android_asset/" + "202.html");
		}
		if (valor.equals("204")) {
			web.loadUrl("file:///android_asset/" + "204.html");
		}
		if (valor.equals("207")) {
			web.loadUrl("file:///android_asset/" + "207.html");
		}
		if (valor.equals("215")) {
			web.loadUrl("file:///android_asset/" + "215.html");
		}
		if (valor.equals("230")) {
			web.loadUrl("file:///android_asset/" + "230.html");
		}
		if (valor.equals("011")) {
			web.loadUrl("file:///android_asset/" + "011.html");
		}
		if (valor.equals("375")) {
			web.loadUrl("file:///android_asset/" + "375.html");
		}
		if (valor.equals("393")) {
			web.loadUrl("file:///android_asset/" + "393.html");
		}
	} // SET IMAGE!

}// visor
