/*
 * Shows an error screen styled with the TimKid asset font and keeps the "nivel" extra while
 * routing onward. The level is read once in onCreate. The on-screen button passes it to
 * PizzaActivity, and the system back key passes it to AssuntosActivity.
 */
package com.garvilia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ErroActivity extends Activity {

    /**
     * Level from the "nivel" extra. It stays 0 when the intent has no extras or lacks the key.
     */
    int nivelBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erro);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            nivelBundle = bundle.getInt("nivel");
        }

        // The font is loaded once and shared by the text view and the button.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/TimKid.ttf");
        TextView txt = findViewById(R.id.erro);
        txt.setTypeface(tf);

        Button voltar = findViewById(R.id.buttonVoltarErro);
        voltar.setTypeface(tf);
        voltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ErroActivity.this, PizzaActivity.class)
                        .putExtra("nivel", nivelBundle);
                startActivity(intent);

            }
        });
    }

    @Override
    public void onBackPressed() {
            Intent intent = new Intent(this, AssuntosActivity.class).putExtra("nivel", nivelBundle);
            startActivity(intent);
    }
}
