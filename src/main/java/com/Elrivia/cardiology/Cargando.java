/*
 * Shows a splash screen whose progress bar fills in ten timed steps, then opens MainActivity and
 * closes itself. onCreate only starts loadPage. Its onPreExecute sets the layout and styles the
 * bar, doInBackground steps the bar with random pauses, and onPostExecute launches the next
 * screen.
 */
package com.Elrivia.cardiology;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;

public class Cargando extends Activity implements View.OnClickListener {
	ProgressBar pb;
	int indice = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new loadPage().execute(null, null, null);
	}// oncreate

	@Override
	public void onClick(View arg0) {
	}

	public class loadPage extends AsyncTask<String, Integer, Void> {

		String saveFilename = "Temp";

		String urlFilename = "DatabaseName";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			setContentView(R.layout.splash);
			pb = findViewById(R.id.bar);

			// Eight radii of 5 round all four corners; the ClipDrawable shows the shape from the
			// left only as far as the progress level allows.
			float[] outerR = new float[] { 5, 5, 5, 5, 5, 5, 5, 5 };
			RoundRectShape r = new RoundRectShape(outerR, null, null);
			ShapeDrawable sd = new ShapeDrawable(r);
			sd.getPaint().setColor(Color.parseColor("#ff0055"));
			ClipDrawable progressDrawable = new ClipDrawable(sd, Gravity.LEFT,
					ClipDrawable.HORIZONTAL);
			pb.setProgressDrawable(progressDrawable);
			pb.setBackgroundDrawable(getResources().getDrawable(
					android.R.drawable.progress_horizontal));
			// A maximum of 10 matches the ten steps in doInBackground.
			pb.setMax(10);
		}// onpreexecute

		protected void onProgressUpdate(Integer... progress) {
			super.onProgressUpdate(progress);
			indice++;
		}

		// Avanza la barra en 10 pasos con pausas aleatorias
		protected Void doInBackground(String... sUrl) {
			int i = 1;
			// An exception, such as an interrupted sleep, ends the loop early, and the task still
			// goes on to onPostExecute.
			try {
				// i runs from 1 to 10, and each pause lasts 0 to 560 ms (look from 0 to 7, times
				// 80), so the bar fills in about 5.6 s at most.
				while (i < 11) {
					pb.setProgress(i);
					int look = (int) (Math.random() * 8);
					indice = look;
					Thread.sleep(look * 80);
					publishProgress(0);
					i++;
				}
			} catch (Exception e) {
			}
			return null;
		}// doin

		@Override
		protected void onPostExecute(Void result) {
			Intent intent = new Intent(Cargando.this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			// finish takes the splash off the back stack, so Back from MainActivity does not
			// return here.
			finish();
		}

	}// class

}// clase
