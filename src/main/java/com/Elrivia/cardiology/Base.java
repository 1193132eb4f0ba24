/*
 * Runs a sequential quiz over a fixed block of lines in the raw text resource. It steps forward
 * and back two lines at a time and reveals each answer on request. onCreate reads the block
 * bounds, title and codigo from the launching intent. Each navigation click rereads the text from
 * the first line up to the wanted one, because every read closes its reader. SetImage records in
 * valor and sw whether the shown question carries a known picture code, and a tap on the picture
 * hands valor and indice to Visor.
 */
package com.Elrivia.cardiology;

import android.app.Activity;
import android.content.Intent;
import android.graphics.LightingColorFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Studies a block of the raw text one question at a time. Questions sit on even line numbers, with
 * the answer on the next line. indice is the 0-based line of the question on screen and stays
 * between inicio and fin.
 */
public class Base extends Activity implements View.OnClickListener {
	/**
	 * Set in CreateAd and kept so onResume, onPause and onDestroy can reach the loaded ad; it is
	 * null until then.
	 */
	private AdView adView;
	int inicio = 0;
	/**
	 * Upper bound for indice: the forward button only moves while indice is below it.
	 */
	int fin = 0;
	int indice = 0;
	int codigo = 0;
	String titulo = "";
	ImageView image;
	/**
	 * Set to 1 by SetImage when the question on screen has a known picture code, else 0; the
	 * picture tap opens Visor only when it is 1.
	 */
	int sw = 0;
	/**
	 * The three characters after a leading '*' on the current question, or empty; passed to Visor
	 * as param3.
	 */
	String valor;
	InputStream fraw;

	/* Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base);
		// Must run after setContentView, since it looks up R.id.adView in the inflated layout.
		CreateAd();
		image = findViewById(R.id.imageView1);
		image.setOnClickListener(this);

		Button nextButton = findViewById(R.id.button1);
		nextButton.setOnClickListener(this);
		View previousButton = findViewById(R.id.button2);
		previousButton.setOnClickListener(this);
		Button showAnswerButton = findViewById(R.id.button3);
		showAnswerButton.setOnClickListener(this);
		Button questionButton = findViewById(R.id.button4);
		questionButton.setOnClickListener(this);
		View answerView = findViewById(R.id.button5);
		answerView.setOnClickListener(this);
		TextView titleText = findViewById(R.id.textView1);
		titleText.setText("Preguntas sobre nefrología");

		// LightingColorFilter multiplies each background channel by the first color and adds the
		// second, giving each button its own tint.
		nextButton.getBackground().setColorFilter(
				new LightingColorFilter(0x79000F, 0x79973F));
		previousButton.getBackground().setColorFilter(
				new LightingColorFilter(0x30200F, 0x79973F));
		showAnswerButton.getBackground().setColorFilter(
				new LightingColorFilter(0xf, 0xffffff));
		questionButton.getBackground().setColorFilter(
				new LightingColorFilter(0x79973F, 0x79973F));
		answerView.getBackground().setColorFilter(
				new LightingColorFilter(0xffffffff, 0x800000));

		// Without extras, inicio, fin and indice all stay 0, so neither navigation button moves.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			inicio = (Integer) extras.get("param1");
			indice = inicio;
			fin = 2 + (Integer) extras.get("param2");
			titulo = extras.getString("param3");
			codigo = (Integer) extras.get("param4");
			titleText.setText(titulo);
		}
	}// onCreate

	/**
	 * Builds a banner request that carries the bundle as AdMob network extras and loads it into
	 * the layout's AdView.
	 */
	void CreateAd() {
		final Bundle extras = new Bundle();

		final ConsentInformation consentInformation = ConsentInformation
				.getInstance(this);

		// anuncios no personalizados
		extras.putString("npa", "1");

		final AdView mAdView = findViewById(R.id.adView);
		adView = mAdView;
		final AdRequest adRequest = new AdRequest.Builder()
				.addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
		mAdView.loadAd(adRequest);
		// Keeps the ad's child views from taking focus.
		mAdView.setDescendantFocusability(AdView.FOCUS_BLOCK_DESCENDANTS);
	}

