/*
 * Error screen for the multiplication-table exercise. It reads the "nivel" extra and styles two
 * text views and one button with the TimKid asset font. The button reopens TabuadaActivity, and
 * the system back key opens AssuntosActivity; both keep the level.
 */
package com.garvilia;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ErroTabuadaActivity extends AppCompatActivity {

    /**
     * Level from the "nivel" extra, 0 when absent; passed on to the next screen unchanged.
     */
    int nivelBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erro_tabuada);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            nivelBundle = bundle.getInt("nivel");
        }

        // One font instance serves both text views and the button.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/TimKid.ttf");
        TextView text = findViewById(R.id.textViewErroTabuada);
        text.setTypeface(tf);
        TextView text2 = findViewById(R.id.textView44);
        text2.setTypeface(tf);

        Button voltar = findViewById(R.id.buttonVoltarTabuada);
        voltar.setTypeface(tf);
        voltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ErroTabuadaActivity.this, TabuadaActivity.class)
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
