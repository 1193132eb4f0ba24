package com.Elrivia.cardiology;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Menu opened by the splash: each button opens its screen over the raw text (param4 0), titled with
 * the button's text. Base shows lines param1 + 2 to param2 + 2; random draws from lines 0 to
 * param2 - 1.
 */
public class MainActivity extends Activity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		findViewById(R.id.button1).setOnClickListener(this);
		findViewById(R.id.button2).setOnClickListener(this);
		findViewById(R.id.button3).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String titulo = ((Button) v).getText().toString();
		switch (v.getId()) {
		case R.id.button1:
			Abrir(Base.class, -2, 20, titulo);
			break;
		case R.id.button2:
			Abrir(Base.class, 22, 44, titulo);
			break;
		case R.id.button3:
			Abrir(random.class, 0, 48, titulo);
			break;
		default:
			break;
		}
	}

	void Abrir(Class<?> pantalla, int inicio, int fin, String titulo) {
		Intent intent = new Intent(this, pantalla);
		intent.putExtra("param1", inicio);
		intent.putExtra("param2", fin);
		intent.putExtra("param3", titulo);
		intent.putExtra("param4", 0);
		startActivity(intent);
	}
}
