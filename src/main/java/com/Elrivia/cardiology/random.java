/*
 * Runs a quiz that draws questions at random from the even lines of the raw text, without repeats,
 * and reveals each answer on request. onCreate reads the line count, title and codigo from the
 * intent. Each press of button1 picks an unused even line below fin and rereads the text from the
 * start to fetch that question and its answer. It stores the answer in respuesta and masks the
 * answer button, and button2 later copies respuesta onto it. SetImage sets valor and sw, and a
 * picture tap opens Visor.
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
import android.widget.Toast;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class random extends Activity implements View.OnClickListener {
	private AdView adView;
	int inicio = 0;
	int fin = 0;
	/**
	 * Set to 1 on the first press of button1; until then answerButton has not been looked up, so
	 * button2 does nothing.
	 */
	int empezar = 0;
	int codigo = 0;
	int indice = 0;
	/**
	 * Count of questions drawn so far, compared with fin / 2 - 20 to end the quiz.
	 */
	int sumatorio = 0;
	Button answerButton;
	String titulo = "";
	ImageView image;
	/**
	 * Answer line for the current question: the line read right after it.
	 */
	String respuesta = " ";
	String linea = "";
	/**
	 * numeros[i] == i + 1 marks line i as already asked, so fin may not exceed 2000.
	 */
	int[] numeros = new int[2000];
	int sw = 0;
	int valoraux = 0;
	String valor;
	InputStream fraw;

	/* Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.random);
		CreateAd();
		image = findViewById(R.id.imageView2);
		// The default drawable is set as the background, and SetImage sets the foreground picture.
		image.setBackgroundResource(R.drawable.punto);
		image.setOnClickListener(this);
		Button nextButton = findViewById(R.id.button1);
		nextButton.setOnClickListener(this);
		View showAnswerButton = findViewById(R.id.button2);
		showAnswerButton.setOnClickListener(this);
		Button closeButton = findViewById(R.id.button3);
		closeButton.setOnClickListener(this);
		Button questionButton = findViewById(R.id.button4);
		questionButton.setOnClickListener(this);

		View answerView = findViewById(R.id.button5);
		answerView.setOnClickListener(this);
		TextView titleText = findViewById(R.id.textView1);
		questionButton.getBackground().setColorFilter(
				new LightingColorFilter(0x79973F, 0x79973F));
		answerView.getBackground().setColorFilter(
				new LightingColorFilter(0xffffffff, 0x800000));
		nextButton.getBackground().setColorFilter(
				new LightingColorFilter(0x79000F, 0x79973F));
		showAnswerButton.getBackground().setColorFilter(
				new LightingColorFilter(0x30200F, 0x79973F));
		closeButton.getBackground().setColorFilter(
				new LightingColorFilter(0xf, 0xffffff));
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			inicio = (Integer) extras.get("param1");
			indice = inicio;
			// Unlike Base, param2 is used as is, so drawn lines fall in 0 to fin - 1.
			fin = (Integer) extras.get("param2");
			titulo = extras.getString("param3");
			codigo = (Integer) extras.get("param4");
			titleText.setText(titulo);
		} else {
			for (int g = 0; g < fin; g++) {
				numeros[g] = 0;
			}
		}
	}// ONCREATE

	/**
	 * The same ad setup as in Base: a banner request carrying the bundle as AdMob network extras,
	 * with descendant focus blocked.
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
		mAdView.setDescendantFocusability(AdView.FOCUS_BLOCK_DESCENDANTS);
	}

	/**
	 * Same code check as in Base: it clears the picture, valor and sw, then for a line like '*011
	 * ...' it sets the drawable u011, valor '011' and sw 1.
	 */
	public void SetImage(String linea) {
		image.setImageResource(R.drawable.punto);
		valor = "";
		sw = 0;
		if (linea.charAt(0) == '*') {
			valor = "" + linea.charAt(1) + linea.charAt(2) + linea.charAt(3);

			Log.d(null, "4~~4~~4~~4~~" + valor);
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
			try {
				empezar = 1;
				// The quiz stops 20 questions short of the even-line count. With fin 400
				// it ends after 180 questions, and with 40 the first press already ends it. That
				// margin means the search below still finds unused lines.
				if (sumatorio == (fin / 2) - 20) {
					Log.i(null, "Fin");
					Toast.makeText(random.this, "End", Toast.LENGTH_LONG)
							.show();
				} else {
					// Busca una pregunta (línea par) aún no mostrada
					int y = 0;
					while (y == 0) {
						// Math.random() is below 1, so indice falls between 0 and fin - 1.
						indice = (int) (Math.random() * fin);
						Log.i(null, "------>>>> " + indice);
						if (indice % 2 == 0 && numeros[indice] != indice + 1) {
							y = 1;
							numeros[indice] = indice + 1;
							sumatorio++;
						}
					}

					// Abrimos el fichero
					fraw = getResources().openRawResource(R.raw.texto);
					// Usamos un objeto BufferedReader para mejorar el
					// rendimiento
					// en la lectura de caracteres.
					BufferedReader brin = new BufferedReader(
							new InputStreamReader(fraw, "iso-8859-1"));
					// Obtenemos el texto.
					Log.i(null, "------ " + indice + " --- " + linea);
					linea = brin.readLine();
					int numLinea = 0;
					while (numLinea < indice) {
						linea = brin.readLine();
						numLinea++;
					}
					SetImage(linea);
					((Button) findViewById(R.id.button4)).setText(linea);
					linea = brin.readLine();
					Log.i(null, "------> " + indice + " --- " + linea);
					respuesta = linea;
					answerButton = findViewById(R.id.button5);
					answerButton.setText("¿........?");
					// Both the reader and the stream are closed, and the next press opens the
					// resource again.
					brin.close();
					fraw.close();
				}
			} catch (Exception e) {
				Log.e("Ficheros", "Error al leer fichero desde recurso raw");
			}

			break;
		case R.id.button3:
			finish();
			break;
		case R.id.button2:

			// Needs a first draw, since answerButton is only looked up there.
			if (empezar == 1)
				answerButton.setText(respuesta);

			break;
		case R.id.imageView2:
			// Tapping a picture with a known code opens its page in Visor.
			if (sw == 1)
				startActivityForResult(new Intent(this, Visor.class).putExtra(
						"param3", valor).putExtra("param1", indice), 1);
			break;
		default:
			break;
		}
	}

	/**
	 * The ad lifecycle mirrors Base: resume after super.onResume, pause before super.onPause,
	 * destroy before super.onDestroy.
	 */
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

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
