/*
 * Shows the subject menu, where a heading and four subject buttons share the TimKid font loaded
 * from assets. Each subject button opens its exercise screen and passes on the "nivel" integer
 * read from the launching intent. A separate button goes back to MainActivity without that extra,
 * and the back key is consumed without effect.
 */
package com.garvilia;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

@SuppressWarnings("ALL")
public class AssuntosActivity extends AppCompatActivity{

    /**
     * Level taken from the "nivel" extra. It stays 0 when the intent carries no extras, and each
     * subject button forwards it unchanged.
     */
    int nivelBundle;

    /**
     * Overridden without calling super, so pressing back here does nothing; the buttons are the
     * only way off this screen.
     */
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_assuntos);

        Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                nivelBundle = bundle.getInt("nivel");
            }

        TextView selecione;
        // One Typeface instance is created here and reused for the heading and each subject
        // button; the menu button keeps its default font.
        Typeface timKid = Typeface.createFromAsset(getAssets(), "fonts/TimKid.ttf");
        selecione = findViewById(R.id.textView51);
        selecione.setTypeface(timKid);


        final Button menu = findViewById(R.id.button25);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(AssuntosActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        Button geo = findViewById(R.id.button26);
        geo.setTypeface(timKid);
        geo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener reads nivelBundle when the click happens, so it sends whatever
                // onCreate stored.
                Intent intent = new Intent(AssuntosActivity.this, FigurasEspaciaisActivity.class).putExtra("nivel", nivelBundle);
                startActivity(intent);
            }
        });

        Button ope = findViewById(R.id.button27);
        ope.setTypeface(timKid);
        ope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AssuntosActivity.this, TabuadaSomaActivity.class).putExtra("nivel", nivelBundle);
                startActivity(intent);
            }
        });

        Button med = findViewById(R.id.button28);
        med.setTypeface(timKid);
        med.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AssuntosActivity.this, MedidasActivity.class).putExtra("nivel", nivelBundle);
                startActivity(intent);
            }
        });

        Button est = findViewById(R.id.button29);
        est.setTypeface(timKid);
        est.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AssuntosActivity.this, EstatisticaActivity.class).putExtra("nivel", nivelBundle);
                startActivity(intent);
            }
        });


    }
}