	/**
	 * Clears the picture, valor and sw first, so a question without a code never keeps the
	 * previous question's picture or link. For a line such as '*207 ...', valor becomes '207', the
	 * drawable u207 is shown and sw is 1. An unknown code leaves the default picture and sw 0.
	 */
	public void SetImage(String linea) {
		image.setImageResource(R.drawable.punto);
		valor = "";
		sw = 0;
		if (linea.charAt(0) == '*') {
			valor = "" + linea.charAt(1) + linea.charAt(2) + linea.charAt(3);

			Log.d(null, "-----------------" + valor);
			if (valor.equals("166")) {
				image.setImageResource(R.drawable.u166);
				sw = 1;
			}
			if (valor.equals("173")) {
				image.setImageResource(R.drawable.u173);
				sw = 1;
			}
			if (valor.equals("182")) {
				image.setImageResource(R.drawable.u182);
				sw = 1;
			}
			if (valor.equals("202")) {
				image.setImageResource(R.drawable.u202);
				sw = 1;
			}
			if (valor.equals("204")) {
				image.setImageResource(R.drawable.u204);
				sw = 1;
			}
			if (valor.equals("207")) {
				image.setImageResource(R.drawable.u207);
				sw = 1;
			}
			if (valor.equals("215")) {
				image.setImageResource(R.drawable.u215);
				sw = 1;
			}
			if (valor.equals("230")) {
				image.setImageResource(R.drawable.u230);
				sw = 1;
			}
			if (valor.equals("011")) {
				image.setImageResource(R.drawable.u011);
				sw = 1;
			}
			if (valor.equals("375")) {
				image.setImageResource(R.drawable.u375);
				sw = 1;
			}
			if (valor.equals("393")) {
				image.setImageResource(R.drawable.u393);
				sw = 1;
			}
		}

	} // SET IMAGE!

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// PRIMER BOTON!!
		case R.id.button1:

			// Any read error, including one thrown by SetImage, is only logged, and indice keeps
			// the value it was already moved to.
			try {
				// Abrimos el fichero
				if (indice < fin) {
					indice += 2;
					if (codigo == 0)
						fraw = getResources().openRawResource(R.raw.texto);

					// Usamos un objeto BufferedReader para mejorar el
					// rendimiento
					// en la lectura de caracteres.
					BufferedReader brin = new BufferedReader(
							new InputStreamReader(fraw, "iso-8859-1"));
					// Obtenemos el texto.
					String aux = brin.readLine();
					int numLinea = 0;
					while (numLinea < indice) {
						numLinea++;
						aux = brin.readLine();
					}
					// Closing the reader also closes fraw, which is why the next click opens the
					// resource again.
					brin.close();
					Button button = findViewById(R.id.button4);
					button.setText(aux);
					SetImage(aux);
					button = findViewById(R.id.button5);
					button.setText("¿........?");
				}
			} catch (Exception e) {
				Log.e("Ficheros", "Error al leer fichero desde recurso raw");
			}

			break;
		case R.id.button3:
			// Muestra la respuesta: la línea siguiente a la pregunta
			try {
				if (codigo == 0)
					fraw = getResources().openRawResource(R.raw.texto);
				BufferedReader brin = new BufferedReader(
						new InputStreamReader(fraw, "iso-8859-1"));
				String aux = brin.readLine();
				int numLinea = 0;
				while (numLinea < indice + 1) {
					numLinea++;
					aux = brin.readLine();
				}
				brin.close();
				Button button = findViewById(R.id.button5);
				button.setText(aux);
			} catch (Exception e) {
				Log.e("Ficheros", "Error al leer fichero desde recurso raw");
			}
			break;
		case R.id.button2:

			try {
				// Stops at inicio + 2, the first question the forward button shows, so going back
				// never lands on line inicio.
				if (indice > inicio + 2) {
					indice -= 2;

					if (codigo == 0)
						fraw = getResources().openRawResource(R.raw.texto);

					// Usamos un objeto BufferedReader para mejorar el
					// rendimiento
					// en la lectura de caracteres.
					BufferedReader brin = new BufferedReader(
							new InputStreamReader(fraw, "iso-8859-1"));
					// Obtenemos el texto.
					String aux = brin.readLine();// El primero parece fuera del bucle
					int numLinea = 0;
					while (numLinea < indice) {
						numLinea++;
						aux = brin.readLine();
					}
					brin.close();
					Button button = findViewById(R.id.button4);
					button.setText(aux);
					SetImage(aux);
					button = findViewById(R.id.button5);
					button.setText("¿........?");
				}
			} catch (Exception e) {
				Log.e("Ficheros", "Error al leer fichero desde recurso raw");
			}

			break;
		case R.id.imageView1:
			// Tapping a picture with a known code opens its page in Visor.
			if (sw == 1)
				startActivityForResult(new Intent(this, Visor.class).putExtra(
						"param3", valor).putExtra("param1", indice), 1);
			break;
		default:
			break;
		}
	}

	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	/**
	 * Pauses the ad before super.onPause, the reverse of the order in onResume.
	 */
	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	/** Called before the activity is destroyed. */
	@Override
	public void onDestroy() {
		// Destroy the AdView.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

}
