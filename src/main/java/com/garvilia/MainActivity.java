/*
 * Shows the launcher screen in the bundled TimKid font and makes each of its four level buttons
 * open the topics screen, passing the chosen level as the int extra "nivel". All the work happens
 * once in onCreate: it loads the font, styles the title, then styles and wires the buttons in one
 * loop.
 */
package com.garvilia;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Launcher screen: the child picks a level from 1 to 4, and the topics open with it as "nivel".
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The font is read from the assets once and shared by the title and all four buttons.
        Typeface timKid = Typeface.createFromAsset(getAssets(), "fonts/TimKid.ttf");
        TextView titulo = findViewById(R.id.textViewTitulo);
        titulo.setTypeface(timKid);

        // Button i of the layout stands for level i + 1.
        int[] niveis = {R.id.buttonNivel1, R.id.buttonNivel2, R.id.buttonNivel3, R.id.buttonNivel4};
        for (int i = 0; i < niveis.length; i++) {
            // Each pass makes a fresh final copy so every anonymous listener captures its own
            // level; the loop index i changes and so can't be captured. The third button (i = 2)
            // sends nivel 3.
            final int nivel = i + 1;
            Button button = findViewById(niveis[i]);
            button.setTypeface(timKid);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, AssuntosActivity.class).putExtra("nivel", nivel);
                    startActivity(intent);
                }
            });
        }
    }
}
