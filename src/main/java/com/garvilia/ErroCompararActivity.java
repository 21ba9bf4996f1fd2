/*
 * Error screen for the comparison exercise. It reads the "nivel" extra and applies the TimKid
 * asset font to one button and six text views. The button sends the child back to
 * CompararActivity, while the system back key opens AssuntosActivity instead. Both paths carry the
 * same level forward, so the next screen continues at the level this one received.
 */
package com.garvilia;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ErroCompararActivity extends AppCompatActivity {

    /**
     * Level from the "nivel" extra, 0 when the intent has no extras or no such key. It is
     * forwarded unchanged to whichever screen opens next.
     */
    int nivelBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erro_comparar);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            nivelBundle = bundle.getInt("nivel");
        }

        // Loaded once here and shared by the button and all six text views below.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/TimKid.ttf");
        Button button = findViewById(R.id.button15);
        button.setTypeface(tf);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the comparison exercise at the same level.
                Intent intent = new Intent(ErroCompararActivity.this, CompararActivity.class)
                        .putExtra("nivel", nivelBundle);
                startActivity(intent);
            }
        });

        TextView textView = findViewById(R.id.textView34);
        textView.setTypeface(tf);
        TextView textView2 = findViewById(R.id.textView42);
        textView2.setTypeface(tf);
        TextView textView3 = findViewById(R.id.textView35);
        textView3.setTypeface(tf);
        TextView textView4 = findViewById(R.id.textView37);
        textView4.setTypeface(tf);
        TextView textView5 = findViewById(R.id.textView38);
        textView5.setTypeface(tf);
        TextView textView6 = findViewById(R.id.textView40);
        textView6.setTypeface(tf);

    }

    @Override
    public void onBackPressed() {
            Intent intent = new Intent(this, AssuntosActivity.class).putExtra("nivel", nivelBundle);
            startActivity(intent);
    }
}
