/*
 * Runs a fraction comparison exercise: two random fractions with numerators and denominators from
 * 1 to 8 are shown, the player taps one of three symbol views (greater, equal, less), and a check
 * button judges the choice. TextClick records the chosen symbol in the bMaior, bMenor and bIgual
 * flags and echoes it in a TextView. The check listener reads those flags together with the two
 * fraction values computed once in onCreate. A right choice shows a dialog leading to
 * TabuadaSomaActivity, while a wrong choice or no choice opens ErroCompararActivity, and each
 * navigation forwards the "nivel" level.
 */
package com.garvilia;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Random;

@SuppressWarnings("ALL")
public class CompararActivity extends AppCompatActivity {

    /**
     * Last symbol chosen through TextClick; inside onCreate a local TextView with the same name
     * hides this field.
     */
    String comp = null;
    /**
     * At most one of the three flags becomes true per activity instance, because TextClick ignores
     * a symbol while another flag is set, and nothing resets them.
     */
    boolean bMaior;
    boolean bMenor;
    boolean bIgual;
    int nivelBundle;

    /**
     * Returns 0 to 7; callers add 1 so no numerator or denominator is 0, which keeps the divisions
     * below finite.
     */
    public int getMyRandom()
    {
        return new Random().nextInt(8);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_comparar);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            nivelBundle = bundle.getInt("nivel");
        }

        final Typeface timKid = Typeface.createFromAsset(getAssets(), "fonts/TimKid.ttf");

        // Each of the four values is drawn independently, so the two fractions can be identical or
        // equivalent.
        final int numerador1 = getMyRandom() + 1;
        final int numerador2 = getMyRandom() + 1;

        final int denominador1 = getMyRandom() + 1;
        final int denominador2 = getMyRandom() + 1;

        TextView comp = findViewById(R.id.textView59);
        comp.setTypeface(timKid);

        TextView n1 = findViewById(R.id.textView18);
        n1.setTypeface(timKid);
        n1.setText(String.valueOf(numerador1));

        TextView n2 = findViewById(R.id.textView19);
        n2.setTypeface(timKid);
        n2.setText(String.valueOf(numerador2));

        TextView d1 = findViewById(R.id.textView16);
        d1.setTypeface(timKid);
        d1.setText(String.valueOf(denominador1));

        TextView d2 = findViewById(R.id.textView21);
        d2.setTypeface(timKid);
        d2.setText(String.valueOf(denominador2));


        final Button menu = findViewById(R.id.button11);
        menu.setTypeface(timKid);
        menu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(CompararActivity.this, MainActivity.class).putExtra("nivel",nivelBundle);
                startActivity(intent);
            }
        });

        Button setaEsquerda = findViewById(R.id.button12);
        setaEsquerda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CompararActivity.this, BarrasActivity.class).putExtra("nivel", nivelBundle);
                startActivity(intent);

            }
        });

        Button setaDireita = findViewById(R.id.button13);
        setaDireita.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CompararActivity.this, TabuadaSomaActivity.class).putExtra("nivel", nivelBundle);
                startActivity(intent);
            }
        });

        findViewById(R.id.textViewMaior).setOnClickListener(new TextClick());
        findViewById(R.id.textViewIgual).setOnClickListener(new TextClick());
        findViewById(R.id.textViewMenor).setOnClickListener(new TextClick());

        // Multiplying by 1.0 forces floating-point division, where integer 3 / 4 would give 0.
        // Equivalent fractions such as 2/4 and 1/2 both give exactly 0.5, so equals in the third
        // branch accepts them.
        final Double res1 = numerador1 * 1.0 / denominador1;
        final Double res2 = numerador2 * 1.0 / denominador2;

        Button verificar = findViewById(R.id.button14);
        verificar.setTypeface(timKid);
        verificar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch needs both the flag and the true relation. For example, 3/4 = 0.75
                // against 2/5 = 0.4 passes only when bMaior is set.
                if (bMaior && (res1 > res2)) {
                    new AlertDialog.Builder(CompararActivity.this).setTitle("Parabéns, você acertou !!!").setPositiveButton("OK", new
                            DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(CompararActivity.this, TabuadaSomaActivity.class).putExtra("nivel", nivelBundle);
                                    startActivity(intent);
                                }
                            }).show();
                }
                else if (bMenor && (res1 < res2)) {
                    new AlertDialog.Builder(CompararActivity.this).setTitle("Parabéns, você acertou !!!").setPositiveButton("OK", new
                            DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(CompararActivity.this, TabuadaSomaActivity.class).putExtra("nivel", nivelBundle);
                                    startActivity(intent);
                                }
                            }).show();
                }
                else if (bIgual && (res1.equals(res2))) {

                    new AlertDialog.Builder(CompararActivity.this).setTitle("Parabéns, você acertou !!!").setPositiveButton("OK", new
                            DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(CompararActivity.this, TabuadaSomaActivity.class).putExtra("nivel", nivelBundle);
                                    startActivity(intent);
                                }
                            }).show();
                }
                else{
                    {
                        Intent intent = new Intent(CompararActivity.this, ErroCompararActivity.class).putExtra("nivel", nivelBundle);
                        startActivity(intent);
                    }
                }
            }
        });


    }

    /**
     * Back starts AssuntosActivity instead of finishing, passing the level on.
     */
    public void onBackPressed() {
        Intent intent = new Intent(this, AssuntosActivity.class).putExtra("nivel", nivelBundle);
        startActivity(intent);
    }

    /**
     * Shared by the three symbol views. It tells them apart by view id and looks up the display
     * TextView on each click.
     */
    public class TextClick implements View.OnClickListener {
        public void onClick(View v) {

            TextView comparar = findViewById(R.id.textView22);
            if (v.getId() == R.id.textViewMaior) {
                // Tapping the same symbol again is allowed and just rewrites it, but once a symbol
                // is chosen the other two are ignored.
                if (!bMenor && !bIgual) {
                    comp = ">";
                    bMaior = true;
                    comparar.setText(comp);
                }
            } else if (v.getId() == R.id.textViewMenor) {
                if (!bMaior && !bIgual) {
                    comp = "<";
                    bMenor = true;
                    comparar.setText(comp);
                }
            } else if (v.getId() == R.id.textViewIgual) {
                if (!bMaior && !bMenor) {
                    comp = "=";
                    comparar.setText(comp);
                    bIgual = true;
                }
            }

        }

    }

}
